// Stand-in for Play Billing's shaded empty immutable list (not served).
package com.google.android.gms.internal.play_billing;

public final class u0_2 extends d0_2 {
    public static final u0_2 H = new u0_2();

    private u0_2() {
        super(new Object[0]);
    }
}
