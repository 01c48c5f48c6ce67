// Stand-in for the Google Mobile Ads SDK's AdRequest (an ad service, not served here as a jar).
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
