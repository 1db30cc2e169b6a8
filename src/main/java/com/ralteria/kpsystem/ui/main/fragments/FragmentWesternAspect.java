/*
 * Shows a 12 by 12 grid of Western aspect labels taken from the shared chart model in
 * AppConstants.kpModel. When the view is created, the layout is inflated and init binds one
 * TextView field per cell. Then, only if a model is present, the label array is loaded from
 * resources and setTable copies every cell of the model's nested list into its matching view. Each
 * cell value passes through replace, which turns a 1-based number string into an entry of the
 * label array, or into "--" when the string is empty. Order matters: init must run before
 * setTable, and the label array must be loaded before replace is used.
 */
package com.ralteria.kpsystem.ui.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.data.models.PashchatyaDrishti;
import com.ralteria.kpsystem.utils.AppConstants;

import java.util.List;

/**
 * The fragment reads the static model only inside onCreateView, so the grid shows the model as it
 * was when the view was built. Later changes to the model are not shown until the view is created
 * again.
 */
public class FragmentWesternAspect extends Fragment {

    /**
     * There is one field per grid cell, 144 in all. The trailing number is the outer list index
     * plus one. The planet name gives the inner index, in the order Sun, Moon, Mars, Mercury,
     * Jupiter, Venus, Saturn, Rahu, Ketu, Uranus, Neptune, Pluto (0 to 11). For example, tvMars5
     * shows the entry at outer index 4, inner index 2. Each field stays null until init assigns
     * it.
     */
    TextView tvSun1, tvMoon1, tvMars1, tvMercury1, tvJupiter1, tvVenus1, tvSaturn1, tvRahu1, tvKetu1, tvUranus1, tvNeptune1, tvPluto1,
            tvSun2, tvMoon2, tvMars2, tvMercury2, tvJupiter2, tvVenus2, tvSaturn2, tvRahu2, tvKetu2, tvUranus2, tvNeptune2, tvPluto2,
            tvSun3, tvMoon3, tvMars3, tvMercury3, tvJupiter3, tvVenus3, tvSaturn3, tvRahu3, tvKetu3, tvUranus3, tvNeptune3, tvPluto3,
            tvSun4, tvMoon4, tvMars4, tvMercury4, tvJupiter4, tvVenus4, tvSaturn4, tvRahu4, tvKetu4, tvUranus4, tvNeptune4, tvPluto4,
            tvSun5, tvMoon5, tvMars5, tvMercury5, tvJupiter5, tvVenus5, tvSaturn5, tvRahu5, tvKetu5, tvUranus5, tvNeptune5, tvPluto5,
            tvSun6, tvMoon6, tvMars6, tvMercury6, tvJupiter6, tvVenus6, tvSaturn6, tvRahu6, tvKetu6, tvUranus6, tvNeptune6, tvPluto6,
            tvSun7, tvMoon7, tvMars7, tvMercury7, tvJupiter7, tvVenus7, tvSaturn7, tvRahu7, tvKetu7, tvUranus7, tvNeptune7, tvPluto7,
            tvSun8, tvMoon8, tvMars8, tvMercury8, tvJupiter8, tvVenus8, tvSaturn8, tvRahu8, tvKetu8, tvUranus8, tvNeptune8, tvPluto8,
            tvSun9, tvMoon9, tvMars9, tvMercury9, tvJupiter9, tvVenus9, tvSaturn9, tvRahu9, tvKetu9, tvUranus9, tvNeptune9, tvPluto9,
            tvSun10, tvMoon10, tvMars10, tvMercury10, tvJupiter10, tvVenus10, tvSaturn10, tvRahu10, tvKetu10, tvUranus10, tvNeptune10, tvPluto10,
            tvSun11, tvMoon11, tvMars11, tvMercury11, tvJupiter11, tvVenus11, tvSaturn11, tvRahu11, tvKetu11, tvUranus11, tvNeptune11, tvPluto11,
            tvSun12, tvMoon12, tvMars12, tvMercury12, tvJupiter12, tvVenus12, tvSaturn12, tvRahu12, tvKetu12, tvUranus12, tvNeptune12, tvPluto12;

