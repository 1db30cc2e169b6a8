/*
 * Checks that building MainActivity registers the device with the stub server. The test sets a
 * unique ANDROID_ID and then waits for a "devices" record with that id. That record must hold a
 * token longer than ten characters and the app name "KP App", and the "news" topic must be in the
 * messaging library's stored topic set.
 */
package com.ralteria.kpsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.ralteria.kpsystem.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DeviceRegistrationTest extends AppTest {

    @Test
    public void chartScreenSubscribesAndPostsTheKeptTokenWithTheDeviceId() {
        String deviceId = "device-" + System.nanoTime();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);

        Robolectric.buildActivity(MainActivity.class).setup();
        // Registration reaches the server after setup has returned, so the lookup is retried until
        // the record exists.
        TestSupport.waitFor(() -> TestSupport.find("devices", "deviceid", deviceId) != null);
        assertTrue(TestSupport.find("devices", "deviceid", deviceId).get("tokenid").getAsString().length() > 10);
        assertEquals("KP App", TestSupport.find("devices", "deviceid", deviceId).get("app").getAsString());
        assertTrue(app.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                .getStringSet("topics", null).contains("news"));
    }
}
