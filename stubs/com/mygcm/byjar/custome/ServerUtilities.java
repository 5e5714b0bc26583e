// Stand-in for the push helper jar's ServerUtilities (the jar is not served): posts registrations
// to the app server at GcmMainClass.serverUrl, logging a failure rather than throwing.
package com.mygcm.byjar.custome;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ServerUtilities {
    private static final String TAG = "ServerUtilities";

    public static void register(Context context, String name, String email, String regId) {
        post(new Uri.Builder().appendQueryParameter("name", name)
                .appendQueryParameter("email", email).appendQueryParameter("regId", regId));
    }

    public static void unregister(Context context, String regId) {
        post(new Uri.Builder().appendQueryParameter("regId", regId));
    }

    private static void post(Uri.Builder params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(GcmMainClass.serverUrl).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(params.build().getEncodedQuery().getBytes("UTF-8"));
            out.close();
            int status = connection.getResponseCode();
            connection.disconnect();
            if (status != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "Post to " + GcmMainClass.serverUrl + " failed with status " + status);
            }
        } catch (IOException e) {
            Log.e(TAG, "Post to " + GcmMainClass.serverUrl + " failed", e);
        }
    }
}
