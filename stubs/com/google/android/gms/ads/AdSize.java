// Stand-in for the ad SDK's AdSize (the ad SDK is an ad service and is not served).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
