/*
 * Follows the splash screen into the app for a new user and for a registered one, waiting for the
 * chart it fetches before reading the started intents.
 */
package com.ralteria.kpsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import com.ralteria.kpsystem.data.SharedPreferenceManager;
import com.ralteria.kpsystem.ui.MainActivity;
import com.ralteria.kpsystem.ui.main.ActivitySplash;
import com.ralteria.kpsystem.ui.main.ActivityUser;
import com.ralteria.kpsystem.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void splashFetchesTheChartOfNowAndOpensRegistration() {
        Robolectric.buildActivity(ActivitySplash.class).setup();
        TestSupport.waitFor(() -> AppConstants.kpModel != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityUser.class.getName(), next.getComponent().getClassName());
        // The raw offset read once the splash's chart has arrived must be 19800.
        assertEquals(19800, AppConstants.RAWOFFSET);
    }

    @Test
    public void registeredUserGoesOnToTheChartOfNow() {
        SharedPreferenceManager.setLoginSession(true);
        Robolectric.buildActivity(ActivitySplash.class).setup();
        TestSupport.waitFor(() -> AppConstants.kpModel != null);
        // A registered user still passes through ActivityUser, which sends them on to MainActivity
        // with no form.
        Intent user = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(ActivityUser.class, user).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        View lagna = TestSupport.tab(Robolectric.buildActivity(MainActivity.class, next).setup().get(), 0);
        String[] signs = app.getResources().getStringArray(R.array.rashi_name_short);
        // The ascendant is the sign of the first planet-table row, numbered from 1, so it indexes
        // the short sign names at ascendant - 1: sign 6 reads index 5.
        int ascendant = Integer.parseInt(AppConstants.kpModel.planetTable.get(0).getZodiacSign());
        assertEquals(signs[ascendant - 1], TestSupport.text(lagna, R.id.txtSign1));
        assertTrue(TestSupport.text(lagna, R.id.lblno1).startsWith("Lagna"));
    }
}
