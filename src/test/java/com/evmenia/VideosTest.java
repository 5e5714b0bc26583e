/*
 * Robolectric tests of the video list and player. Videos come from MediaStoreProvider, registered
 * under MediaStore's "media" authority, which answers queries from rows the test sets. listVideos
 * installs those rows and starts MainActivity. The tests check list rows and the intent a tap
 * sends, VideoActivity's stepping, rotation and control toggling, and the route from StartApps
 * through a back press to MoreApps.
 */
package com.evmenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    /** The device's media store, which the host provides: videos as the test sets them. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * The column order of each video row. query maps every projected column to its index here,
         * so a projection naming any other column gets index -1 and throws
         * ArrayIndexOutOfBoundsException.
         */
        static final List<String> COLUMNS = Arrays.asList(MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE);
        /**
         * Static so that the provider instance Robolectric creates sees what listVideos set.
         */
        static Object[][] videos = {};
        /**
         * Counts queries across tests, so the first test compares values taken before and after
         * building a row.
         */
        static int queries;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            queries++;
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] video : videos) {
                // When selection args are given, the first one is matched against the display name
                // in column 2; the selection string itself is not read.
                if (args == null || args[0].equals(video[2])) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // Copies columns in projection order. For example, a projection of
                        // DISPLAY_NAME and SIZE takes video[2] and then video[3].
                        row[i] = video[COLUMNS.indexOf(projection[i])];
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private MainActivity listVideos(Object[]... videos) {
        MediaStoreProvider.videos = videos;
        // Rows must be set before setup, so that the activity's first query already sees them.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN is sent, so each call counts as a single touch.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void listShowsEachVideoWithItsSizeAndOpensTheTappedOne() {
        MainActivity activity = listVideos(new Object[]{1, "/sdcard/a.mp4", "a.mp4", 800000},
                new Object[]{2, "/sdcard/b.mp4", "b.mp4", 5767168});
        ListView list = (ListView) activity.findViewById(R.id.PhoneVideoList);
        assertEquals(2, list.getAdapter().getCount());
        // Captured before getView, so the next assertion shows that building a row issues no new
        // query.
        int queries = MediaStoreProvider.queries;
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("a row reads the listed cursor", queries, MediaStoreProvider.queries);
        assertEquals("b.mp4", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        // 5767168 bytes is 5.5 MiB, and the expected text drops the fraction instead of rounding
        // up.
        assertEquals("Size : 5 MB", ((TextView) row.findViewById(R.id.txtSize)).getText().toString());

        list.performItemClick(row, 1, 1);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("/sdcard/b.mp4", play.getStringExtra("videofilename"));
    }

    @Test
    public void playerStepsThroughTheListRotatesAndTogglesItsButtons() {
        MainActivity list = listVideos(new Object[]{1, "/sdcard/1.mp4", "1.mp4", 1},
                new Object[]{2, "/sdcard/2.mp4", "2.mp4", 1}, new Object[]{3, "/sdcard/3.mp4", "3.mp4", 1});
        ((ListView) list.findViewById(R.id.PhoneVideoList)).performItemClick(null, 0, 0);
        // The player is built from the exact intent the list started, so it gets the
        // "videofilename" extra as it would on a device.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        VideoActivity player = controller.get();
        VideoView video = (VideoView) player.findViewById(R.id.videoView);
        assertEquals("/sdcard/1.mp4", shadowOf(video).getVideoPath());

        // At the first video, pre only toasts. post moves one step, and at the last video it
        // toasts and stays, so after 2.mp4 two more taps end on 3.mp4 with the last-video toast.
        player.findViewById(R.id.pre).performClick();
        assertEquals("This is the first video", ShadowToast.getTextOfLatestToast());
        assertEquals("/sdcard/1.mp4", shadowOf(video).getVideoPath());
        player.findViewById(R.id.post).performClick();
        assertEquals("/sdcard/2.mp4", shadowOf(video).getVideoPath());
        player.findViewById(R.id.post).performClick();
        player.findViewById(R.id.post).performClick();
        assertEquals("this is the last video", ShadowToast.getTextOfLatestToast());
        assertEquals("/sdcard/3.mp4", shadowOf(video).getVideoPath());

        // btnO switches to landscape. recreate rebuilds the activity as a rotation would, yet the
        // player keeps the third video. Pressing btnO again returns to portrait.
        player.findViewById(R.id.btnO).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        player = controller.recreate().get();
        video = (VideoView) player.findViewById(R.id.videoView);
        assertEquals("/sdcard/3.mp4", shadowOf(video).getVideoPath());
        player.findViewById(R.id.btnO).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());

        // The first touch hides pre, post and btnO as INVISIBLE, which keeps their layout space;
        // the second touch shows them again.
        touch(video);
        assertEquals(View.INVISIBLE, player.findViewById(R.id.pre).getVisibility());
        assertEquals(View.INVISIBLE, player.findViewById(R.id.post).getVisibility());
        assertEquals(View.INVISIBLE, player.findViewById(R.id.btnO).getVisibility());
        touch(video);
        assertEquals(View.VISIBLE, player.findViewById(R.id.btnO).getVisibility());
    }

    @Test
    public void backFromTheListOpensMoreAppsWhoseEntriesOpenTheirLinksOnlyOnline() {
        StartApps start = Robolectric.buildActivity(StartApps.class).setup().get();
        // The permission requests from setup are cleared, so the next started activity is the one
        // the start icon opens.
        shadowOf(start).clearNextStartedActivities();
        start.findViewById(R.id.iv_start).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        main.onBackPressed();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreApps.class.getName(), more.getComponent().getClassName());
        assertTrue(main.isFinishing());

        MoreApps moreApps = Robolectric.buildActivity(MoreApps.class, more).setup().get();
        GridView grid = (GridView) moreApps.findViewById(R.id.moreappgrid);
        assertEquals(25, grid.getAdapter().getCount());
        // Position 24 is the last of the 25 entries, and its link must equal the getTxt() of the
        // same list the grid was built from.
        grid.performItemClick(null, 24, 0);
        Intent store = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(StartApps.data.get(24).getTxt(), store.getDataString());

        shadowOf((ConnectivityManager) moreApps.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        grid.performItemClick(null, 24, 0);
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(moreApps).getNextStartedActivity());
    }
}
