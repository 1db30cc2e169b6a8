/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), which this build cannot
 * have: topic subscriptions are kept on the device.
 */
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        SharedPreferences preferences = FirebaseApp.preferences();
        Set<String> topics = new HashSet<>(preferences.getStringSet("topics", new HashSet<String>()));
        topics.add(topic);
        preferences.edit().putStringSet("topics", topics).apply();
        return Tasks.forResult(null);
    }
}
