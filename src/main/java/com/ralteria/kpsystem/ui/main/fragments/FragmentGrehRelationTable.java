/*
 * Fills a twelve-row, six-column table from the shared model in AppConstants.kpModel, turning the
 * planet codes in each cell's text into localized planet names. onCreateView inflates the layout,
 * takes the model's GrahBhaavTable4 list and builds planetNames. It then calls init to bind the 72
 * cell TextViews and the legend note, and setTableValues to write every cell through replace. All
 * of these fields are set during onCreateView and read only afterwards, so replace and
 * setTableValues depend on that call order. The model is read once per view creation, so a later
 * change to it appears only when the view is created again.
 */
package com.ralteria.kpsystem.ui.main.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.data.SharedPreferenceManager;
import com.ralteria.kpsystem.data.models.GrahBhaavTable4;
import com.ralteria.kpsystem.utils.AppConstants;

import java.util.List;

public class FragmentGrehRelationTable extends Fragment {


    /**
     * Localized names for each planet plus lagnaName. init assigns them again every time the view
     * is created with a model present, and until then they are null.
     */
    String sunName, moonName, jupiterName, ketuName, saturnName, rahuName, marsName, mercuryName, venusName, lagnaName, uranusName, neptuneName, plutoName;

    /**
     * Holds the list object the model holds. It stays null until onCreateView finds a model.
     */
    List<GrahBhaavTable4> grahBhaavTable4;

    /**
     * Legend line for the table. init chooses its HTML text by the selected language.
     */
    TextView txtNote;

    /**
     * Field names put the column first, but init binds each field to a layout id with the numbers
     * swapped: tvCol1Row2 gets txtRow1Col2. So an id's Row number is the table column and its Col
     * number is the table row.
     */
    TextView tvCol1Row1, tvCol1Row2, tvCol1Row3, tvCol1Row4, tvCol1Row5, tvCol1Row6, tvCol1Row7, tvCol1Row8, tvCol1Row9, tvCol1Row10, tvCol1Row11, tvCol1Row12;
    TextView tvCol2Row1, tvCol2Row2, tvCol2Row3, tvCol2Row4, tvCol2Row5, tvCol2Row6, tvCol2Row7, tvCol2Row8, tvCol2Row9, tvCol2Row10, tvCol2Row11, tvCol2Row12;
    TextView tvCol3Row1, tvCol3Row2, tvCol3Row3, tvCol3Row4, tvCol3Row5, tvCol3Row6, tvCol3Row7, tvCol3Row8, tvCol3Row9, tvCol3Row10, tvCol3Row11, tvCol3Row12;
    TextView tvCol4Row1, tvCol4Row2, tvCol4Row3, tvCol4Row4, tvCol4Row5, tvCol4Row6, tvCol4Row7, tvCol4Row8, tvCol4Row9, tvCol4Row10, tvCol4Row11, tvCol4Row12;
    TextView tvCol5Row1, tvCol5Row2, tvCol5Row3, tvCol5Row4, tvCol5Row5, tvCol5Row6, tvCol5Row7, tvCol5Row8, tvCol5Row9, tvCol5Row10, tvCol5Row11, tvCol5Row12;
    TextView tvCol6Row1, tvCol6Row2, tvCol6Row3, tvCol6Row4, tvCol6Row5, tvCol6Row6, tvCol6Row7, tvCol6Row8, tvCol6Row9, tvCol6Row10, tvCol6Row11, tvCol6Row12;
    /**
     * Index d - 1 holds the name for code digit d, and indexes 9, 10 and 11 hold the names for
     * "@@", "%%" and "**". replace reads exactly these twelve slots.
     */
    String[] planetNames;

    /**
     * The framework recreates fragments through this no-argument constructor, so all data comes
     * from AppConstants.kpModel rather than from arguments.
     */
    public FragmentGrehRelationTable() {
        // Required empty public constructor
    }


