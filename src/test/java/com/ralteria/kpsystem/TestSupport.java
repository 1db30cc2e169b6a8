package com.ralteria.kpsystem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralteria.kpsystem.data.SharedPreferenceManager;
import com.ralteria.kpsystem.data.network.APIClient;
import com.ralteria.kpsystem.data.models.City;
import com.ralteria.kpsystem.data.models.KPModel;
import com.ralteria.kpsystem.ui.main.ActivityQuerySuccess;
import com.ralteria.kpsystem.ui.main.ActivitySplash;
import com.ralteria.kpsystem.ui.main.DateTimeInteractor;
import com.ralteria.kpsystem.ui.main.DateTimePresenter;
import com.ralteria.kpsystem.ui.main.DateTimeView;
import com.ralteria.kpsystem.utils.AppConstants;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import retrofit2.Retrofit;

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

    /**
     * Runs the job while the app's requests go to a server that answers each with the status and
     * no body, as a failing backend does; the stub server serves the app again afterwards.
     */
    public static void withServerReplying(int status, Runnable job) throws IOException {
        HttpServer failing = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        failing.start();
        Retrofit stub = APIClient.getClient();
        ReflectionHelpers.setStaticField(APIClient.class, "retrofit",
                stub.newBuilder().baseUrl("http://localhost:" + failing.getAddress().getPort() + "/").build());
        try {
            job.run();
        } finally {
            ReflectionHelpers.setStaticField(APIClient.class, "retrofit", stub);
            failing.stop(0);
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
        Robolectric.buildActivity(ActivityQuerySuccess.class, queryIntent(query)).setup();
        waitFor(() -> find("queries", "query", query) != null);
        return find("queries", "query", query).get("id").getAsString();
    }

    /**
     * The intent with which the query form hands a query on to ActivityQuerySuccess.
     */
    public static Intent queryIntent(String query) {
        return new Intent(RuntimeEnvironment.getApplication(), ActivityQuerySuccess.class)
                .putExtra("name", "Ravi").putExtra("email", "ravi@example.com").putExtra("mobile", "5550100000")
                .putExtra("place", "New Delhi").putExtra("dob", "05/Jan/1990").putExtra("tob", "10:30:00")
                .putExtra("query", query).putExtra("pincode", "110001").putExtra("gender", "Male");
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

    /**
     * The chart the app's DateTimePresenter gets for a date, a time (IST) and a horary number, at
     * the place in AppConstants (New Delhi after resetStatics).
     */
    public static KPModel chart(String dob, String tob, String hrno) {
        KPModel[] reply = new KPModel[1];
        boolean[] failed = new boolean[1];
        DateTimeView view = (DateTimeView) Proxy.newProxyInstance(DateTimeView.class.getClassLoader(),
                new Class<?>[]{DateTimeView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onSuccess")) {
                        reply[0] = (KPModel) args[0];
                    } else if (method.getName().equals("onFailure")) {
                        failed[0] = true;
                    }
                    return null;
                });
        new DateTimePresenter(RuntimeEnvironment.getApplication(), view, new DateTimeInteractor())
                .apiCall(dob, tob, 19800, 0, hrno);
        waitFor(() -> reply[0] != null || failed[0]);
        if (failed[0]) {
            throw new AssertionError("The chart request failed");
        }
        return reply[0];
    }

    /**
     * Shows tab i of the chart screen, as a swipe to it does, and gives its fragment's view.
     */
    public static View tab(Activity mainActivity, int i) {
        ViewPager pager = mainActivity.findViewById(R.id.myviewpager);
        pager.setCurrentItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /**
     * Types into a place field, waits for the city search to list the city and picks it from the
     * suggestions, as a user taps it.
     */
    public static void pickPlace(AutoCompleteTextView place, String typed, String city) {
        // Lets the lookups of the field's earlier texts come back first.
        waitFor(() -> place.getAdapter() != null);
        settle();
        place.setText(typed);
        waitFor(() -> {
            ListAdapter cities = place.getAdapter();
            return cities.getCount() > 0 && city.equals(((City) cities.getItem(0)).getCity());
        });
        place.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        ListView suggestions = ((ListPopupWindow) ReflectionHelpers.getField(place, "mPopup")).getListView();
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives replies to requests just sent time to arrive, for checks that nothing came of them.
     */
    public static void settle() {
        sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
