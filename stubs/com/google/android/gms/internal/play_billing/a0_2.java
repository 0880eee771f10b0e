// Stand-in for Play Billing's shaded list iterator type (not served); the code only reads d0_2.E.
package com.google.android.gms.internal.play_billing;

public final class a0_2 {
}
