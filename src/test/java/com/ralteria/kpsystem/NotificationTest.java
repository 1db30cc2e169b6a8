/*
 * Follows an answered query from the push message to the answer screen. A query is posted and
 * answered in the stub store, and a messaging intent carrying its id is started on the messaging
 * service. The notification it posts is then opened through its content intent. The answer id
 * stays in preferences while the notification waits, and it is empty once the screen has shown the
 * fetched answer.
 */
package com.ralteria.kpsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralteria.kpsystem.data.SharedPreferenceManager;
import com.ralteria.kpsystem.ui.main.ActivityAnswerBigScreen;
import com.ralteria.kpsystem.utils.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NotificationTest extends AppTest {

    @Test
    public void answerMessageIsKeptNotifiedAndOpensTheFetchedAnswer() throws Exception {
        // The nanoTime suffix keeps the question unique because the store outlives runs and find
        // matches by containment.
        String question = "When will I marry? " + System.nanoTime();
        String id = TestSupport.postQuery(question);
        TestSupport.answer(id, "<p>In two years.</p>");

        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName())
                .putExtra("id", id).putExtra("title", "Your answer").putExtra("msg", "Your query is answered");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        assertEquals(id, SharedPreferenceManager.getAnswerID());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your answer", shadowOf(notification).getContentTitle().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ActivityAnswerBigScreen.class.getName(), open.getComponent().getClassName());

        ActivityAnswerBigScreen screen = Robolectric.buildActivity(ActivityAnswerBigScreen.class, open).setup().get();
        TextView shown = screen.findViewById(R.id.question);
        // The question arrives through a request whose reply is handled on the main looper, so
        // waitFor idles the looper until the question is shown.
        TestSupport.waitFor(() -> question.equals(shown.getText().toString()));
        WebView answer = screen.findViewById(R.id.answer);
        String page = shadowOf(answer).getLastLoadDataWithBaseURL().data;
        assertTrue(page.startsWith("<p>In two years.</p>"));
        assertTrue(page.endsWith("5550200000</b></label></div>"));
        assertEquals("", SharedPreferenceManager.getAnswerID());
    }
}
