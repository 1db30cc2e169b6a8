package com.ralteria.kpsystem;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralteria.kpsystem.data.SharedPreferenceManager;
import com.ralteria.kpsystem.ui.main.ActivityQuerySuccess;
import com.ralteria.kpsystem.ui.main.ActivitySplash;
import com.ralteria.kpsystem.utils.AppConstants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the stub server of stubs/server (started here unless one already runs on
 * the port of the app's settings), its store, waiting on the main looper for replies, and the
 * process-wide statics that a new process would start without.
 */
public final class TestSupport {

    static final int PORT = 8787;
    static final File SERVER_DIR = new File("stubs/server");
    static final File STORE = new File(SERVER_DIR, "store.json");
    private static Process server;

    private TestSupport() {
    }

    public static synchronized void startServer() {
        if (listening()) {
            return;
        }
        try {
            server = new ProcessBuilder("node", "server.js").directory(SERVER_DIR)
                    .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stub server (npm ci in stubs/server?)", e);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        long deadline = System.currentTimeMillis() + 20000;
        while (!listening()) {
            if (System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("The stub server did not start; see target/stub-server.log");
            }
            sleep(100);
        }
    }

    private static boolean listening() {
        try (Socket ignored = new Socket("localhost", PORT)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Runs the main looper until the condition holds, as replies arrive on it.
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out waiting");
            }
            sleep(20);
        }
    }

    public static JsonObject store() {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(STORE.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            return new JsonObject();
        }
    }

    /**
     * The astrologer's answer, written into the store as the README says.
     */
    public static void answer(String id, String html) throws Exception {
        Process process = new ProcessBuilder("node", "answer.js", id, html).directory(SERVER_DIR).start();
        if (process.waitFor() != 0) {
            throw new AssertionError("answer.js failed for query " + id);
        }
    }

    /**
     * Forgets the statics a previous test left, as a new process would.
     */
    public static void resetStatics() throws Exception {
        AppConstants.kpModel = null;
        AppConstants.TIMEZONE_ID = "Asia/Kolkata";
        AppConstants.LATITUDE = "28.613939";
        AppConstants.LONGITUDE = "77.209023";
        Field preferences = SharedPreferenceManager.class.getDeclaredField("mSharedPreferences");
        preferences.setAccessible(true);
        preferences.set(null, null);
    }

    /**
     * The first view under root whose text is the given one, for the buttons that have no id.
     */
    public static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The app's start: the splash screen gets the chart of the current moment.
     */
    public static void startApp() {
        Robolectric.buildActivity(ActivitySplash.class).setup();
        waitFor(() -> AppConstants.kpModel != null);
    }

    /**
     * Posts a query the way the query form hands it on, to ActivityQuerySuccess; returns its id.
     */
    public static String postQuery(String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityQuerySuccess.class)
                .putExtra("name", "Ravi").putExtra("email", "ravi@example.com").putExtra("mobile", "5550100000")
                .putExtra("place", "New Delhi").putExtra("dob", "05/Jan/1990").putExtra("tob", "10:30:00")
                .putExtra("query", query).putExtra("pincode", "110001").putExtra("gender", "Male");
        Robolectric.buildActivity(ActivityQuerySuccess.class, intent).setup();
        waitFor(() -> find("queries", "query", query) != null);
        return find("queries", "query", query).get("id").getAsString();
    }

    /**
     * The entry of a store list whose key has the value, or null.
     */
    public static JsonObject find(String list, String key, String value) {
        JsonArray entries = store().getAsJsonArray(list);
        for (int i = 0; entries != null && i < entries.size(); i++) {
            JsonObject entry = entries.get(i).getAsJsonObject();
            if (entry.has(key) && entry.get(key).getAsString().contains(value)) {
                return entry;
            }
        }
        return null;
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
