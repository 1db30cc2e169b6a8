/*
 * Saves kundlis through the presenter and then drives the saved screen's rows. The view button
 * loads the chart into AppConstants and opens MainActivity, whose first tab is checked. The delete
 * icon removes a row only after its confirmation. Clearing Realm's static OPEN map and rebuilding
 * the screen then shows that the deletion lasts.
 */
package com.ralteria.kpsystem;

import static com.ralteria.kpsystem.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.kpsystem.database.Kundli;
import com.ralteria.kpsystem.ui.MainActivity;
import com.ralteria.kpsystem.ui.main.ActivitySaved;
import com.ralteria.kpsystem.ui.main.DateTimePresenter;
import com.ralteria.kpsystem.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import io.realm.Realm;

import java.util.Map;

/**
 * The charts saved on the device, listed, viewed and deleted.
 */
public class SavedChartsTest extends AppTest {

    @Test
    public void savedChartsAreListedViewedAndDeletedForGood() {
        // Saved as the form saves them.
        DateTimePresenter presenter = new DateTimePresenter(RuntimeEnvironment.getApplication(), null, null);
        // The rows follow save order, so Asha is child 0 and Ravi is child 1.
        presenter.save(kundli("Asha", "15/08/1990", "10:30:00", "28.613939", "77.209023"));
        presenter.save(kundli("Ravi", "01/01/2000", "06:00:00", "19.016944", "72.856944"));

        RecyclerView list = saved();
        assertEquals(2, list.getChildCount());
        assertEquals("Asha", text(list.getChildAt(0), R.id.name));
        assertEquals("15/08/1990", text(list.getChildAt(0), R.id.Date));
        assertEquals("10:30:00", text(list.getChildAt(0), R.id.DTime));
        assertEquals("Ravi", text(list.getChildAt(1), R.id.name));

        list.getChildAt(0).findViewById(R.id.viewbtn).performClick();
        // The chart comes from a request, so the looper is idled until kpModel is filled before
        // the started intent is read.
        TestSupport.waitFor(() -> AppConstants.kpModel != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        View lagna = TestSupport.tab(Robolectric.buildActivity(MainActivity.class, next).setup().get(), 0);
        // Vir and 28°48'12" are the sign and degree that the first tab must show for Asha's birth
        // data.
        assertEquals("Vir", text(lagna, R.id.txtSign1));
        assertEquals("28°48'12\"", text(lagna, R.id.txtDegree1));

        list.getChildAt(1).findViewById(R.id.imageView3).performClick();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you really want to delete this Kundli?", shadowOf(question).getMessage().toString());
        // Only the positive button deletes, and idling then lets the list redraw with one row.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertEquals("Asha", text(list.getChildAt(0), R.id.name));

        // A restart: the open stores are forgotten and read again from their file.
        ReflectionHelpers.<Map<?, ?>>getStaticField(Realm.class, "OPEN").clear();
        list = saved();
        assertEquals(1, list.getChildCount());
        assertEquals("Asha", text(list.getChildAt(0), R.id.name));
    }

    @Test
    public void aChartSavedWithoutANameOpensToo() {
        // The form saves the name trimmed, so a name of spaces is saved as "".
        new DateTimePresenter(RuntimeEnvironment.getApplication(), null, null)
                .save(kundli("", "15/08/1990", "10:30:00", "28.613939", "77.209023"));
        // An empty name must not keep the view button from fetching the chart and opening
        // MainActivity.
        saved().getChildAt(0).findViewById(R.id.viewbtn).performClick();
        TestSupport.waitFor(() -> AppConstants.kpModel != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    private static RecyclerView saved() {
        ActivitySaved activity = Robolectric.buildActivity(ActivitySaved.class).setup().get();
        // Idling runs whatever setup posted, so the rows are laid out before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recyclerview);
    }

    /**
     * Fills every field the form saves, and deriving the place from the name keeps each row
     * distinct.
     */
    private static Kundli kundli(String name, String dob, String tob, String lat, String lng) {
        Kundli kundli = new Kundli();
        kundli.setName(name);
        kundli.setDob(dob);
        kundli.setTob(tob);
        kundli.setPob("Place of " + name);
        kundli.setLatittude(lat);
        kundli.setLongitude(lng);
        kundli.setTimezone("Asia/Kolkata");
        kundli.setRawoffset("19800");
        kundli.setDstoffset("0");
        return kundli;
    }
}
