package com.evmenia;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.google.android.gcm.GCMRegistrar;
import com.mygcm.byjar.custome.GcmMainClass;

/**
 * Runtime permissions of Android 6: each call asks for its permission while it is missing. With the
 * phone state granted, the device registers for push once per process (CC.gcmflag).
 */
public class MarshmallowPermission {

    public static void readPhoneStatePermission(Activity activity, String serverUrl, String appName) {
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{android.Manifest.permission.READ_PHONE_STATE}, 1);
        } else if (CC.gcmflag) {
            CC.gcmflag = false;
            TelephonyManager telephonyManager =
                    (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            GcmMainClass.name = appName;
            GcmMainClass.email = telephonyManager.getDeviceId();
            GcmMainClass.serverUrl = serverUrl;
            GCMRegistrar.register(activity);
        }
    }

    public static void readExternalStoragePermission(Activity activity, Context context) {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        }
    }
}
