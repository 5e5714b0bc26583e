/*
 * Tests the push path against a local HttpServer that records each form post. One test starts
 * StartApps, grants phone state and follows the registration through GCMRegistrar and
 * GCMIntentService to the server. The other test feeds RECEIVE and REGISTRATION intents to the
 * service directly. The process-wide statics CC.gcmflag and GcmMainClass.serverUrl are set before
 * they are used.
 */
package com.evmenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import com.calvafen.gallery.player.newreleased.GCMIntentService;
import com.mygcm.byjar.custome.GcmMainClass;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds each posted body, prefixed with "?" so that getQueryParameter can read the form
     * fields. The server thread adds entries and the test polls with a timeout.
     */
    private final BlockingQueue<Uri> posted = new LinkedBlockingQueue<>();
    private HttpServer server;

    /** The app's push server, on this machine. */
    @Before
    public void startServer() throws Exception {
        // MarshmallowPermission registers only while CC.gcmflag is true and then clears it, so
        // each test starts with it set.
        CC.gcmflag = true;
        // Port 0 lets the system choose a free port, which runService reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream body = exchange.getRequestBody()) {
                // With the \\A delimiter, next() returns the whole body as one token. An empty
                // body makes next() throw before any response is sent.
                posted.add(Uri.parse("?" + new Scanner(body, "UTF-8").useDelimiter("\\A").next()));
            }
            // A length of -1 sends no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Removes the delegate installed by the first test, so that later tests request
        // permissions normally.
        ActivityCompat.setPermissionCompatDelegate(null);
    }

    /**
     * Points posts at this run's port and starts the service. It then idles every looper other
     * than the main one, where IntentService queues onHandleIntent, before the test polls.
     */
    private void runService(Intent intent) {
        GcmMainClass.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/register.php";
        Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
    }

    @Test
    public void startAsksForBothPermissionsThenRegistersOncePerProcess() throws Exception {
        final List<String> requested = new ArrayList<>();
        // Records each requested permission and returns true, so no real request is made and the
        // order of the requests can be compared.
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            @Override
            public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
                requested.addAll(Arrays.asList(permissions));
                return true;
            }

            @Override
            public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                return false;
            }
        });
        ActivityController<StartApps> start = Robolectric.buildActivity(StartApps.class).setup();
        // With both permissions missing, phone state is requested first and then storage, and no
        // registration service is started.
        assertEquals(Arrays.asList(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE), requested);
        assertNull(shadowOf(app).getNextStartedService());

        // Granting phone state and setting a fixed device id, followed by a pause and resume, lets
        // the phone-state check pass. GCMRegistrar then starts GCMIntentService with a generated
        // registration_id.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        start.pause().resume();
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals(GCMIntentService.class.getName(), registration.getComponent().getClassName());
        runService(registration);
        Uri post = posted.poll(10, TimeUnit.SECONDS);
        // name is the app name given at registration, email is the device id set above, and regId
        // is the generated id.
        assertEquals("HD Video Player (DemoApps)", post.getQueryParameter("name"));
        assertEquals("356938035643809", post.getQueryParameter("email"));
        assertEquals(registration.getStringExtra("registration_id"), post.getQueryParameter("regId"));

        // No service starts now, because the first registration cleared CC.gcmflag.
        start.pause().resume();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void messageIsBroadcastAndNotifiedAndUnregistrationIsPosted() throws Exception {
        // The "price" extra must come back as the broadcast message and as the notification title,
        // and tapping that notification must open StartApps.
        runService(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("price", "Sale 20"));
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals("Sale 20", broadcasts.get(broadcasts.size() - 1).getStringExtra("message"));
        List<Notification> notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("Sale 20", notifications.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(StartApps.class.getName(),
                shadowOf(notifications.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // The unregistered extra takes the onUnregistered branch, and the resulting post carries
        // that id as regId.
        runService(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("unregistered", "reg-7"));
        assertEquals("reg-7", posted.poll(10, TimeUnit.SECONDS).getQueryParameter("regId"));
    }
}