    /**
     * Runs on each view creation, including recreation after a configuration change, and rebinds
     * every field to the new view each time. attachToRoot is false because the fragment manager
     * attaches the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_greh_relation_table_tab4, container, false);


        // Without a model nothing is bound or filled. The inflated layout is returned with its
        // default text, and the TextView fields and planetNames stay null.
        if (AppConstants.kpModel != null) {


            // If the model exists but this list is null, setTableValues throws a
            // NullPointerException on its first get call.
            grahBhaavTable4 = AppConstants.kpModel.grahBhaavTable4;

            // The array order fixes the code mapping: sun, moon, mars, mercury, jupiter, venus,
            // saturn, rahu and ketu for digits 1 to 9, then uranus, neptune and pluto. The lagna
            // name has no slot, so no code can produce it.
            planetNames = new String[]{getString(R.string.kundli_sun),
                    getString(R.string.kundli_mon),
                    getString(R.string.kundli_mar),
                    getString(R.string.kundli_mer),
                    getString(R.string.kundli_jup),
                    getString(R.string.kundli_ven),
                    getString(R.string.kundli_sat),
                    getString(R.string.kundli_rah),
                    getString(R.string.kundli_ket),
                    getString(R.string.kundli_urenus),
                    getString(R.string.kundli_neptune),
                    getString(R.string.kundli_pluto)};

            // init() must run before setTableValues() because it binds the TextViews that are
            // written there. planetNames is already set at this point, as replace() requires.
            init(view);
            setTableValues();
        }


        return view;

    }

    /**
     * Needs at least 12 entries in grahBhaavTable4, or get() throws IndexOutOfBoundsException.
     * Extra entries are ignored. Entry i fills row i + 1, and every field read here must be
     * non-null because replace() dereferences it.
     */
    void setTableValues() {

        /* set greh name*/
        tvCol1Row1.setText(replace(grahBhaavTable4.get(0).bhavNakPlanet));
        // Row 1 continues with the other five fields of entry 0. Every row keeps the same
        // field-to-column order: bhavNakPlanet, bhaavPlanet, bhaavLord, bhavLordNakPlanet,
        // bhaavNakLord, sight. Changing a column means editing the same position in all twelve
        // blocks.
        tvCol2Row1.setText(replace(grahBhaavTable4.get(0).bhaavPlanet));
        tvCol3Row1.setText(replace(grahBhaavTable4.get(0).bhaavLord));
        tvCol4Row1.setText(replace(grahBhaavTable4.get(0).bhavLordNakPlanet));
        tvCol5Row1.setText(replace(grahBhaavTable4.get(0).bhaavNakLord));
        tvCol6Row1.setText(replace(grahBhaavTable4.get(0).sight));

        // Row 2 uses entry 1. If a block used an index other than its row minus one, one entry
        // would be shown twice and another dropped.
        tvCol1Row2.setText(replace(grahBhaavTable4.get(1).bhavNakPlanet));
        tvCol2Row2.setText(replace(grahBhaavTable4.get(1).bhaavPlanet));
        tvCol3Row2.setText(replace(grahBhaavTable4.get(1).bhaavLord));
        tvCol4Row2.setText(replace(grahBhaavTable4.get(1).bhavLordNakPlanet));
        tvCol5Row2.setText(replace(grahBhaavTable4.get(1).bhaavNakLord));
        tvCol6Row2.setText(replace(grahBhaavTable4.get(1).sight));

        tvCol1Row3.setText(replace(grahBhaavTable4.get(2).bhavNakPlanet));
        tvCol2Row3.setText(replace(grahBhaavTable4.get(2).bhaavPlanet));
        tvCol3Row3.setText(replace(grahBhaavTable4.get(2).bhaavLord));
        tvCol4Row3.setText(replace(grahBhaavTable4.get(2).bhavLordNakPlanet));
        tvCol5Row3.setText(replace(grahBhaavTable4.get(2).bhaavNakLord));
        tvCol6Row3.setText(replace(grahBhaavTable4.get(2).sight));

        tvCol1Row4.setText(replace(grahBhaavTable4.get(3).bhavNakPlanet));
        tvCol2Row4.setText(replace(grahBhaavTable4.get(3).bhaavPlanet));
        tvCol3Row4.setText(replace(grahBhaavTable4.get(3).bhaavLord));
        tvCol4Row4.setText(replace(grahBhaavTable4.get(3).bhavLordNakPlanet));
        tvCol5Row4.setText(replace(grahBhaavTable4.get(3).bhaavNakLord));
        tvCol6Row4.setText(replace(grahBhaavTable4.get(3).sight));

        tvCol1Row5.setText(replace(grahBhaavTable4.get(4).bhavNakPlanet));
        tvCol2Row5.setText(replace(grahBhaavTable4.get(4).bhaavPlanet));
        tvCol3Row5.setText(replace(grahBhaavTable4.get(4).bhaavLord));
        tvCol4Row5.setText(replace(grahBhaavTable4.get(4).bhavLordNakPlanet));
        tvCol5Row5.setText(replace(grahBhaavTable4.get(4).bhaavNakLord));
        tvCol6Row5.setText(replace(grahBhaavTable4.get(4).sight));

        tvCol1Row6.setText(replace(grahBhaavTable4.get(5).bhavNakPlanet));
        tvCol2Row6.setText(replace(grahBhaavTable4.get(5).bhaavPlanet));
        tvCol3Row6.setText(replace(grahBhaavTable4.get(5).bhaavLord));
        tvCol4Row6.setText(replace(grahBhaavTable4.get(5).bhavLordNakPlanet));
        tvCol5Row6.setText(replace(grahBhaavTable4.get(5).bhaavNakLord));
        tvCol6Row6.setText(replace(grahBhaavTable4.get(5).sight));

        // Every cell goes through replace on its own. A field with no codes, such as an empty
        // string, is shown unchanged.
        tvCol1Row7.setText(replace(grahBhaavTable4.get(6).bhavNakPlanet));
        tvCol2Row7.setText(replace(grahBhaavTable4.get(6).bhaavPlanet));
        tvCol3Row7.setText(replace(grahBhaavTable4.get(6).bhaavLord));
        tvCol4Row7.setText(replace(grahBhaavTable4.get(6).bhavLordNakPlanet));
        tvCol5Row7.setText(replace(grahBhaavTable4.get(6).bhaavNakLord));
        tvCol6Row7.setText(replace(grahBhaavTable4.get(6).sight));

        tvCol1Row8.setText(replace(grahBhaavTable4.get(7).bhavNakPlanet));
        tvCol2Row8.setText(replace(grahBhaavTable4.get(7).bhaavPlanet));
        tvCol3Row8.setText(replace(grahBhaavTable4.get(7).bhaavLord));
        tvCol4Row8.setText(replace(grahBhaavTable4.get(7).bhavLordNakPlanet));
        tvCol5Row8.setText(replace(grahBhaavTable4.get(7).bhaavNakLord));
        tvCol6Row8.setText(replace(grahBhaavTable4.get(7).sight));

        tvCol1Row9.setText(replace(grahBhaavTable4.get(8).bhavNakPlanet));
        tvCol2Row9.setText(replace(grahBhaavTable4.get(8).bhaavPlanet));
        tvCol3Row9.setText(replace(grahBhaavTable4.get(8).bhaavLord));
        tvCol4Row9.setText(replace(grahBhaavTable4.get(8).bhavLordNakPlanet));
        tvCol5Row9.setText(replace(grahBhaavTable4.get(8).bhaavNakLord));
        tvCol6Row9.setText(replace(grahBhaavTable4.get(8).sight));

        tvCol1Row10.setText(replace(grahBhaavTable4.get(9).bhavNakPlanet));
        tvCol2Row10.setText(replace(grahBhaavTable4.get(9).bhaavPlanet));
        tvCol3Row10.setText(replace(grahBhaavTable4.get(9).bhaavLord));
        tvCol4Row10.setText(replace(grahBhaavTable4.get(9).bhavLordNakPlanet));
        tvCol5Row10.setText(replace(grahBhaavTable4.get(9).bhaavNakLord));
        tvCol6Row10.setText(replace(grahBhaavTable4.get(9).sight));

        tvCol1Row11.setText(replace(grahBhaavTable4.get(10).bhavNakPlanet));
        tvCol2Row11.setText(replace(grahBhaavTable4.get(10).bhaavPlanet));
        tvCol3Row11.setText(replace(grahBhaavTable4.get(10).bhaavLord));
        tvCol4Row11.setText(replace(grahBhaavTable4.get(10).bhavLordNakPlanet));
        tvCol5Row11.setText(replace(grahBhaavTable4.get(10).bhaavNakLord));
        tvCol6Row11.setText(replace(grahBhaavTable4.get(10).sight));

        // Row 12, from entry 11, is the last row the layout offers. No loop or list size decides
        // how many rows are shown.
        tvCol1Row12.setText(replace(grahBhaavTable4.get(11).bhavNakPlanet));
        tvCol2Row12.setText(replace(grahBhaavTable4.get(11).bhaavPlanet));
        tvCol3Row12.setText(replace(grahBhaavTable4.get(11).bhaavLord));
        tvCol4Row12.setText(replace(grahBhaavTable4.get(11).bhavLordNakPlanet));
        tvCol5Row12.setText(replace(grahBhaavTable4.get(11).bhaavNakLord));
        tvCol6Row12.setText(replace(grahBhaavTable4.get(11).sight));


    }

