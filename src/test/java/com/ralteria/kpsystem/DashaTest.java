/*
 * Walks tab 11 of MainActivity, the dasha tab, through its levels. setUp stores a fixed chart in
 * AppConstants.kpModel, builds the activity and waits until the first planet cell is filled,
 * because the rows arrive after setup. A click on a row drills one level deeper, from Mahadasha
 * through Antardasha, Pratyantar and Sookshma to Prana, and btnBack climbs one level and restores
 * the rows shown before. The helpers number rows 1 to 9, matching tableRo1 to tableRo9 and the
 * txtPlanetN, txtStartDateN and txtEndDateN ids, which are looked up by name.
 */
package com.ralteria.kpsystem;

import static com.ralteria.kpsystem.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralteria.kpsystem.ui.MainActivity;
import com.ralteria.kpsystem.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The KP dasha tab for 15 Aug 1990 10:30:00 IST at New Delhi, Moon in Rohini (its lord the
 * Moon, two thirds of the star gone): the Moon mahadasha first, from birth to 07-11-1993 15:45.
 */
public class DashaTest extends AppTest {

    /**
     * Root view of the dasha tab, shared by the helpers and replaced in every setUp.
     */
    private View dasha;

    @Before
    public void setUp() throws Exception {
        AppConstants.kpModel = TestSupport.chart("15/08/1990", "10:30:00", "0");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dasha = TestSupport.tab(activity, 11);
        // An empty first planet cell means the tab has not yet filled its rows.
        TestSupport.waitFor(() -> !text(dasha, R.id.txtPlanet1).isEmpty());
    }

    @Test
    public void mahadashasThenDrillDownAndBack() {
        assertEquals("Mahadasha", text(dasha, R.id.txtTitle));
        assertRow(1, "Mon", "15-08-1990 10:30", "07-11-1993 15:45");
        assertRow(2, "Mar", "07-11-1993 15:45", "07-11-2000 09:45");
        assertRow(9, "Sun", "07-11-2097 15:45", "09-11-2103 03:45");

        // The antardashas of the Moon that end after birth, padded with blank rows at the top.
        click(1);
        assertEquals("Antardasha", text(dasha, R.id.txtTitle));
        // Only the Moon's antardashas from Mercury to the Sun end after birth. Those four fill
        // rows 6 to 9, so 9 − 4 = 5 blank rows pad the top and row 5 is the lowest blank row.
        assertRow(5, "", "", "");
        // The first period starts at the birth moment, 15-08-1990 10:30, not at the sub-period's
        // own start.
        assertRow(6, "Mer", "15-08-1990 10:30", "07-02-1991 05:15");
        assertRow(9, "Sun", "09-05-1993 00:45", "07-11-1993 15:45");
        assertEquals(View.VISIBLE, dasha.findViewById(R.id.btnBack).getVisibility());

        // From this level down, the test waits for a cell to change, because the new rows appear
        // only after the click has returned.
        click(6);
        TestSupport.waitFor(() -> text(dasha, R.id.txtPlanet7).equals("Rah"));
        assertEquals("Pratyantar dasha", text(dasha, R.id.txtTitle));
        assertRow(6, "", "", "");
        assertRow(7, "Rah", "15-08-1990 10:30", "09-09-1990 07:11");
        assertRow(9, "Sat", "17-11-1990 06:59", "07-02-1991 05:15");

        click(7);
        TestSupport.waitFor(() -> text(dasha, R.id.txtPlanet6).equals("Ven"));
        assertEquals("Sookshma dasha", text(dasha, R.id.txtTitle));
        assertRow(9, "Mar", "04-09-1990 18:32", "09-09-1990 07:11");

        // Each back press restores the rows exactly as they were before the matching drill-down
        // click.
        back();
        assertEquals("Pratyantar dasha", text(dasha, R.id.txtTitle));
        assertRow(7, "Rah", "15-08-1990 10:30", "09-09-1990 07:11");
        back();
        assertEquals("Antardasha", text(dasha, R.id.txtTitle));
        assertRow(6, "Mer", "15-08-1990 10:30", "07-02-1991 05:15");
        back();
        assertEquals("Mahadasha", text(dasha, R.id.txtTitle));
        assertRow(2, "Mar", "07-11-1993 15:45", "07-11-2000 09:45");
        // The back button is hidden only at the Mahadasha level.
        assertEquals(View.GONE, dasha.findViewById(R.id.btnBack).getVisibility());
    }

    @Test
    public void levelsStopAtPranaAndBlankRowsDoNothing() {
        click(1);
        // The second click lands on row 1 of the Antardasha list, which is a blank padding row, so
        // the title stays Antardasha.
        click(1);
        assertEquals("Antardasha", text(dasha, R.id.txtTitle));

        click(6);
        TestSupport.waitFor(() -> text(dasha, R.id.txtPlanet7).equals("Rah"));
        click(7);
        TestSupport.waitFor(() -> text(dasha, R.id.txtPlanet6).equals("Ven"));
        // Row 9 at Sookshma is Mars, from 04-09-1990 18:32 to 09-09-1990 07:11. Its Prana rows run
        // from Mars in row 1 to the Moon in row 9, both inside that span.
        click(9);
        TestSupport.waitFor(() -> text(dasha, R.id.txtPlanet1).equals("Mar"));
        assertEquals("Prana dasha", text(dasha, R.id.txtTitle));
        assertRow(9, "Mon", "08-09-1990 22:08", "09-09-1990 07:11");

        // The deepest level: a click asks for nothing more, and back still climbs one level.
        click(1);
        // settle is used instead of waitFor because nothing is expected to change, so there is no
        // condition to wait for.
        TestSupport.settle();
        assertEquals("Prana dasha", text(dasha, R.id.txtTitle));
        assertRow(1, "Mar", "04-09-1990 18:32", "05-09-1990 00:52");
        back();
        assertEquals("Sookshma dasha", text(dasha, R.id.txtTitle));
        assertRow(9, "Mar", "04-09-1990 18:32", "09-09-1990 07:11");
        // txtDashaPlanets holds the chain of lords chosen so far, joined by " - ".
        assertTrue(text(dasha, R.id.txtDashaPlanets).startsWith("Mon - Mer - Rah"));
    }

    /**
     * row is 1-based: a row of 0 or 10 falls outside the array and throws
     * ArrayIndexOutOfBoundsException.
     */
    private void click(int row) {
        int[] rows = {R.id.tableRo1, R.id.tableRo2, R.id.tableRo3, R.id.tableRo4, R.id.tableRo5,
                R.id.tableRo6, R.id.tableRo7, R.id.tableRo8, R.id.tableRo9};
        dasha.findViewById(rows[row - 1]).performClick();
    }

    private void back() {
        dasha.findViewById(R.id.btnBack).performClick();
    }

    /**
     * Blank padding rows are checked by passing three empty strings.
     */
    private void assertRow(int row, String planet, String start, String end) {
        String suffix = String.valueOf(row);
        assertEquals(planet, text(dasha, id("txtPlanet" + suffix)));
        assertEquals(start, text(dasha, id("txtStartDate" + suffix)));
        assertEquals(end, text(dasha, id("txtEndDate" + suffix)));
    }

    /**
     * getIdentifier resolves the id by name at run time and returns 0 when the package has no id
     * of that name.
     */
    private int id(String name) {
        return dasha.getResources().getIdentifier(name, "id", dasha.getContext().getPackageName());
    }
}
