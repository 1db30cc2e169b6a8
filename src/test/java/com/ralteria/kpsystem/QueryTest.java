/*
 * Covers a query from the main screen's menu through the success screen and back home. The first
 * test submits the form empty, then with a bad e-mail and pin code, and then filled in. It checks
 * the error views and that no screen starts until the form is valid. The success screen must leave
 * a query entry and a mail in the stub store before it returns home. The second test points the
 * API client at a server that answers 500 and expects a Request Failed toast.
 */
package com.ralteria.kpsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralteria.kpsystem.ui.MainActivity;
import com.ralteria.kpsystem.ui.main.ActivityQuery;
import com.ralteria.kpsystem.ui.main.ActivityQuerySuccess;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class QueryTest extends AppTest {

    @Test
    public void askingAQueryChecksTheFormPostsAndMailsItThenGoesHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Under Robolectric, choosing the menu item only records the started intent, so the form
        // activity is built from that intent by hand.
        main.onOptionsItemSelected(shadowOf(main).getOptionsMenu().findItem(R.id.action_query));
        Intent form = shadowOf(app).getNextStartedActivity();
        ActivityQuery activity = Robolectric.buildActivity(ActivityQuery.class, form).setup().get();
        // A condition that is already true still idles the main looper once, which runs whatever
        // the form posted during setup.
        TestSupport.waitFor(() -> true);

        View submit = activity.findViewById(R.id.submit);
        submit.performClick();
        // An empty submit shows all five error views together.
        for (int error : new int[]{R.id.errorname, R.id.errormobile, R.id.erroremail, R.id.errorpincode, R.id.errorquery}) {
            assertEquals(View.VISIBLE, activity.findViewById(error).getVisibility());
        }
        ((EditText) activity.findViewById(R.id.etName)).setText("Ravi");
        ((EditText) activity.findViewById(R.id.etMobile)).setText("5550100000");
        ((EditText) activity.findViewById(R.id.etemail)).setText("ravi@example");
        ((EditText) activity.findViewById(R.id.etpincode)).setText("11000");
        String query = "Will I travel abroad? " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.etBody)).setText(query);
        submit.performClick();
        assertEquals("Please Enter Valid Email ID", ((TextView) activity.findViewById(R.id.erroremail)).getText().toString());
        assertEquals("Invalid Pin Code", ((TextView) activity.findViewById(R.id.errorpincode)).getText().toString());
        // Null shows that the invalid e-mail and pin code kept the form from opening the success
        // screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        AutoCompleteTextView place = activity.findViewById(R.id.etplace);
        place.setText("New");
        // Typing New starts the city search, and waiting for suggestions lets its reply arrive
        // before the full name replaces the text.
        TestSupport.waitFor(() -> place.getAdapter() != null && place.getAdapter().getCount() > 0);
        place.setText("New Delhi");
        ((EditText) activity.findViewById(R.id.etemail)).setText("ravi@example.com");
        ((EditText) activity.findViewById(R.id.etpincode)).setText("110001");
        submit.performClick();

        Intent success = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityQuerySuccess.class.getName(), success.getComponent().getClassName());
        assertEquals(query, success.getStringExtra("query"));
        ActivityQuerySuccess done = Robolectric.buildActivity(ActivityQuerySuccess.class, success).setup().get();
        // find reads the store file afresh on each call, so this polls until a mail whose body
        // holds the query appears.
        TestSupport.waitFor(() -> TestSupport.find("mails", "body", query) != null);
        JsonObject saved = TestSupport.find("queries", "query", query);
        assertEquals("New Delhi", saved.get("place").getAsString());
        assertEquals("0", saved.get("status").getAsString());
        // The test never sets a birth date, so only the dd/dd/dddd shape of the stored one is
        // checked.
        assertTrue(saved.get("dob").getAsString().matches("\\d\\d/\\d\\d/\\d{4}"));
        JsonObject mail = TestSupport.find("mails", "body", query);
        assertEquals("Query Generated From The KP Plus", mail.get("subject").getAsString());
        assertTrue(mail.get("body").getAsString().contains("Pin code: 110001"));

        done.findViewById(R.id.continueBtn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    @Test
    public void aQueryTheServerRefusesIsReportedAsNotSent() throws Exception {
        TestSupport.withServerReplying(500, () -> {
            Robolectric.buildActivity(ActivityQuerySuccess.class, TestSupport.queryIntent("Refused " + System.nanoTime())).setup();
            TestSupport.waitFor(() -> "Request Failed".equals(ShadowToast.getTextOfLatestToast()));
        });
    }
}
