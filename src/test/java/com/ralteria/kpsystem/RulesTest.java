/*
 * Tests these rules through the presenter with a recording proxy for its view, through the form
 * screen, through the saved screen's adapter and through a reflective call into the dasha
 * fragment.
 */
package com.ralteria.kpsystem;

import static com.ralteria.kpsystem.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.kpsystem.data.models.DashaMainModel;
import com.ralteria.kpsystem.database.Kundli;
import com.ralteria.kpsystem.ui.ActivityForm;
import com.ralteria.kpsystem.ui.main.ActivitySaved;
import com.ralteria.kpsystem.ui.main.DateTimeInteractor;
import com.ralteria.kpsystem.ui.main.DateTimePresenter;
import com.ralteria.kpsystem.ui.main.DateTimeView;
import com.ralteria.kpsystem.ui.main.fragments.FragmentKPDasha;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the chart jobs rest on: the presenter's field corrections and how the form shows them,
 * the saved list's name filter and the padding of short dasha lists.
 */
public class RulesTest extends AppTest {

    @Test
    public void presenterCorrectsDayHourMinuteSecondAndYear() {
        List<String> shown = new ArrayList<>();
        // The proxy records each view call as its method name and first argument, so the list
        // asserted below holds the exact order and values the presenter reported.
        DateTimeView view = (DateTimeView) Proxy.newProxyInstance(DateTimeView.class.getClassLoader(),
                new Class<?>[]{DateTimeView.class}, (proxy, method, args) -> shown.add(method.getName() + " " + args[0]));
        DateTimePresenter presenter = new DateTimePresenter(RuntimeEnvironment.getApplication(), view, new DateTimeInteractor());

        presenter.validDay(31, 2, 1990);
        // February gets 29 days in 2000 but 28 in 1900 and 1990, because 2000 is divisible by 400
        // while 1900 is divisible only by 100.
        presenter.validDay(31, 2, 2000);
        presenter.validDay(30, 2, 1900);
        presenter.validDay(31, 4, 2020);
        presenter.validDay(31, 12, 2020);
        presenter.validateHour(15);
        presenter.validateHour(24);
        presenter.validateHour(12);
        // Minutes and seconds past 59 come back reduced by 59: 75 gives 16 and 60 gives 1.
        presenter.validateMinute(75);
        presenter.validateMinute(59);
        presenter.validateSecond(60);
        // 1850 is raised to 1900, while 2024 passes unchanged.
        presenter.validateYear(1850);
        presenter.validateYear(2024);
        assertEquals(Arrays.asList("onDayChange 28", "onDayChange 29", "onDayChange 28", "onDayChange 30",
                "onDayChange 31", "onHour 3", "onHour 1", "onHour 12", "onMinute 16", "onMinute 59",
                "onSeconds 1", "onYear 1900", "onYear 2024"), shown);
    }

    @Test
    public void formShowsTheCorrections() {
        ActivityForm form = Robolectric.buildActivity(ActivityForm.class).setup().get();
        View root = form.getWindow().getDecorView();
        Spinner month = form.findViewById(R.id.spinnerMonth).findViewById(R.id.commonSpinner);
        Spinner amPm = form.findViewById(R.id.spinnerAMPM).findViewById(R.id.commonSpinner);
        type(form, R.id.etyear, "1990");
        month.setSelection(1);
        // Idling runs the month spinner's selection, so February 1990 is the date the day field is
        // checked against.
        shadowOf(Looper.getMainLooper()).idle();

        type(form, R.id.etday, "31");
        assertEquals("28", text(root, R.id.etday));
        type(form, R.id.ethh, "12");
        // Typing hour 12 moves the AM/PM spinner to position 1.
        assertEquals(1, amPm.getSelectedItemPosition());
        // Another hour keeps the PM chosen: 15 is corrected to 3, still PM.
        type(form, R.id.ethh, "15");
        assertEquals("3", text(root, R.id.ethh));
        assertEquals(1, amPm.getSelectedItemPosition());
        type(form, R.id.etmm, "60");
        assertEquals("1", text(root, R.id.etmm));
        type(form, R.id.etss, "0");
        // A second of 0 leaves the field empty rather than showing 0.
        assertEquals("", text(root, R.id.etss));
    }

