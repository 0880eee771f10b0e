// Stand-in for Play Billing's QueryProductDetailsParams.Builder (not served).
package u2;

import com.google.android.gms.internal.play_billing.d0_2;

public final class f_2 {
    public d0_2 E;
}
