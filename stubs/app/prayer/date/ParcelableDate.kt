// Stand-in for Firebase's Timestamp (not served) under one of the names the code uses for it; the
// stand-in itself is n7.n_2.
package app.prayer.date

typealias ParcelableDate = n7.n_2
