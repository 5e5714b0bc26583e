/*
 * A base ad listener whose callbacks all do nothing. BannerAndFullAD subclasses it anonymously and
 * overrides onAdLoaded to show the loaded interstitial.
 */
package com.evmenia;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class FullAdListener extends AdListener {

    private Context mContext;

    public FullAdListener(Context context) {
        mContext = context;
    }


    @Override
    public void onAdLoaded() {

    }


    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Every listed error code only breaks, and unlisted codes fall through the switch, so a
        // failed load ends here with no action and no retry.
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                break;
        }
    }


    @Override
    public void onAdOpened() {

    }


    @Override
    public void onAdClosed() {

    }


    @Override
    public void onAdLeftApplication() {

    }
}
