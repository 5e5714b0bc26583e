/*
 * Robolectric checks of StartApps. Its startappgrid shows 25 icons in 13 columns, each with an
 * alpha animation. A tap opens a Play Store link only while a network is reported. The privacy
 * icon opens the policy URL, and the start icon opens MainActivity and finishes StartApps.
 */
package com.evmenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.animation.AlphaAnimation;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAppsTest {

    @Test
    public void gridShowsTheTwentyFiveAppsAndOpensTheTappedOnesLinkOnlyOnline() {
        StartApps activity = Robolectric.buildActivity(StartApps.class).setup().get();
        shadowOf(activity).clearNextStartedActivities(); // the permission requests of onResume
        GridView grid = (GridView) activity.findViewById(R.id.startappgrid);
        assertEquals(25, grid.getAdapter().getCount());
        assertEquals(13, grid.getNumColumns());
        ImageView icon = (ImageView) grid.getAdapter().getView(24, null, grid);
        assertEquals(R.drawable.app25, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(icon.getAnimation() instanceof AlphaAnimation);

        // A null view is passed, so the test relies on the click handler reading only the
        // position. Position 2 is the converter app's store page.
        grid.performItemClick(null, 2, 0);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.allvideo.converterapp", store.getDataString());

        // Clearing the active network makes the connectivity check report offline, so the same tap
        // must toast and start nothing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        grid.performItemClick(null, 2, 0);
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void startOpensTheVideoListAndClosesAndPrivacyOpensThePolicy() {
        StartApps activity = Robolectric.buildActivity(StartApps.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Cleared because setup leaves the permission requests on the queue of started activities.
        shadow.clearNextStartedActivities();
        activity.findViewById(R.id.iv_privacy).performClick();
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.example/app-privacy-policy/", privacy.getDataString());

        activity.findViewById(R.id.iv_start).performClick();
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // isFinishing shows that StartApps called finish after starting MainActivity.
        assertTrue(activity.isFinishing());
    }
}
