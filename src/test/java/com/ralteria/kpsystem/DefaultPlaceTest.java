package com.ralteria.kpsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import com.ralteria.kpsystem.ui.ActivityForm;
import com.ralteria.kpsystem.ui.ActivitySaveAndDefault;
import com.ralteria.kpsystem.ui.MainActivity;
import com.ralteria.kpsystem.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The default and the one-time place, set on ActivitySaveAndDefault, are what the new chart
 * form starts with: place, country, coordinates (from degrees, minutes, seconds) and time zone.
 */
public class DefaultPlaceTest extends AppTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void defaultOneTimeAndClearedPlaceAreWhatTheFormStartsWith() {
        assertEquals("New Delhi, India|99|28.613939|77.209023|Asia/Kolkata", formStart());

        Activity place = setPlace(99, "Mumb", "Mumbai", R.id.btnSaveDefault);
        assertTrue(place.isFinishing());
        assertEquals("Mumbai|99|19.016944|72.856944|Asia/Kolkata", formStart());

        setPlace(28, "Lond", "London", R.id.btnOneTime);
        assertEquals("London|28|51.500000|-0.116667|Europe/London", formStart());

        // Back on the first tab of the chart screen ends the one-time place: the default is back.
        main.onBackPressed();
        assertEquals("Mumbai|99|19.016944|72.856944|Asia/Kolkata", formStart());

        // Cleared, the form starts with the app's default place and country again.
        openPlaceScreen().findViewById(R.id.btnClear).performClick();
        assertEquals("New Delhi, India|99", formStart().substring(0, 19));
    }

    /**
     * Opens the place screen from the chart screen's bottom bar, as a user does.
     */
    private Activity openPlaceScreen() {
        main.findViewById(R.id.navigation_default).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivitySaveAndDefault.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ActivitySaveAndDefault.class, next).setup().get();
    }

    private Activity setPlace(int country, String typed, String city, int button) {
        Activity screen = openPlaceScreen();
        ((Spinner) screen.findViewById(R.id.spinnerCountry)).setSelection(country);
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.pickPlace(screen.findViewById(R.id.etplace), typed, city);
        screen.findViewById(button).performClick();
        return screen;
    }

    /**
     * Place, country position, latitude, longitude and time zone a new form starts with.
     */
    private static String formStart() {
        ActivityForm form = Robolectric.buildActivity(ActivityForm.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ((AutoCompleteTextView) form.findViewById(R.id.etplace)).getText() + "|"
                + ((Spinner) form.findViewById(R.id.spinnerCountry)).getSelectedItemPosition() + "|"
                + AppConstants.LATITUDE + "|" + AppConstants.LONGITUDE + "|" + AppConstants.TIMEZONE_ID;
    }
}