    /**
     * Called only from onCreateView while the fragment is attached, which getString needs to reach
     * resources. It reads strings, sets the legend and binds the 72 TextViews, but writes no cell
     * text.
     */
    void init(View view) {

        // These names come from the same resources as planetNames. lagnaName is the only one
        // without a code in replace().
        sunName = getString(R.string.kundli_sun);
        moonName = getString(R.string.kundli_mon);
        marsName = getString(R.string.kundli_mar);
        mercuryName = getString(R.string.kundli_mer);
        jupiterName = getString(R.string.kundli_jup);
        venusName = getString(R.string.kundli_ven);
        saturnName = getString(R.string.kundli_sat);
        rahuName = getString(R.string.kundli_rah);
        ketuName = getString(R.string.kundli_ket);
        lagnaName = getString(R.string.kundli_lgn);
        uranusName = getString(R.string.kundli_urenus);
        neptuneName = getString(R.string.kundli_neptune);
        plutoName = getString(R.string.kundli_pluto);


        // findViewById returns null when the inflated layout lacks this id, and the setText calls
        // below would then throw.
        txtNote = view.findViewById(R.id.txtTabContentNames);
        // Language 1 gets a seven-part legend that starts with kp_house and ends with np_fullform
        // and ap_fullform. Every other value gets six parts ending with nl_fullform and
        // asp_fullform. The four parts from ng_fullform to naklord_houselord_greh_rel_fullform are
        // the same in both. The parts are joined with ", " and parsed as HTML, so markup inside
        // the string resources is rendered as styling.
        if (SharedPreferenceManager.getSelectedLangauge() == 1) {
            txtNote.setText(Html.fromHtml(getString(R.string.kp_house) + ", " + getString(R.string.ng_fullform) + ", " + getString(R.string.ph_fullform)
                    + ", " + getString(R.string.hl2_fullform) + ", " + getString(R.string.naklord_houselord_greh_rel_fullform)

                    + ", " + getString(R.string.np_fullform) + ", " + getString(R.string.ap_fullform)));

        } else {
            // Any language value other than 1 lands here.
            txtNote.setText(Html.fromHtml(getString(R.string.ng_fullform) + ", " + getString(R.string.ph_fullform)
                    + ", " + getString(R.string.hl2_fullform) + ", " + getString(R.string.naklord_houselord_greh_rel_fullform)

                    + ", " + getString(R.string.nl_fullform) + ", " + getString(R.string.asp_fullform)));

        }


        // Column 1 fields, rows 1 to 12. Each group below binds one column, with a blank line
        // between rows 1-6 and 7-12.
        tvCol1Row1 = view.findViewById(R.id.txtRow1Col1);
        tvCol1Row2 = view.findViewById(R.id.txtRow1Col2);
        tvCol1Row3 = view.findViewById(R.id.txtRow1Col3);
        tvCol1Row4 = view.findViewById(R.id.txtRow1Col4);
        tvCol1Row5 = view.findViewById(R.id.txtRow1Col5);
        tvCol1Row6 = view.findViewById(R.id.txtRow1Col6);

        tvCol1Row7 = view.findViewById(R.id.txtRow1Col7);
        tvCol1Row8 = view.findViewById(R.id.txtRow1Col8);
        tvCol1Row9 = view.findViewById(R.id.txtRow1Col9);
        tvCol1Row10 = view.findViewById(R.id.txtRow1Col10);
        tvCol1Row11 = view.findViewById(R.id.txtRow1Col11);
        tvCol1Row12 = view.findViewById(R.id.txtRow1Col12);

        // Column 2 uses ids txtRow2Col1 to txtRow2Col12, and the same pattern repeats through
        // column 6.
        tvCol2Row1 = view.findViewById(R.id.txtRow2Col1);
        tvCol2Row2 = view.findViewById(R.id.txtRow2Col2);
        tvCol2Row3 = view.findViewById(R.id.txtRow2Col3);
        tvCol2Row4 = view.findViewById(R.id.txtRow2Col4);
        tvCol2Row5 = view.findViewById(R.id.txtRow2Col5);
        tvCol2Row6 = view.findViewById(R.id.txtRow2Col6);

        tvCol2Row7 = view.findViewById(R.id.txtRow2Col7);
        tvCol2Row8 = view.findViewById(R.id.txtRow2Col8);
        tvCol2Row9 = view.findViewById(R.id.txtRow2Col9);
        tvCol2Row10 = view.findViewById(R.id.txtRow2Col10);
        tvCol2Row11 = view.findViewById(R.id.txtRow2Col11);
        tvCol2Row12 = view.findViewById(R.id.txtRow2Col12);

        tvCol3Row1 = view.findViewById(R.id.txtRow3Col1);
        tvCol3Row2 = view.findViewById(R.id.txtRow3Col2);
        tvCol3Row3 = view.findViewById(R.id.txtRow3Col3);
        tvCol3Row4 = view.findViewById(R.id.txtRow3Col4);
        tvCol3Row5 = view.findViewById(R.id.txtRow3Col5);
        tvCol3Row6 = view.findViewById(R.id.txtRow3Col6);

        tvCol3Row7 = view.findViewById(R.id.txtRow3Col7);
        tvCol3Row8 = view.findViewById(R.id.txtRow3Col8);
        tvCol3Row9 = view.findViewById(R.id.txtRow3Col9);
        tvCol3Row10 = view.findViewById(R.id.txtRow3Col10);
        tvCol3Row11 = view.findViewById(R.id.txtRow3Col11);
        tvCol3Row12 = view.findViewById(R.id.txtRow3Col12);

        tvCol4Row1 = view.findViewById(R.id.txtRow4Col1);
        tvCol4Row2 = view.findViewById(R.id.txtRow4Col2);
        tvCol4Row3 = view.findViewById(R.id.txtRow4Col3);
        tvCol4Row4 = view.findViewById(R.id.txtRow4Col4);
        tvCol4Row5 = view.findViewById(R.id.txtRow4Col5);
        tvCol4Row6 = view.findViewById(R.id.txtRow4Col6);

        tvCol4Row7 = view.findViewById(R.id.txtRow4Col7);
        tvCol4Row8 = view.findViewById(R.id.txtRow4Col8);
        tvCol4Row9 = view.findViewById(R.id.txtRow4Col9);
        tvCol4Row10 = view.findViewById(R.id.txtRow4Col10);
        tvCol4Row11 = view.findViewById(R.id.txtRow4Col11);
        tvCol4Row12 = view.findViewById(R.id.txtRow4Col12);

        tvCol5Row1 = view.findViewById(R.id.txtRow5Col1);
        tvCol5Row2 = view.findViewById(R.id.txtRow5Col2);
        tvCol5Row3 = view.findViewById(R.id.txtRow5Col3);
        tvCol5Row4 = view.findViewById(R.id.txtRow5Col4);
        tvCol5Row5 = view.findViewById(R.id.txtRow5Col5);
        tvCol5Row6 = view.findViewById(R.id.txtRow5Col6);

        tvCol5Row7 = view.findViewById(R.id.txtRow5Col7);
        tvCol5Row8 = view.findViewById(R.id.txtRow5Col8);
        tvCol5Row9 = view.findViewById(R.id.txtRow5Col9);
        tvCol5Row10 = view.findViewById(R.id.txtRow5Col10);
        tvCol5Row11 = view.findViewById(R.id.txtRow5Col11);
        tvCol5Row12 = view.findViewById(R.id.txtRow5Col12);

        // Column 6 holds the sight field in setTableValues. These are the last fields bound, and
        // setTableValues runs only after init returns.
        tvCol6Row1 = view.findViewById(R.id.txtRow6Col1);
        tvCol6Row2 = view.findViewById(R.id.txtRow6Col2);
        tvCol6Row3 = view.findViewById(R.id.txtRow6Col3);
        tvCol6Row4 = view.findViewById(R.id.txtRow6Col4);
        tvCol6Row5 = view.findViewById(R.id.txtRow6Col5);
        tvCol6Row6 = view.findViewById(R.id.txtRow6Col6);

        tvCol6Row7 = view.findViewById(R.id.txtRow6Col7);
        tvCol6Row8 = view.findViewById(R.id.txtRow6Col8);
        tvCol6Row9 = view.findViewById(R.id.txtRow6Col9);
        tvCol6Row10 = view.findViewById(R.id.txtRow6Col10);
        tvCol6Row11 = view.findViewById(R.id.txtRow6Col11);
        tvCol6Row12 = view.findViewById(R.id.txtRow6Col12);


    }

    // Turns the planet codes (digits 1-9, "@@", "%%", "**") into planet names and drops "--"
    String replace(String text) {
        // The order of these calls matters. Digits run first, then the two-character codes, and
        // "--" is removed last. A replacement name is scanned by every later call, so a name
        // containing a digit, "@@", "%%", "**" or "--" would be rewritten again. Each digit d maps
        // to planetNames[d - 1]: for example, "13" becomes the sun name followed by the mars name,
        // and "2@@--" becomes the moon name followed by the uranus name. "0" has no mapping and is
        // left as it is, so "10" gives the sun name followed by "0". A null text throws a
        // NullPointerException before any replacement.
        return text.replace("1", planetNames[0]).replace("2", planetNames[1]).replace("3", planetNames[2])
                .replace("4", planetNames[3]).replace("5", planetNames[4]).replace("6", planetNames[5])
                .replace("7", planetNames[6]).replace("8", planetNames[7]).replace("9", planetNames[8])
                .replace("@@", planetNames[9]).replace("%%", planetNames[10]).replace("**", planetNames[11]).replace("--", "");

    }


}
