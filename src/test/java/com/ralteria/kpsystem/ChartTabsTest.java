/*
 * Builds the chart for one fixed birth through TestSupport.chart and stores it in the static
 * AppConstants.kpModel before MainActivity is built, so that every tab shows this chart.
 * TestSupport.tab and text read the views of tabs 0 to 10 for spot checks. The test then drives
 * the ViewPager to check back navigation. Back on a later page steps one page to the left. Back on
 * page 0 shows a confirmation dialog, and only its positive button finishes the activity.
 */
package com.ralteria.kpsystem;

import static com.ralteria.kpsystem.TestSupport.tab;
import static com.ralteria.kpsystem.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralteria.kpsystem.ui.MainActivity;
import com.ralteria.kpsystem.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/**
 * The twelve tabs of MainActivity show the chart of 15 Aug 1990 10:30:00 IST at New Delhi
 * (ascendant Virgo 28°48'12", Sun Cancer, Moon Taurus in Rohini, Saturn retrograde).
 */
public class ChartTabsTest extends AppTest {

    @Test
    public void eachTabShowsTheChartAndBackStepsLeftThenAsks() {
        AppConstants.kpModel = TestSupport.chart("15/08/1990", "10:30:00", "0");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        View lagna = tab(activity, 0);
        assertEquals("Vir", text(lagna, R.id.txtSign1));
        assertEquals("28°48'12\"", text(lagna, R.id.txtDegree1));
        assertEquals("Can", text(lagna, R.id.txtSign2));
        assertEquals("Rohin", text(lagna, R.id.txtNakshatra3));
        assertEquals("RE", text(lagna, R.id.txtRP8));
        // The box labelled Lagna is numbered 6 because the ascendant is in Virgo, the sixth sign.
        assertEquals("6", text(lagna, R.id.lbno1));
        assertEquals("Lagna", text(lagna, R.id.lblno1));
        // Uranus and Neptune are left out of the houses while the ur_np_pl option is off.
        assertEquals("Sa", text(lagna, R.id.lblno4));

        View cusp = tab(activity, 1);
        assertEquals("Lib", text(cusp, R.id.txtSign2));
        assertEquals("27°31'32\"", text(cusp, R.id.txtDegree2));
        assertEquals("10", text(cusp, R.id.lbno4));
        // On the cusp tab, several planets in one house are abbreviated and joined by single
        // spaces.
        assertEquals("Su Ju Ve Ke", text(cusp, R.id.lblno10));
        assertEquals("Mo Ma", text(cusp, R.id.south_label7));

        View grahaBhav = tab(activity, 2);
        assertEquals("10", text(grahaBhav, R.id.txtRow1Col1));
        assertEquals("Mercury", text(grahaBhav, R.id.txtRow3Col1));
        // The graha bhav tab uses full planet names joined by a comma and a space, unlike the
        // abbreviated house labels.
        assertEquals("Sun, Jupiter, Venus, Ketu, Pluto", text(grahaBhav, R.id.txtRow6Col3));

        View relation = tab(activity, 3);
        assertEquals("Pl", text(relation, R.id.txtRow2Col1));
        assertEquals("Sa Ra", text(relation, R.id.txtRow6Col1));

        View karak = tab(activity, 4);
        assertEquals("1, 12", text(karak, R.id.txtTab1Row1Col1));
        assertEquals("Tau", text(karak, R.id.txtTab1Row3Col2));
        assertEquals("3", text(karak, R.id.txtTab2Row1Col1));

        View elements = tab(activity, 5);
        assertEquals("1, 10, 11, 12", text(elements, R.id.txtHouse1));
        assertEquals("Moon, Rahu, Mars", text(elements, R.id.txtPlanet8));

        View kpAspects = tab(activity, 6);
        assertEquals("90°", text(kpAspects, R.id.txtMars1));
        assertEquals("120°", text(kpAspects, R.id.txtCol7Row1));

        View western = tab(activity, 7);
        assertEquals("Square", text(western, R.id.txtMars1));
        assertEquals("--", text(western, R.id.txtMoon1));

        // Tabs 8 and 9 are searched for the text anywhere in their view tree, because no single
        // view id is checked there.
        assertTrue(shows(tab(activity, 8), "father, government, authority, vitality, honour"));
        assertTrue(shows(tab(activity, 9), "2, 7, 11"));

        View ruling = tab(activity, 10);
        assertEquals("Mars", text(ruling, R.id.txtLagnNakSwami));
        assertEquals("Mercury", text(ruling, R.id.txtLagnRashiSwami));
        assertEquals("Venus", text(ruling, R.id.txtRashiSwami));
        assertEquals("Moon", text(ruling, R.id.txtRashiNakSwami));

        ViewPager pager = activity.findViewById(R.id.myviewpager);
        // Moving from item 3 to item 2 shows that back steps one page to the left rather than
        // jumping to the first tab.
        pager.setCurrentItem(3);
        activity.onBackPressed();
        assertEquals(2, pager.getCurrentItem());

        pager.setCurrentItem(0);
        activity.onBackPressed();
        // On page 0, back shows a dialog instead of finishing; getLatestAlertDialog returns the
        // dialog shown most recently.
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you really want to close App?", shadowOf(question).getMessage().toString());
        // Showing the question alone must not close the screen.
        assertFalse(activity.isFinishing());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work that the button click queued before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT collects the views whose text contains the
     * string, ignoring case, so a partial text inside a longer label still counts.
     */
    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
