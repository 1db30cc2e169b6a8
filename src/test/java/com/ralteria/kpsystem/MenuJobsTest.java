/*
 * Exercises the MainActivity menu jobs that are not charts. setUp runs TestSupport.startApp and
 * builds the chart screen. item finds a menu entry in the menu that Robolectric kept. open passes
 * that entry to onOptionsItemSelected, reads the recorded intent, checks its target and builds
 * that screen. Choosing a language or switching Uranus, Neptune and Pluto restarts the screen, so
 * those tests build MainActivity again and check it. The about page comes from the stub server,
 * and a 204 reply is used to reach the error toast.
 */
package com.ralteria.kpsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralteria.kpsystem.data.SharedPreferenceManager;
import com.ralteria.kpsystem.ui.MainActivity;
import com.ralteria.kpsystem.ui.main.ActivityAboutus;
import com.ralteria.kpsystem.ui.main.ActivityContact;
import com.ralteria.kpsystem.ui.main.ActivityPrivacyPolicy;
import com.ralteria.kpsystem.ui.main.ActivitySplash;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The jobs of the chart screen's menu that are not charts: about us, privacy policy, contact,
 * language, share screen, Uranus/Neptune/Pluto and rate app.
 */
public class MenuJobsTest extends AppTest {

    /**
     * chooseLanguage replaces this screen, so later steps act on the rebuilt one.
     */
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The options menu is the one Robolectric kept after setup created it.
     */
    MenuItem item(Activity activity, int id) {
        return shadowOf(activity).getOptionsMenu().findItem(id);
    }

    /**
     * Picks the item in the chart screen's menu and builds the screen it starts.
     */
    <T extends Activity> T open(int id, Class<T> screen) {
        // The item is passed to onOptionsItemSelected directly, without opening the menu.
        main.onOptionsItemSelected(item(main, id));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void aboutUsShowsTheServersPageInTheChosenLanguage() {
        // The page starts in Hindi. Language 1 is English, as chooseLanguage below confirms
        // through the Mahadasha string.
        String hindi = aboutPage();
        assertTrue(hindi.contains("हमारे बारे में"));
        SharedPreferenceManager.setSelectedLanguage(1);
        assertTrue(aboutPage().contains("About Us"));
    }

    @Test
    public void aboutUsWithAnEmptyReplySaysSomethingWentWrong() throws Exception {
        // For the duration of the block, the stub server answers 204 with no body, and the screen
        // reports this with a toast.
        TestSupport.withServerReplying(204, () -> {
            open(R.id.action_about_us, ActivityAboutus.class);
            TestSupport.waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        });
    }

    String aboutPage() {
        WebView page = open(R.id.action_about_us, ActivityAboutus.class).findViewById(R.id.webview);
        // The page arrives after the screen is built, so the test waits for the first
        // loadDataWithBaseURL call.
        TestSupport.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        return shadowOf(page).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void privacyPolicyAndContactScreensShowTheirText() {
        // viewWithText searches the whole decor view for the resource text, so the view that holds
        // it does not matter.
        assertNotNull(TestSupport.viewWithText(open(R.id.action_privacy, ActivityPrivacyPolicy.class)
                .getWindow().getDecorView(), app.getString(R.string.privacy_policy_text)));
        assertNotNull(TestSupport.viewWithText(open(R.id.action_contact_us, ActivityContact.class)
                .getWindow().getDecorView(), app.getString(R.string.contact_text)));
    }

    @Test
    public void choosingALanguageRestartsTheAppInIt() {
        chooseLanguage(0);
        assertEquals(0, SharedPreferenceManager.getSelectedLangauge());
        assertEquals("महादशा", main.getString(R.string.kp_madasha));
        chooseLanguage(1);
        assertEquals(1, SharedPreferenceManager.getSelectedLangauge());
        assertEquals("Mahadasha", main.getString(R.string.kp_madasha));
    }

    /**
     * Picks the language in the dialog; the app restarts from its launcher and reaches the chart
     * screen again.
     */
    void chooseLanguage(int index) {
        main.onOptionsItemSelected(item(main, R.id.action_select_language));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Dialog item 0 gives Hindi strings and item 1 gives English strings, as the two getString
        // checks show.
        shadowOf(dialog).clickOnItem(index);
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivitySplash.class.getName(), restart.getComponent().getClassName());
        // Building MainActivity again stands for the app coming back from ActivitySplash, and its
        // getString then resolves in the chosen language.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void shareScreenSharesAScreenshotThroughTheFileProvider() {
        main.onOptionsItemSelected(item(main, R.id.action_share_screen));
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI must come from the FileProvider authority, and FLAG_GRANT_READ_URI_PERMISSION is
        // needed so the receiving app may read it.
        assertEquals("com.ralteria.kpsystem.provider", uri.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // ScreenshotUtils keeps screenshots under files/screenshots, and a length above zero shows
        // that the JPEG was written.
        File screenshot = new File(app.getFilesDir(), "screenshots/screenshotFULL.jpg");
        assertTrue(screenshot.length() > 0);
    }

    @Test
    public void uranusNeptunePlutoAreShownOnlyWhenChecked() {
        assertFalse(lagnaChart(main).contains("Ur"));
        main.onOptionsItemSelected(item(main, R.id.action_ur_np_pl));
        // The switch is stored in preferences and the screen restarts, so the rebuilt screen reads
        // the new value.
        assertTrue(SharedPreferenceManager.getURNPPL());
        Intent restart = shadowOf(app).getNextStartedActivity();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        String chart = lagnaChart(again);
        assertTrue(chart.contains("Ur") && chart.contains("Ne") && chart.contains("Pl"));
        // The menu check mark follows the stored switch after the rebuild.
        assertTrue(item(again, R.id.action_ur_np_pl).isChecked());
    }

    /**
     * The planet names of the twelve houses of the lagna chart tab.
     */
    String lagnaChart(Activity activity) {
        // A space follows each house's text, so a single contains check covers all twelve houses.
        StringBuilder houses = new StringBuilder();
        int[] ids = {R.id.lblno1, R.id.lblno2, R.id.lblno3, R.id.lblno4, R.id.lblno5, R.id.lblno6,
                R.id.lblno7, R.id.lblno8, R.id.lblno9, R.id.lblno10, R.id.lblno11, R.id.lblno12};
        for (int id : ids) {
            houses.append(((TextView) activity.findViewById(id)).getText()).append(' ');
        }
        return houses.toString();
    }

    @Test
    public void rateAppShowsItsTitle() {
        main.onOptionsItemSelected(item(main, R.id.action_rate_app));
        // The rate-app item shows a toast with its title.
        assertEquals("Rate app", ShadowToast.getTextOfLatestToast());
    }
}
