/*
 * Exercises the registration screen. The first test registers after the splash screen and clicks
 * once per missing or bad field. It then expects the user in the store, the login flag set and
 * MainActivity started, and a later registration screen goes straight to MainActivity. The second
 * test keeps the form when the server answers 500. The third reads the TextInputLayout errors
 * shown while typing.
 */
package com.ralteria.kpsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.ralteria.kpsystem.data.SharedPreferenceManager;
import com.ralteria.kpsystem.ui.MainActivity;
import com.ralteria.kpsystem.ui.main.ActivityUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegistrationTest extends AppTest {

    @Test
    public void registeringPostsTheUserAndTheNextStartGoesToTheCharts() {
        // startApp returns once the splash screen's chart has arrived, and by then the
        // registration intent is the next started one.
        TestSupport.startApp();
        Intent next = shadowOf(app).getNextStartedActivity();
        ActivityUser activity = Robolectric.buildActivity(ActivityUser.class, next).setup().get();
        EditText name = activity.findViewById(R.id.etName);
        EditText mobile = activity.findViewById(R.id.etMobile);
        EditText email = activity.findViewById(R.id.etEmail);
        View register = TestSupport.viewWithText(activity.getWindow().getDecorView(), activity.getString(R.string.register));

        // Each click stops at the first empty or bad field, so the errors come one at a time:
        // name, then mobile, then e-mail.
        register.performClick();
        assertEquals("Please Enter name", name.getError().toString());
        String user = "Asha " + System.nanoTime();
        name.setText(user);
        register.performClick();
        assertEquals("Please Enter Mobile No.", mobile.getError().toString());
        mobile.setText("5550100000");
        register.performClick();
        assertEquals("Please Enter Email", email.getError().toString());
        // asha@mail is not empty, so it passes the empty check but is refused as an invalid
        // address.
        email.setText("asha@mail");
        register.performClick();
        assertEquals("Invalid Email", email.getError().toString());
        email.setText("asha@example.com");
        register.performClick();

        // isLogin turns true only after an accepted post (the refused case below leaves it false),
        // so waiting on it covers the whole round trip.
        TestSupport.waitFor(SharedPreferenceManager::isLogin);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("asha@example.com", TestSupport.find("users", "name", user).get("email").getAsString());

        // A registration screen built with no intent for a logged-in user starts MainActivity at
        // once instead of waiting on the form.
        Robolectric.buildActivity(ActivityUser.class).setup();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRegistrationTheServerRefusesKeepsTheForm() throws Exception {
        ActivityUser activity = Robolectric.buildActivity(ActivityUser.class).setup().get();
        ((EditText) activity.findViewById(R.id.etName)).setText("Asha");
        ((EditText) activity.findViewById(R.id.etMobile)).setText("5550100000");
        ((EditText) activity.findViewById(R.id.etEmail)).setText("asha@example.com");
        View register = TestSupport.viewWithText(activity.getWindow().getDecorView(), activity.getString(R.string.register));
        TestSupport.withServerReplying(500, () -> {
            register.performClick();
            TestSupport.waitFor(() -> "Request Failed".equals(ShadowToast.getTextOfLatestToast()));
        });
        // After a refused post neither the login flag nor a next screen is set, so the user can
        // submit again.
        assertFalse(SharedPreferenceManager.isLogin());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void fieldsAreCheckedAsTheyAreTyped() {
        ActivityUser activity = Robolectric.buildActivity(ActivityUser.class).setup().get();
        TextInputLayout nameLayout = activity.findViewById(R.id.layoutName);
        TextInputLayout emailLayout = activity.findViewById(R.id.layoutEmail);
        EditText name = activity.findViewById(R.id.etName);
        EditText email = activity.findViewById(R.id.etEmail);

        // A non-empty name clears the layout error and emptying it sets the error again, without
        // any click.
        name.setText("A");
        assertNull(nameLayout.getError());
        name.setText("");
        assertEquals("Please Enter name", nameLayout.getError().toString());
        email.setText("asha@");
        assertEquals("Invalid Email", emailLayout.getError().toString());
        email.setText("asha@example.com");
        assertNull(emailLayout.getError());
    }
}
