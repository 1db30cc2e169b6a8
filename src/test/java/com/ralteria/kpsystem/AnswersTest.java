/*
 * Drives the answers screen against the stub server that AppTest starts. setUp gives the device a
 * new ANDROID_ID before every test, and each test then builds ActivityAnswer and waits for its
 * load to reach the views. The first test checks the screen's state when there is no query. The
 * second posts one pending and one answered query through TestSupport and checks both rows in
 * posting order. It then follows the answered row into ActivityAnswerBigScreen and rebinds a row
 * to check how a reused view resets.
 */
package com.ralteria.kpsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.kpsystem.ui.main.ActivityAnswer;
import com.ralteria.kpsystem.ui.main.ActivityAnswerBigScreen;
import com.ralteria.kpsystem.ui.main.adapters.AnswerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AnswersTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        // System.nanoTime makes the id differ in every run, so the two-row count below counts only
        // the queries that this test posts under it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + System.nanoTime());
    }

    @Test
    public void withNoQueryTheNoQueryTextShows() {
        ActivityAnswer activity = Robolectric.buildActivity(ActivityAnswer.class).setup().get();
        // The check goes through waitFor because the empty state appears only once the list load
        // has finished, not right after setup.
        TestSupport.waitFor(() -> activity.findViewById(R.id.noquery).getVisibility() == View.VISIBLE);
    }

    @Test
    public void thisDevicesQueriesAreListedAndAnAnsweredOneOpensItsAnswer() throws Exception {
        // Both question texts get a nanoTime suffix so the text assertions cannot match a question
        // left over from another run.
        String pending = "Pending question " + System.nanoTime();
        String answered = "Answered question " + System.nanoTime();
        TestSupport.postQuery(pending);
        // postQuery's return value identifies the query for answer, so only the second question
        // gets the HTML reply.
        TestSupport.answer(TestSupport.postQuery(answered), "<p>Yes, in spring.</p>");

        ActivityAnswer activity = Robolectric.buildActivity(ActivityAnswer.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The pending query was posted first and is expected as child 0, with the answered one as
        // child 1.
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.relativeLayout).getVisibility());
        TextView pendingReply = list.getChildAt(0).findViewById(R.id.answerButton);
        TextView answeredReply = list.getChildAt(1).findViewById(R.id.answerButton);
        assertEquals("Awaiting reply", pendingReply.getText().toString());
        // A row that is still awaiting a reply has no click listener, so tapping it starts
        // nothing.
        assertFalse(pendingReply.hasOnClickListeners());
        assertEquals("See your Reply >>", answeredReply.getText().toString());

        answeredReply.performClick();
        // Robolectric records the started intent instead of launching a screen, so the detail
        // screen is built by hand from that intent.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityAnswerBigScreen.class.getName(), open.getComponent().getClassName());
        ActivityAnswerBigScreen screen = Robolectric.buildActivity(ActivityAnswerBigScreen.class, open).setup().get();
        assertEquals(answered, ((TextView) screen.findViewById(R.id.question)).getText().toString());
        // The page is whatever was last passed to loadDataWithBaseURL: the stored reply HTML
        // first, then fixed markup appended after it.
        String page = shadowOf((WebView) screen.findViewById(R.id.answer)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.startsWith("<p>Yes, in spring.</p>"));
        assertTrue(page.endsWith("5550200000</b></label></div>"));

        // Scrolled, the list binds the pending query to the row that showed the answered one.
        AnswerAdapter adapter = (AnswerAdapter) list.getAdapter();
        adapter.onBindViewHolder((AnswerAdapter.MyViewHolder) list.getChildViewHolder(list.getChildAt(1)), 0);
        assertEquals("Awaiting reply", answeredReply.getText().toString());
        // The rebound row must also lose the listener it had for the answered query, not just
        // change its text.
        assertFalse(answeredReply.hasOnClickListeners());
    }
}