    /**
     * setTable reads this list as rows by outer index 0 to 11 and columns by inner index 0 to 11.
     * It must hold at least 12 lists of at least 12 entries each, or get throws
     * IndexOutOfBoundsException. It is assigned only when the model is non-null and otherwise
     * stays null.
     */
    List<List<PashchatyaDrishti>> pashchatyaDrishtiList;

    /**
     * Labels from the west_aspect_arr string-array resource. replace reads entry n-1 for a cell
     * value n, so the array needs at least as many entries as the largest number a cell can hold.
     */
    String[] west_aspect_arr;

    /**
     * Runs the whole fill in order: inflate, bind the fields, then fill the table if a model
     * exists. Any exception thrown while filling the table propagates out of this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. The container is still passed so the root's layout parameters are
        // resolved against it.
        View view = inflater.inflate(R.layout.fragment_western_aspect, container, false);

        // Binding has to come first, since setTable calls setText on these fields and they are
        // null before init runs.
        init(view);

        // With no model loaded, the cells keep whatever text the layout defines, and neither
        // west_aspect_arr nor pashchatyaDrishtiList is assigned.
        if (AppConstants.kpModel != null) {
            // The array is loaded before setTable because replace indexes into it for every cell.
            // Resources come through getActivity, which relies on the fragment being attached
            // while its view is created.
            west_aspect_arr = getActivity().getResources().getStringArray(R.array.west_aspect_arr);
            // This keeps a reference to the model's own list rather than a copy.
            pashchatyaDrishtiList = AppConstants.kpModel.pashchatyaDrishti;
            // Fills all 144 cells in one pass. If any cell value is out of range or is not a
            // number, the pass stops at that cell with an exception, and the cells after it are
            // never set.
            setTable();
        }

        // The view is returned whether or not the table was filled.
        return view;
    }

    /**
     * Copies the model grid into the views cell by cell. For outer index r and inner index c, it
     * takes the entry's getName, maps it through replace, and sets the result on the field with
     * suffix r+1 and the c-th planet name. Rows go in outer-index order 0 to 11, and within each
     * row the columns go from Sun to Pluto. init must already have bound the fields, and
     * west_aspect_arr must already be loaded.
     */
    void setTable() {
        // Row 1 is outer index 0. replace expects getName to give either an empty string or a
        // number string. A value of "4" shows west_aspect_arr[3], and "" shows "--".
        tvSun1.setText(replace(pashchatyaDrishtiList.get(0).get(0).getName()));
        tvMoon1.setText(replace(pashchatyaDrishtiList.get(0).get(1).getName()));
        tvMars1.setText(replace(pashchatyaDrishtiList.get(0).get(2).getName()));
        tvMercury1.setText(replace(pashchatyaDrishtiList.get(0).get(3).getName()));
        tvJupiter1.setText(replace(pashchatyaDrishtiList.get(0).get(4).getName()));
        tvVenus1.setText(replace(pashchatyaDrishtiList.get(0).get(5).getName()));
        tvSaturn1.setText(replace(pashchatyaDrishtiList.get(0).get(6).getName()));
        // Inner index 7 feeds the Rahu column and index 8 the Ketu column. The order of entries in
        // each inner list must match the planet order of the field names, or values land in the
        // wrong column.
        tvRahu1.setText(replace(pashchatyaDrishtiList.get(0).get(7).getName()));
        tvKetu1.setText(replace(pashchatyaDrishtiList.get(0).get(8).getName()));
        // Indices 9 to 11 are the Uranus, Neptune and Pluto columns, the last three entries that
        // each inner list must provide.
        tvUranus1.setText(replace(pashchatyaDrishtiList.get(0).get(9).getName()));
        tvNeptune1.setText(replace(pashchatyaDrishtiList.get(0).get(10).getName()));
        tvPluto1.setText(replace(pashchatyaDrishtiList.get(0).get(11).getName()));

        // Row 2 uses the same column mapping with outer index 1. Each later block changes only the
        // outer index and the field suffix.
        tvSun2.setText(replace(pashchatyaDrishtiList.get(1).get(0).getName()));
        tvMoon2.setText(replace(pashchatyaDrishtiList.get(1).get(1).getName()));
        tvMars2.setText(replace(pashchatyaDrishtiList.get(1).get(2).getName()));
        tvMercury2.setText(replace(pashchatyaDrishtiList.get(1).get(3).getName()));
        tvJupiter2.setText(replace(pashchatyaDrishtiList.get(1).get(4).getName()));
        tvVenus2.setText(replace(pashchatyaDrishtiList.get(1).get(5).getName()));
        tvSaturn2.setText(replace(pashchatyaDrishtiList.get(1).get(6).getName()));
        tvRahu2.setText(replace(pashchatyaDrishtiList.get(1).get(7).getName()));
        tvKetu2.setText(replace(pashchatyaDrishtiList.get(1).get(8).getName()));
        tvUranus2.setText(replace(pashchatyaDrishtiList.get(1).get(9).getName()));
        tvNeptune2.setText(replace(pashchatyaDrishtiList.get(1).get(10).getName()));
        tvPluto2.setText(replace(pashchatyaDrishtiList.get(1).get(11).getName()));


        // Row 3 is outer index 2. For example, the entry at get(2).get(4) lands in tvJupiter3.
        tvSun3.setText(replace(pashchatyaDrishtiList.get(2).get(0).getName()));
        tvMoon3.setText(replace(pashchatyaDrishtiList.get(2).get(1).getName()));
        tvMars3.setText(replace(pashchatyaDrishtiList.get(2).get(2).getName()));
        tvMercury3.setText(replace(pashchatyaDrishtiList.get(2).get(3).getName()));
        tvJupiter3.setText(replace(pashchatyaDrishtiList.get(2).get(4).getName()));
        tvVenus3.setText(replace(pashchatyaDrishtiList.get(2).get(5).getName()));
        tvSaturn3.setText(replace(pashchatyaDrishtiList.get(2).get(6).getName()));
        tvRahu3.setText(replace(pashchatyaDrishtiList.get(2).get(7).getName()));
        tvKetu3.setText(replace(pashchatyaDrishtiList.get(2).get(8).getName()));
        tvUranus3.setText(replace(pashchatyaDrishtiList.get(2).get(9).getName()));
        tvNeptune3.setText(replace(pashchatyaDrishtiList.get(2).get(10).getName()));
        tvPluto3.setText(replace(pashchatyaDrishtiList.get(2).get(11).getName()));

        tvSun4.setText(replace(pashchatyaDrishtiList.get(3).get(0).getName()));
        tvMoon4.setText(replace(pashchatyaDrishtiList.get(3).get(1).getName()));
        tvMars4.setText(replace(pashchatyaDrishtiList.get(3).get(2).getName()));
        tvMercury4.setText(replace(pashchatyaDrishtiList.get(3).get(3).getName()));
        tvJupiter4.setText(replace(pashchatyaDrishtiList.get(3).get(4).getName()));
        tvVenus4.setText(replace(pashchatyaDrishtiList.get(3).get(5).getName()));
        tvSaturn4.setText(replace(pashchatyaDrishtiList.get(3).get(6).getName()));
        tvRahu4.setText(replace(pashchatyaDrishtiList.get(3).get(7).getName()));
        tvKetu4.setText(replace(pashchatyaDrishtiList.get(3).get(8).getName()));
        tvUranus4.setText(replace(pashchatyaDrishtiList.get(3).get(9).getName()));
        tvNeptune4.setText(replace(pashchatyaDrishtiList.get(3).get(10).getName()));
        tvPluto4.setText(replace(pashchatyaDrishtiList.get(3).get(11).getName()));

        // Row 5 is outer index 4. A cell value of "12" here would read index 11 of
        // west_aspect_arr, which needs at least twelve labels.
        tvSun5.setText(replace(pashchatyaDrishtiList.get(4).get(0).getName()));
        tvMoon5.setText(replace(pashchatyaDrishtiList.get(4).get(1).getName()));
        tvMars5.setText(replace(pashchatyaDrishtiList.get(4).get(2).getName()));
        tvMercury5.setText(replace(pashchatyaDrishtiList.get(4).get(3).getName()));
        tvJupiter5.setText(replace(pashchatyaDrishtiList.get(4).get(4).getName()));
        tvVenus5.setText(replace(pashchatyaDrishtiList.get(4).get(5).getName()));
        tvSaturn5.setText(replace(pashchatyaDrishtiList.get(4).get(6).getName()));
        tvRahu5.setText(replace(pashchatyaDrishtiList.get(4).get(7).getName()));
        tvKetu5.setText(replace(pashchatyaDrishtiList.get(4).get(8).getName()));
        tvUranus5.setText(replace(pashchatyaDrishtiList.get(4).get(9).getName()));
        tvNeptune5.setText(replace(pashchatyaDrishtiList.get(4).get(10).getName()));
        tvPluto5.setText(replace(pashchatyaDrishtiList.get(4).get(11).getName()));

        tvSun6.setText(replace(pashchatyaDrishtiList.get(5).get(0).getName()));
        tvMoon6.setText(replace(pashchatyaDrishtiList.get(5).get(1).getName()));
        tvMars6.setText(replace(pashchatyaDrishtiList.get(5).get(2).getName()));
        tvMercury6.setText(replace(pashchatyaDrishtiList.get(5).get(3).getName()));
        tvJupiter6.setText(replace(pashchatyaDrishtiList.get(5).get(4).getName()));
        tvVenus6.setText(replace(pashchatyaDrishtiList.get(5).get(5).getName()));
        tvSaturn6.setText(replace(pashchatyaDrishtiList.get(5).get(6).getName()));
        tvRahu6.setText(replace(pashchatyaDrishtiList.get(5).get(7).getName()));
        tvKetu6.setText(replace(pashchatyaDrishtiList.get(5).get(8).getName()));
        tvUranus6.setText(replace(pashchatyaDrishtiList.get(5).get(9).getName()));
        tvNeptune6.setText(replace(pashchatyaDrishtiList.get(5).get(10).getName()));
        tvPluto6.setText(replace(pashchatyaDrishtiList.get(5).get(11).getName()));

        tvSun7.setText(replace(pashchatyaDrishtiList.get(6).get(0).getName()));
        tvMoon7.setText(replace(pashchatyaDrishtiList.get(6).get(1).getName()));
        tvMars7.setText(replace(pashchatyaDrishtiList.get(6).get(2).getName()));
        tvMercury7.setText(replace(pashchatyaDrishtiList.get(6).get(3).getName()));
        tvJupiter7.setText(replace(pashchatyaDrishtiList.get(6).get(4).getName()));
        tvVenus7.setText(replace(pashchatyaDrishtiList.get(6).get(5).getName()));
        tvSaturn7.setText(replace(pashchatyaDrishtiList.get(6).get(6).getName()));
        tvRahu7.setText(replace(pashchatyaDrishtiList.get(6).get(7).getName()));
        tvKetu7.setText(replace(pashchatyaDrishtiList.get(6).get(8).getName()));
        tvUranus7.setText(replace(pashchatyaDrishtiList.get(6).get(9).getName()));
        tvNeptune7.setText(replace(pashchatyaDrishtiList.get(6).get(10).getName()));
        tvPluto7.setText(replace(pashchatyaDrishtiList.get(6).get(11).getName()));

        // Row 8 is outer index 7. The suffix is always one more than the outer index, so tvSun8
        // takes get(7).get(0).
        tvSun8.setText(replace(pashchatyaDrishtiList.get(7).get(0).getName()));
        tvMoon8.setText(replace(pashchatyaDrishtiList.get(7).get(1).getName()));
        tvMars8.setText(replace(pashchatyaDrishtiList.get(7).get(2).getName()));
        tvMercury8.setText(replace(pashchatyaDrishtiList.get(7).get(3).getName()));
        tvJupiter8.setText(replace(pashchatyaDrishtiList.get(7).get(4).getName()));
        tvVenus8.setText(replace(pashchatyaDrishtiList.get(7).get(5).getName()));
        tvSaturn8.setText(replace(pashchatyaDrishtiList.get(7).get(6).getName()));
        tvRahu8.setText(replace(pashchatyaDrishtiList.get(7).get(7).getName()));
        tvKetu8.setText(replace(pashchatyaDrishtiList.get(7).get(8).getName()));
        tvUranus8.setText(replace(pashchatyaDrishtiList.get(7).get(9).getName()));
        tvNeptune8.setText(replace(pashchatyaDrishtiList.get(7).get(10).getName()));
        tvPluto8.setText(replace(pashchatyaDrishtiList.get(7).get(11).getName()));

        tvSun9.setText(replace(pashchatyaDrishtiList.get(8).get(0).getName()));
        tvMoon9.setText(replace(pashchatyaDrishtiList.get(8).get(1).getName()));
        tvMars9.setText(replace(pashchatyaDrishtiList.get(8).get(2).getName()));
        tvMercury9.setText(replace(pashchatyaDrishtiList.get(8).get(3).getName()));
        tvJupiter9.setText(replace(pashchatyaDrishtiList.get(8).get(4).getName()));
        tvVenus9.setText(replace(pashchatyaDrishtiList.get(8).get(5).getName()));
        tvSaturn9.setText(replace(pashchatyaDrishtiList.get(8).get(6).getName()));
        tvRahu9.setText(replace(pashchatyaDrishtiList.get(8).get(7).getName()));
        tvKetu9.setText(replace(pashchatyaDrishtiList.get(8).get(8).getName()));
        tvUranus9.setText(replace(pashchatyaDrishtiList.get(8).get(9).getName()));
        tvNeptune9.setText(replace(pashchatyaDrishtiList.get(8).get(10).getName()));
        tvPluto9.setText(replace(pashchatyaDrishtiList.get(8).get(11).getName()));

        tvSun10.setText(replace(pashchatyaDrishtiList.get(9).get(0).getName()));
        tvMoon10.setText(replace(pashchatyaDrishtiList.get(9).get(1).getName()));
        tvMars10.setText(replace(pashchatyaDrishtiList.get(9).get(2).getName()));
        tvMercury10.setText(replace(pashchatyaDrishtiList.get(9).get(3).getName()));
        tvJupiter10.setText(replace(pashchatyaDrishtiList.get(9).get(4).getName()));
        tvVenus10.setText(replace(pashchatyaDrishtiList.get(9).get(5).getName()));
        tvSaturn10.setText(replace(pashchatyaDrishtiList.get(9).get(6).getName()));
        tvRahu10.setText(replace(pashchatyaDrishtiList.get(9).get(7).getName()));
        tvKetu10.setText(replace(pashchatyaDrishtiList.get(9).get(8).getName()));
        tvUranus10.setText(replace(pashchatyaDrishtiList.get(9).get(9).getName()));
        tvNeptune10.setText(replace(pashchatyaDrishtiList.get(9).get(10).getName()));
        tvPluto10.setText(replace(pashchatyaDrishtiList.get(9).get(11).getName()));

        tvSun11.setText(replace(pashchatyaDrishtiList.get(10).get(0).getName()));
        tvMoon11.setText(replace(pashchatyaDrishtiList.get(10).get(1).getName()));
        tvMars11.setText(replace(pashchatyaDrishtiList.get(10).get(2).getName()));
        tvMercury11.setText(replace(pashchatyaDrishtiList.get(10).get(3).getName()));
        tvJupiter11.setText(replace(pashchatyaDrishtiList.get(10).get(4).getName()));
        tvVenus11.setText(replace(pashchatyaDrishtiList.get(10).get(5).getName()));
        tvSaturn11.setText(replace(pashchatyaDrishtiList.get(10).get(6).getName()));
        tvRahu11.setText(replace(pashchatyaDrishtiList.get(10).get(7).getName()));
        tvKetu11.setText(replace(pashchatyaDrishtiList.get(10).get(8).getName()));
        tvUranus11.setText(replace(pashchatyaDrishtiList.get(10).get(9).getName()));
        tvNeptune11.setText(replace(pashchatyaDrishtiList.get(10).get(10).getName()));
        tvPluto11.setText(replace(pashchatyaDrishtiList.get(10).get(11).getName()));

        // The last row is outer index 11, the highest outer index read, which is why the outer
        // list needs at least 12 entries.
        tvSun12.setText(replace(pashchatyaDrishtiList.get(11).get(0).getName()));
        tvMoon12.setText(replace(pashchatyaDrishtiList.get(11).get(1).getName()));
        tvMars12.setText(replace(pashchatyaDrishtiList.get(11).get(2).getName()));
        tvMercury12.setText(replace(pashchatyaDrishtiList.get(11).get(3).getName()));
        tvJupiter12.setText(replace(pashchatyaDrishtiList.get(11).get(4).getName()));
        tvVenus12.setText(replace(pashchatyaDrishtiList.get(11).get(5).getName()));
        tvSaturn12.setText(replace(pashchatyaDrishtiList.get(11).get(6).getName()));
        tvRahu12.setText(replace(pashchatyaDrishtiList.get(11).get(7).getName()));
        tvKetu12.setText(replace(pashchatyaDrishtiList.get(11).get(8).getName()));
        tvUranus12.setText(replace(pashchatyaDrishtiList.get(11).get(9).getName()));
        tvNeptune12.setText(replace(pashchatyaDrishtiList.get(11).get(10).getName()));
        // get(11).get(11) is the final cell. Entries beyond index 11 in either list are never
        // displayed.
        tvPluto12.setText(replace(pashchatyaDrishtiList.get(11).get(11).getName()));

    }


