// Stand-in for the ad SDK's AdRequest (the ad SDK is an ad service and is not served): an empty
// request and the error codes a listener is told.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /**
     * Answers a load later on the main looper, as the network would: the listener in place then
     * hears onAdLoaded.
     */
    static void answer(final Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(loaded);
    }
}
