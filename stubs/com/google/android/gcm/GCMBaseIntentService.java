// Stand-in for the old GCM client library's GCMBaseIntentService (the library is not served): it
// turns the push service's REGISTRATION and RECEIVE intents into the callbacks a subclass overrides.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

public abstract class GCMBaseIntentService extends IntentService {
    static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService" + Arrays.toString(senderIds));
    }

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    /** Returns whether the registration is asked for again. */
    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        if (RECEIVE.equals(intent.getAction())) {
            onMessage(context, intent);
        } else if (REGISTRATION.equals(intent.getAction())) {
            String error = intent.getStringExtra("error");
            if (intent.hasExtra("registration_id")) {
                onRegistered(context, intent.getStringExtra("registration_id"));
            } else if (intent.hasExtra("unregistered")) {
                onUnregistered(context, intent.getStringExtra("unregistered"));
            } else if (!"SERVICE_NOT_AVAILABLE".equals(error)) {
                onError(context, error);
            } else if (onRecoverableError(context, error)) {
                // This stub registers again at once, unlike the GCM client library, which on a
                // recoverable error schedules the retry for later with exponentially growing
                // backoff.
                GCMRegistrar.register(context);
            }
        }
    }
}
