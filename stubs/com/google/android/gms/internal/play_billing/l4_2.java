// Stand-in for Firebase's Timestamp.now() (Firebase is not served), under the obfuscated holder the
// code calls it through: the current moment as an n7.n_2 Timestamp.
package com.google.android.gms.internal.play_billing;

import java.util.Date;

public final class l4_2 {
    public static n7.n_2 m() {
        return new n7.n_2(new Date());
    }
}
