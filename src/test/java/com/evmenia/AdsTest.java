/*
 * Robolectric tests of MainActivity's ads. They work through the process-wide statics CC.flag1,
 * CC.startAd and BannerAndFullAD.interstitialAd, which the @Before puts back to the values a fresh
 * process would have. The first test checks that the banner frame appears only after the load
 * answer arrives, and that offline neither a banner nor an interstitial is made. The second counts
 * list touches until an interstitial exists.
 */
package com.evmenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void newProcess() {
        CC.flag1 = true;
        CC.startAd = 0;
        BannerAndFullAD.interstitialAd = null;
    }

    @Test
    public void firstVideoListShowsTheBannerOnceLoadedAndOneInterstitial() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).create().get();
        View adBar = first.findViewById(R.id.adBar);
        assertEquals(View.GONE, adBar.getVisibility());
        // The ad stubs answer loadAd by posting to the main looper, so the banner turns visible
        // only once that looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, adBar.getVisibility());
        assertTrue(BannerAndFullAD.interstitialAd.isLoaded());

        // Cleared so that the assertion below proves the offline MainActivity created no
        // interstitial of its own.
        BannerAndFullAD.interstitialAd = null;
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FrameLayout offline = (FrameLayout) Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.adBar);
        assertEquals(0, offline.getChildCount());
        assertEquals(View.GONE, offline.getVisibility());
        assertNull(BannerAndFullAD.interstitialAd);
    }

    @Test
    public void listTouchesShowAnInterstitialFromTheSeventhToTheNinth() {
        // Starts with CC.flag1 false, so that an interstitial can come only from the touches
        // counted below.
        CC.flag1 = false;
        View list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.PhoneVideoList);
        long now = SystemClock.uptimeMillis();
        int touches = 0;
        while (BannerAndFullAD.interstitialAd == null && touches < 10) {
            touches++;
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        // The loop stops at the first touch after which interstitialAd is non-null, capped at ten.
        // The seventh to the ninth touch passes, and CC.startAd must be back at zero.
        assertTrue("interstitial after " + touches + " touches", touches >= 7 && touches <= 9);
        assertEquals(0, CC.startAd);
    }
}
