// Stand-in for play-services-ads' AdRequest (not served here); ads.RequestOptions names its
// Builder too. A request carries nothing the stand-in reads.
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
