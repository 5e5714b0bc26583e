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
        if (granted(activity, activity, android.Manifest.permission.READ_PHONE_STATE, 1) && CC.gcmflag) {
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
        granted(activity, context, android.Manifest.permission.READ_EXTERNAL_STORAGE, 2);
    }

    /** Requests the permission when it is missing; returns whether it is granted already. */
    private static boolean granted(Activity activity, Context context, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
