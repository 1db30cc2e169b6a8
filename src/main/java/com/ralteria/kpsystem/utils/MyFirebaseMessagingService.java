/*
 * Handles incoming push data messages. onMessageReceived reads the answer id, title and text from
 * the data map and stores them through SharedPreferenceManager before posting the notification.
 * The notification always uses the same notify id and PendingIntent request code, so a new answer
 * replaces the shown notification and updates its intent.
 */
package com.ralteria.kpsystem.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.data.SharedPreferenceManager;
import com.ralteria.kpsystem.ui.main.ActivityAnswerBigScreen;

import java.util.Map;

/**
 * Receives the message sent when a query is answered: it keeps the answer id, title and text for
 * ActivityAnswerBigScreen and shows a notification that opens that screen.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Used both to create the channel and to build the notification. From Android O, a
     * notification whose channel does not exist is not shown.
     */
    private static final String CHANNEL_ID = "answers";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A missing key gives null, which is stored and shown as it is.
        Map<String, String> data = remoteMessage.getData();
        String id = data.get(AppConstants.Notification.ANSWER_ID);
        String title = data.get(AppConstants.Notification.MSG_TITLE);
        String message = data.get(AppConstants.Notification.MSG_TEXT);
        // Stored before notifying; the intent carries no extras, so the opened screen has only the
        // stored values to read.
        SharedPreferenceManager.setAnswerNotification(message, title, id);
        showNotification(title, message);
    }

    void showNotification(String title, String message) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel that already exists leaves it
        // unchanged, so calling this on every message keeps the one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.answer_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(this, ActivityAnswerBigScreen.class);
        // NEW_TASK is needed to start an activity from a service context. CLEAR_TOP brings an open
        // answer screen to the top instead of stacking another above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // UPDATE_CURRENT with the fixed request code reuses and refreshes one PendingIntent.
        // FLAG_IMMUTABLE is required from API 31.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, AppConstants.NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(AppConstants.NOTIFICATION_ID, builder.build());
    }
}