    @Test
    public void aCityLookupTheServerFailsIsReportedAsAFailure() throws Exception {
        List<String> calls = new ArrayList<>();
        // Only method names are recorded here, so a 500 reply must produce exactly one call,
        // onFailure, and no onSuccess.
        DateTimeView view = (DateTimeView) Proxy.newProxyInstance(DateTimeView.class.getClassLoader(),
                new Class<?>[]{DateTimeView.class}, (proxy, method, args) -> calls.add(method.getName()));
        TestSupport.withServerReplying(500, () -> {
            new DateTimePresenter(RuntimeEnvironment.getApplication(), view, new DateTimeInteractor()).apiPlaceCall("New", "1", "IN");
            TestSupport.waitFor(() -> !calls.isEmpty());
        });
        assertEquals(Arrays.asList("onFailure"), calls);
    }

    @Test
    public void savedListFiltersByNameIgnoringCase() {
        // save needs neither a view nor an interactor, and the kundlis it writes are the ones the
        // saved screen lists.
        DateTimePresenter presenter = new DateTimePresenter(RuntimeEnvironment.getApplication(), null, null);
        for (String name : new String[]{"Asha", " Ravi Kumar ", "Rashmi"}) {
            Kundli kundli = new Kundli();
            kundli.setName(name);
            presenter.save(kundli);
        }
        RecyclerView list = Robolectric.buildActivity(ActivitySaved.class).setup().get().findViewById(R.id.recyclerview);

        // The filter matches anywhere in the name and ignores case, so RA finds Ravi Kumar and
        // Rashmi but not Asha. The row shows the name trimmed.
        assertEquals("Ravi Kumar, Rashmi", filter(list, "RA"));
        assertEquals("Ravi Kumar", filter(list, "kumar"));
        assertEquals("", filter(list, "zz"));
        // An empty query brings back the whole list in saved order.
        assertEquals("Asha, Ravi Kumar, Rashmi", filter(list, ""));
    }

    @Test
    public void shortDashaListsArePaddedAtTheTop() {
        FragmentKPDasha fragment = new FragmentKPDasha();
        List<DashaMainModel> four = periods(4);
        // getNewList is private, so it is called by reflection. Four periods come back as nine
        // entries: five blanks first and then the four periods in order. Comparing the
        // concatenation with "" proves that planet, start and end are empty strings and not null.
        List<DashaMainModel> padded = ReflectionHelpers.callInstanceMethod(fragment, "getNewList",
                ClassParameter.from(List.class, new ArrayList<>(four)));
        assertEquals(9, padded.size());
        for (int i = 0; i < 5; i++) {
            assertEquals("", padded.get(i).planet + padded.get(i).start + padded.get(i).end);
        }
        assertEquals(four, padded.subList(5, 9));

        List<DashaMainModel> none = ReflectionHelpers.callInstanceMethod(fragment, "getNewList",
                ClassParameter.from(List.class, new ArrayList<>()));
        // An empty list still comes back as nine blank entries.
        assertEquals(9, none.size());
        assertEquals("", none.get(8).planet);

        List<DashaMainModel> nine = periods(9);
        // Lists of nine or more are returned as the same object, untouched, so ten stays ten with
        // its first period still at the top.
        assertSame(nine, ReflectionHelpers.callInstanceMethod(fragment, "getNewList", ClassParameter.from(List.class, nine)));
        List<DashaMainModel> ten = periods(10);
        assertSame(ten, ReflectionHelpers.callInstanceMethod(fragment, "getNewList", ClassParameter.from(List.class, ten)));
        assertEquals(10, ten.size());
        assertEquals("start 1", ten.get(0).start);
    }

    private static List<DashaMainModel> periods(int count) {
        List<DashaMainModel> periods = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            // (i - 1) % 9 + 1 cycles the planet through 1 to 9, so period 10 gets planet 1 again.
            // Start and end carry the position, so equal lists mean the same entries in the same
            // order.
            periods.add(new DashaMainModel(String.valueOf((i - 1) % 9 + 1), "start " + i, "end " + i));
        }
        return periods;
    }

    /**
     * The names the saved list shows after filtering by the query.
     */
    private static String filter(RecyclerView list, String query) {
        // A one-element array lets the completion lambda set a flag that the waiting lambda can
        // read.
        boolean[] done = new boolean[1];
        ((SavedKundliAdapter) list.getAdapter()).getFilter().filter(query, count -> done[0] = true);
        TestSupport.waitFor(() -> done[0]);
        List<String> names = new ArrayList<>();
        // Only laid-out rows are read, which covers every match here because the lists are short.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.name));
        }
        return String.join(", ", names);
    }

    private static void type(ActivityForm form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }
}
