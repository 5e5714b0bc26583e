// Stand-in for the old GCM client library's GCMRegistrar and for Google's push service (neither can
// be had here): a registration is answered on the device, with an id made here, as the REGISTRATION
// intent the push service sends to the app's GCMIntentService.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class GCMRegistrar {

    public static void register(Context context) {
        Intent intent = new Intent(GCMBaseIntentService.REGISTRATION);
        intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
        intent.putExtra("registration_id", UUID.randomUUID().toString());
        context.startService(intent);
    }
}
