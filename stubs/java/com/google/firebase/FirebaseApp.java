/*
 * Stand-in for Firebase's app object (com.google.firebase), which this build cannot have: it gives
 * the messaging stand-ins the preferences file of the running application, where they keep their
 * state on the device.
 */
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class FirebaseApp {

    public static SharedPreferences preferences() {
        return ActivityThread.currentApplication()
                .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
