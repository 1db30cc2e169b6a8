package com.ralteria.kpsystem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.ralteria.kpsystem.ui.main.ActivitySplash;
import com.ralteria.kpsystem.ui.main.ActivityUser;
import com.ralteria.kpsystem.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.resetStatics();
    }

    @Test
    public void splashFetchesTheChartOfNowAndOpensRegistration() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(ActivitySplash.class).setup();
        TestSupport.waitFor(() -> AppConstants.kpModel != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityUser.class.getName(), next.getComponent().getClassName());
        assertEquals(19800, AppConstants.RAWOFFSET);
    }
}
