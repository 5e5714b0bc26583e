// Stand-in for the push helper jar's CommonUtilities (the jar is not served): broadcasts a push
// message for whatever screen listens for it.
package com.mygcm.byjar.custome;

import android.content.Context;
import android.content.Intent;

public final class CommonUtilities {

    public static void displayMessage(Context context, String message) {
        Intent intent = new Intent("com.mygcm.byjar.custome.DISPLAY_MESSAGE");
        intent.putExtra("message", message);
        context.sendBroadcast(intent);
    }
}
