/*
 * Stand-in for Firebase Instance ID (com.google.firebase.iid), which this build cannot have: the
 * device's messaging token is made once, kept on the device, and handed out as a completed task.
 */
package com.google.firebase.iid;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        SharedPreferences preferences = FirebaseApp.preferences();
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("token", token).apply();
        }
        return Tasks.forResult(new InstanceIdResult(token));
    }
}
