/*
 * Shows ads from the Mobile Ads SDK. A smart banner is added to a caller-supplied FrameLayout, and
 * that frame is made visible only after a Handler receives message code 121 from BannerAdListner.
 * Interstitials are loaded and shown as soon as they arrive, either immediately or only after a
 * touch counter kept in CC reaches its threshold. The static AdView and InterstitialAd are
 * overwritten on every call, so only the latest request is referenced here. isNetworkAvailable
 * lets callers skip the banner while offline.
 */
package com.evmenia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BannerAndFullAD {
    static AdView adView;
    static InterstitialAd interstitialAd;

    static Handler bannerHandler;
    public static void LoadBannerAd(final FrameLayout frame,Context c) {
        // The Handler is bound to the calling thread's looper, so this must be called from a
        // looper thread such as the main thread. The frame changes only when what == 121, so any
        // other message leaves it as it was.
        bannerHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 121) {
                    frame.setVisibility(View.VISIBLE);
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        });
        adView = new AdView(c);
        adView.setAdUnitId(c.getResources().getString(R.string.admob_banner));
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdListener(new BannerAdListner(c, bannerHandler));
        // WRAP_CONTENT with CENTER_HORIZONTAL keeps the banner at its natural size, centered
        // across the frame's width.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        frame.addView(adView, params);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        System.out.println("admob called");
    }

    public static boolean isNetworkAvailable(Context c) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means there is no connection at all, so this returns false before
        // calling isConnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    public static void loadFullScreenAd(Context c){
            interstitialAd = new InterstitialAd(c);
            interstitialAd.setAdUnitId(c.getResources().getString(R.string.admob_intersitials));
            AdRequest siteAdRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(siteAdRequest);
            interstitialAd.setAdListener(new FullAdListener(c) {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Showing from onAdLoaded puts the interstitial on screen as soon as it
                    // finishes loading, over whatever activity is in front.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }
            });
    }
    /**
     * Each call counts one touch. For example, with minBig 7 and maxBig 9: at count 7 or 8 an ad
     * loads only if the random draw in 7–9 equals the count, a 1-in-3 chance each time. At count 9
     * the first test is true, so no draw happens and an ad always loads. An interstitial is
     * therefore requested within every 7 to 9 calls.
     */
    public static void loadFullScreenAdByCounter(Context c){
        CC.startAd=CC.startAd+1;
        if(CC.startAd==CC.maxBig||CC.startAd==CC.randInt(CC.minBig,CC.maxBig)) {
                // The counter is reset before the request is made, so a load that later fails
                // still starts a fresh cycle of 7–9 touches.
                CC.startAd = 0;
                interstitialAd = new InterstitialAd(c);
                interstitialAd.setAdUnitId(c.getResources().getString(R.string.admob_intersitials));
                AdRequest siteAdRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(siteAdRequest);
            interstitialAd.setAdListener(new FullAdListener(c) {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }
            });

        }

    }
}
