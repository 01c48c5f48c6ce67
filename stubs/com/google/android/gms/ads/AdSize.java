// Stand-in for the Google Mobile Ads SDK's AdSize (an ad service, not served here as a jar).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
