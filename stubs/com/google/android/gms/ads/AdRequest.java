// Stand-in for play-services-ads' AdRequest (not served here); d4.h_2 and d4.g_2 are this class
// and its Builder under their obfuscated names. A request carries nothing the stand-in reads.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
