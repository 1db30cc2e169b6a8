package com.ralteria.kpsystem;

import android.app.Application;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the tests that run the app against the stub server: each starts as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;

    @Before
    public void startAsANewProcess() throws Exception {
        TestSupport.startServer();
        TestSupport.resetStatics();
        app = RuntimeEnvironment.getApplication();
    }
}
