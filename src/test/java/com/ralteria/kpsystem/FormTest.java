/*
 * Drives ActivityForm, the form for a new chart. Fields are filled with setText, the month spinner
 * is set by position, and two buttons save the chart to Realm and ask for it. The chart is
 * produced after the click returns, so openedChart waits for AppConstants.kpModel. It then builds
 * the MainActivity that the form started and returns that activity's first tab. When a check
 * fails, the form shows an error view, kpModel stays null and no activity is started.
 */
package com.ralteria.kpsystem;

import static com.ralteria.kpsystem.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.ralteria.kpsystem.database.Kundli;
import com.ralteria.kpsystem.ui.ActivityForm;
import com.ralteria.kpsystem.ui.MainActivity;
import com.ralteria.kpsystem.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

import java.util.List;

/**
 * The new chart form, its place search, checks and save, the chart opening in MainActivity.
 */
public class FormTest extends AppTest {

    private ActivityForm form;

    @Before
    public void setUp() throws Exception {
        form = Robolectric.buildActivity(ActivityForm.class).setup().get();
        // Idling runs whatever the form queued while starting, so that work has finished before a
        // test types into the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void kpChartAtAPickedCityIsSavedAndOpens() {
        // Picking a city writes its coordinates to AppConstants.LATITUDE and LONGITUDE, which are
        // later saved with the chart.
        TestSupport.pickPlace(form.findViewById(R.id.etplace), "New Del", "New Delhi");
        assertEquals("New Delhi", text(form.findViewById(android.R.id.content), R.id.etplace));
        assertEquals("28.60002301", AppConstants.LATITUDE);
        assertEquals("77.19998002", AppConstants.LONGITUDE);

        type(R.id.etName, "Asha");
        fillDate();
        // A seconds field of 0 is cleared (and refilled with 01 on leaving it), so 10:30:01 AM.
        type(R.id.ethh, "10");
        type(R.id.etmm, "30");
        type(R.id.etss, "1");
        // Save runs before show, so the chart is already in Realm when it is opened.
        form.findViewById(R.id.Savekundli).performClick();
        form.findViewById(R.id.showkundli).performClick();

        View lagna = openedChart();
        assertEquals("Vir", text(lagna, R.id.txtSign1));
        assertTrue(text(lagna, R.id.txtDegree1).startsWith("28°48'"));
        assertEquals("Can", text(lagna, R.id.txtSign2));
        assertEquals("Tau", text(lagna, R.id.txtSign3));
        assertEquals("RE", text(lagna, R.id.txtRP8));

        List<Kundli> saved = Realm.getDefaultInstance().where(Kundli.class).findAll();
        // The newest entry, last in the results, is taken as the one saved above.
        Kundli kundli = saved.get(saved.size() - 1);
        assertEquals("Asha", kundli.getName());
        assertEquals("15/08/1990", kundli.getDob());
        assertEquals("10:30:01", kundli.getTob());
        assertEquals("New Delhi", kundli.getPob());
        assertEquals("28.60002301", kundli.getLatittude());
        assertEquals("Asia/Kolkata", kundli.getTimezone());
        // The raw offset is in seconds: Asia/Kolkata is UTC+5:30, and 5.5 × 3600 = 19800.
        assertEquals("19800", kundli.getRawoffset());
    }

    @Test
    public void checksThenHoraryChart() {
        form.findViewById(R.id.showkundli).performClick();
        // Asking for a chart with an empty name shows the name error.
        assertEquals(View.VISIBLE, form.findViewById(R.id.errorname).getVisibility());

        type(R.id.etName, "Query");
        assertEquals(View.GONE, form.findViewById(R.id.errorname).getVisibility());
        // The error views follow text changes: emptying the place shows errorplace at once, and
        // typing a name hides errorname.
        type(R.id.etplace, "");
        assertEquals(View.VISIBLE, form.findViewById(R.id.errorplace).getVisibility());
        form.findViewById(R.id.showkundli).performClick();

        type(R.id.etplace, "New Delhi");
        assertEquals(View.GONE, form.findViewById(R.id.errorplace).getVisibility());
        // Horary mode swaps the time row for the horary-number row.
        form.findViewById(R.id.radioBtnHorary).performClick();
        assertEquals(View.GONE, form.findViewById(R.id.linearLayoutTime).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.linearLayoutKPHorary).getVisibility());
        form.findViewById(R.id.showkundli).performClick();
        // Horary mode with no number shows its own error.
        assertEquals(View.VISIBLE, form.findViewById(R.id.errorHorary).getVisibility());
        TestSupport.settle();
        // settle lets queued work run, so the two null checks below are not merely made too early.
        assertNull("no chart is asked for while a check fails", AppConstants.kpModel);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        type(R.id.edtHoraryNo, "1");
        assertEquals(View.GONE, form.findViewById(R.id.errorHorary).getVisibility());
        fillDate();
        // No time is typed for a horary chart, because the time row is hidden in this mode.
        form.findViewById(R.id.showkundli).performClick();

        View lagna = openedChart();
        assertEquals("Ari", text(lagna, R.id.txtSign1));
        // Horary number 1 puts the ascendant at 00°00'00" in Aries, in the Ashwini nakshatra.
        assertEquals("00°00'00\"", text(lagna, R.id.txtDegree1));
        assertEquals("Ashwi", text(lagna, R.id.txtNakshatra1));
        assertEquals("Can", text(lagna, R.id.txtSign2));
    }

    @Test
    public void anEmptiedMinuteFieldAsksForNoChartAndTheFormStays() {
        type(R.id.etName, "Asha");
        // A minute of 0 empties the field, and tapping the button leaves it empty.
        type(R.id.etmm, "0");
        form.findViewById(R.id.showkundli).performClick();
        // Settling first makes sure that no chart was asked for later either.
        TestSupport.settle();
        assertNull(AppConstants.kpModel);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * The saved date 15/08/1990 shows that position 7 of the month spinner is August, with January
     * at 0. Idling afterwards lets the spinner's selection listeners run.
     */
    private void fillDate() {
        type(R.id.etday, "15");
        ((Spinner) form.findViewById(R.id.spinnerMonth).findViewById(R.id.commonSpinner)).setSelection(7);
        type(R.id.etyear, "1990");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText fires the field's text watchers, which is how the error views in
     * checksThenHoraryChart appear and disappear.
     */
    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Waits for the chart and opens the screen the form started, giving its first tab.
     */
    private View openedChart() {
        // kpModel is set once the chart is ready, and only then has the form started MainActivity.
        TestSupport.waitFor(() -> AppConstants.kpModel != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return TestSupport.tab(Robolectric.buildActivity(MainActivity.class, next).setup().get(), 0);
    }
}
