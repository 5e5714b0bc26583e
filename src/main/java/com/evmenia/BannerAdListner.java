package com.evmenia;

import android.content.Context;
import android.os.Handler;

/**
 * Banner listener: once the banner has loaded it sends message 121, which LoadBannerAd's handler
 * turns into the ad frame being shown.
 */
public class BannerAdListner extends FullAdListener {

    private Handler handler;

    public BannerAdListner(Context context, Handler handler) {
        super(context);
        this.handler = handler;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        handler.sendEmptyMessage(121);
    }
}