    /**
     * Looks up every cell view by its layout id and stores it in the matching field, 144 lookups
     * in all. The lookups are independent of each other, so the order of the blocks does not
     * matter. If an id is missing from the inflated layout, findViewById returns null for that
     * field, and the later setText on it throws NullPointerException.
     */
    void init(View view) {

        // The Sun column uses ids txtSun1 to txtSun12, which map to grid rows 1 to 12, that is,
        // outer indices 0 to 11 in setTable.
        tvSun1 = view.findViewById(R.id.txtSun1);
        tvSun2 = view.findViewById(R.id.txtSun2);
        tvSun3 = view.findViewById(R.id.txtSun3);
        tvSun4 = view.findViewById(R.id.txtSun4);
        tvSun5 = view.findViewById(R.id.txtSun5);
        tvSun6 = view.findViewById(R.id.txtSun6);
        tvSun7 = view.findViewById(R.id.txtSun7);
        tvSun8 = view.findViewById(R.id.txtSun8);
        tvSun9 = view.findViewById(R.id.txtSun9);
        tvSun10 = view.findViewById(R.id.txtSun10);
        tvSun11 = view.findViewById(R.id.txtSun11);
        tvSun12 = view.findViewById(R.id.txtSun12);

        // The Moon column is inner index 1 in setTable. Its ids follow the same txtPlanetN pattern
        // as every other column.
        tvMoon1 = view.findViewById(R.id.txtMoon1);
        tvMoon2 = view.findViewById(R.id.txtMoon2);
        tvMoon3 = view.findViewById(R.id.txtMoon3);
        tvMoon4 = view.findViewById(R.id.txtMoon4);
        tvMoon5 = view.findViewById(R.id.txtMoon5);
        tvMoon6 = view.findViewById(R.id.txtMoon6);
        tvMoon7 = view.findViewById(R.id.txtMoon7);
        tvMoon8 = view.findViewById(R.id.txtMoon8);
        tvMoon9 = view.findViewById(R.id.txtMoon9);
        tvMoon10 = view.findViewById(R.id.txtMoon10);
        tvMoon11 = view.findViewById(R.id.txtMoon11);
        tvMoon12 = view.findViewById(R.id.txtMoon12);

        tvMars1 = view.findViewById(R.id.txtMars1);
        tvMars2 = view.findViewById(R.id.txtMars2);
        tvMars3 = view.findViewById(R.id.txtMars3);
        tvMars4 = view.findViewById(R.id.txtMars4);
        tvMars5 = view.findViewById(R.id.txtMars5);
        tvMars6 = view.findViewById(R.id.txtMars6);
        tvMars7 = view.findViewById(R.id.txtMars7);
        tvMars8 = view.findViewById(R.id.txtMars8);
        tvMars9 = view.findViewById(R.id.txtMars9);
        tvMars10 = view.findViewById(R.id.txtMars10);
        tvMars11 = view.findViewById(R.id.txtMars11);
        tvMars12 = view.findViewById(R.id.txtMars12);

        tvMercury1 = view.findViewById(R.id.txtMercury1);
        tvMercury2 = view.findViewById(R.id.txtMercury2);
        tvMercury3 = view.findViewById(R.id.txtMercury3);
        tvMercury4 = view.findViewById(R.id.txtMercury4);
        tvMercury5 = view.findViewById(R.id.txtMercury5);
        tvMercury6 = view.findViewById(R.id.txtMercury6);
        tvMercury7 = view.findViewById(R.id.txtMercury7);
        tvMercury8 = view.findViewById(R.id.txtMercury8);
        tvMercury9 = view.findViewById(R.id.txtMercury9);
        tvMercury10 = view.findViewById(R.id.txtMercury10);
        tvMercury11 = view.findViewById(R.id.txtMercury11);
        tvMercury12 = view.findViewById(R.id.txtMercury12);

        tvJupiter1 = view.findViewById(R.id.txtJupiter1);
        tvJupiter2 = view.findViewById(R.id.txtJupiter2);
        tvJupiter3 = view.findViewById(R.id.txtJupiter3);
        tvJupiter4 = view.findViewById(R.id.txtJupiter4);
        tvJupiter5 = view.findViewById(R.id.txtJupiter5);
        tvJupiter6 = view.findViewById(R.id.txtJupiter6);
        tvJupiter7 = view.findViewById(R.id.txtJupiter7);
        tvJupiter8 = view.findViewById(R.id.txtJupiter8);
        tvJupiter9 = view.findViewById(R.id.txtJupiter9);
        tvJupiter10 = view.findViewById(R.id.txtJupiter10);
        tvJupiter11 = view.findViewById(R.id.txtJupiter11);
        tvJupiter12 = view.findViewById(R.id.txtJupiter12);

        tvVenus1 = view.findViewById(R.id.txtVenus1);
        tvVenus2 = view.findViewById(R.id.txtVenus2);
        tvVenus3 = view.findViewById(R.id.txtVenus3);
        tvVenus4 = view.findViewById(R.id.txtVenus4);
        tvVenus5 = view.findViewById(R.id.txtVenus5);
        tvVenus6 = view.findViewById(R.id.txtVenus6);
        tvVenus7 = view.findViewById(R.id.txtVenus7);
        tvVenus8 = view.findViewById(R.id.txtVenus8);
        tvVenus9 = view.findViewById(R.id.txtVenus9);
        tvVenus10 = view.findViewById(R.id.txtVenus10);
        tvVenus11 = view.findViewById(R.id.txtVenus11);
        tvVenus12 = view.findViewById(R.id.txtVenus12);

        tvSaturn1 = view.findViewById(R.id.txtSaturn1);
        tvSaturn2 = view.findViewById(R.id.txtSaturn2);
        tvSaturn3 = view.findViewById(R.id.txtSaturn3);
        tvSaturn4 = view.findViewById(R.id.txtSaturn4);
        tvSaturn5 = view.findViewById(R.id.txtSaturn5);
        tvSaturn6 = view.findViewById(R.id.txtSaturn6);
        tvSaturn7 = view.findViewById(R.id.txtSaturn7);
        tvSaturn8 = view.findViewById(R.id.txtSaturn8);
        tvSaturn9 = view.findViewById(R.id.txtSaturn9);
        tvSaturn10 = view.findViewById(R.id.txtSaturn10);
        tvSaturn11 = view.findViewById(R.id.txtSaturn11);
        tvSaturn12 = view.findViewById(R.id.txtSaturn12);

        tvRahu1 = view.findViewById(R.id.txtRahu1);
        tvRahu2 = view.findViewById(R.id.txtRahu2);
        tvRahu3 = view.findViewById(R.id.txtRahu3);
        tvRahu4 = view.findViewById(R.id.txtRahu4);
        tvRahu5 = view.findViewById(R.id.txtRahu5);
        tvRahu6 = view.findViewById(R.id.txtRahu6);
        tvRahu7 = view.findViewById(R.id.txtRahu7);
        tvRahu8 = view.findViewById(R.id.txtRahu8);
        tvRahu9 = view.findViewById(R.id.txtRahu9);
        tvRahu10 = view.findViewById(R.id.txtRahu10);
        tvRahu11 = view.findViewById(R.id.txtRahu11);
        tvRahu12 = view.findViewById(R.id.txtRahu12);

        tvKetu1 = view.findViewById(R.id.txtKetu1);
        tvKetu2 = view.findViewById(R.id.txtKetu2);
        tvKetu3 = view.findViewById(R.id.txtKetu3);
        tvKetu4 = view.findViewById(R.id.txtKetu4);
        tvKetu5 = view.findViewById(R.id.txtKetu5);
        tvKetu6 = view.findViewById(R.id.txtKetu6);
        tvKetu7 = view.findViewById(R.id.txtKetu7);
        tvKetu8 = view.findViewById(R.id.txtKetu8);
        tvKetu9 = view.findViewById(R.id.txtKetu9);
        tvKetu10 = view.findViewById(R.id.txtKetu10);
        tvKetu11 = view.findViewById(R.id.txtKetu11);
        tvKetu12 = view.findViewById(R.id.txtKetu12);

        // The Uranus fields bind to ids spelled txtUrenus1 to txtUrenus12. The layout ids and
        // these references must keep that same spelling for the lookup to succeed.
        tvUranus1 = view.findViewById(R.id.txtUrenus1);
        tvUranus2 = view.findViewById(R.id.txtUrenus2);
        tvUranus3 = view.findViewById(R.id.txtUrenus3);
        tvUranus4 = view.findViewById(R.id.txtUrenus4);
        tvUranus5 = view.findViewById(R.id.txtUrenus5);
        tvUranus6 = view.findViewById(R.id.txtUrenus6);
        tvUranus7 = view.findViewById(R.id.txtUrenus7);
        tvUranus8 = view.findViewById(R.id.txtUrenus8);
        tvUranus9 = view.findViewById(R.id.txtUrenus9);
        tvUranus10 = view.findViewById(R.id.txtUrenus10);
        tvUranus11 = view.findViewById(R.id.txtUrenus11);
        tvUranus12 = view.findViewById(R.id.txtUrenus12);




        // The Neptune column is inner index 10 in setTable.
        tvNeptune1 = view.findViewById(R.id.txtNeptune1);
        tvNeptune2 = view.findViewById(R.id.txtNeptune2);
        tvNeptune3 = view.findViewById(R.id.txtNeptune3);
        tvNeptune4 = view.findViewById(R.id.txtNeptune4);
        tvNeptune5 = view.findViewById(R.id.txtNeptune5);
        tvNeptune6 = view.findViewById(R.id.txtNeptune6);
        tvNeptune7 = view.findViewById(R.id.txtNeptune7);
        tvNeptune8 = view.findViewById(R.id.txtNeptune8);
        tvNeptune9 = view.findViewById(R.id.txtNeptune9);
        tvNeptune10 = view.findViewById(R.id.txtNeptune10);
        tvNeptune11 = view.findViewById(R.id.txtNeptune11);
        tvNeptune12 = view.findViewById(R.id.txtNeptune12);

        // The Pluto column is inner index 11 in setTable, the last entry of each inner list.
        tvPluto1 = view.findViewById(R.id.txtPluto1);
        tvPluto2 = view.findViewById(R.id.txtPluto2);
        tvPluto3 = view.findViewById(R.id.txtPluto3);
        tvPluto4 = view.findViewById(R.id.txtPluto4);
        tvPluto5 = view.findViewById(R.id.txtPluto5);
        tvPluto6 = view.findViewById(R.id.txtPluto6);
        tvPluto7 = view.findViewById(R.id.txtPluto7);
        tvPluto8 = view.findViewById(R.id.txtPluto8);
        tvPluto9 = view.findViewById(R.id.txtPluto9);
        tvPluto10 = view.findViewById(R.id.txtPluto10);
        tvPluto11 = view.findViewById(R.id.txtPluto11);
        tvPluto12 = view.findViewById(R.id.txtPluto12);


    }


    /**
     * Maps one cell value to its display label. The exact empty string gives "--". Otherwise the
     * string is trimmed, parsed as a decimal int n, and entry n-1 of west_aspect_arr is returned,
     * so values are 1-based. Example: " 3 " is not empty, trims to "3", parses to 3, and returns
     * west_aspect_arr[2].
     */
    String replace(String house) {
        // Input must be "" or a positive integer string, optionally padded with spaces, no larger
        // than the array length. A string of only spaces is not equal to "", trims to "", and
        // parseInt throws NumberFormatException. A null value throws NullPointerException at
        // equalsIgnoreCase. The values 0, negative numbers, or numbers above the array length
        // throw ArrayIndexOutOfBoundsException.
        return !house.equalsIgnoreCase("") ? west_aspect_arr[Integer.parseInt(house.trim()) - 1] : "--";
    }

}
