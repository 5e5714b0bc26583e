/*
 * Receives GCM callbacks as an intent service. Registration and unregistration are forwarded to
 * ServerUtilities, and registration also sends the static name and email held in GcmMainClass.
 * Each incoming message is read from its "price" extra, passed to CommonUtilities.displayMessage,
 * and then posted as a status-bar notification that opens StartApps when tapped. Errors are only
 * logged, and recoverable errors defer to the base class.
 */
package com.calvafen.gallery.player.newreleased;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evmenia.StartApps;
import com.google.android.gcm.GCMBaseIntentService;
import com.mygcm.byjar.custome.CommonUtilities;
import com.mygcm.byjar.custome.GcmMainClass;
import com.mygcm.byjar.custome.ServerUtilities;

import java.util.ArrayList;
import java.util.HashMap;

public class GCMIntentService extends GCMBaseIntentService {
    public static final String ME = null;
    public static final String TAG = "GCMIntentService";
    public static final String GCMPlugin = null;

    public GCMIntentService() {
        // The base class receives the sender ID whose registrations and messages this service
        // handles.
        super("YOUR_GCM_SENDER_ID");
    }
    ArrayList<HashMap<String, Object>> MyArrList;
    public static final int DIALOG_DOWNLOAD_JSON_PROGRESS = 0;
    public ProgressDialog mProgressDialog;

    @Override
    public void onRegistered(Context context, String regId) {

        Log.i(TAG, "Device registered: regId = " + regId);
        // Whatever values GcmMainClass.name and email hold at the moment registration completes
        // are sent to the server with the new registration ID.
        ServerUtilities.register(context, GcmMainClass.name, GcmMainClass.email,
                regId);
    }

    @Override
    public void onUnregistered(Context context, String regId) {
        Log.i(TAG, "Device unregistered");
        ServerUtilities.unregister(context, regId);
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        Log.i(TAG, "Received message");
        Bundle extras = intent.getExtras();
        // Only the "price" key is read, so a message without it yields a null string, and the
        // notification then has no title text.
        String message = extras.getString("price"); // message from server

        CommonUtilities.displayMessage(context, message);

        sendNotification(message, context);
    }

    @Override
    public void onError(Context context, String errorId) {
        Log.i(TAG, "Received error: " + errorId);
    }

    @Override
    public boolean onRecoverableError(Context context, String errorId) {
        Log.i(TAG, "Received recoverable error: " + errorId);
        // The base class's return value decides whether the GCM library retries the failed
        // operation.
        return super.onRecoverableError(context, errorId);
    }

    /**
     * Uses the app's own icon, the message as the title, and the current time, so each
     * notification is stamped when it arrives.
     */
    public void sendNotification(String title, Context context) {
        long when = System.currentTimeMillis();

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent for StartApps
        // instead of creating one per message.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, StartApps.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setWhen(when)
                .setContentIntent(contentIntent)
                .build();
        // The fixed id 0 makes each new message replace the previous notification rather than add
        // another.
        notificationManager.notify(0, notification);
    }



}
