/*
 * Shows two nine-row tables and their legend notes, filled from the chart model held in
 * AppConstants.kpModel. onCreateView inflates the layout. Only when that model exists does it take
 * the model's KarakTableData and the short sign names, then call init and setTableValues. init
 * binds every cell and writes the language-dependent notes. setTableValues copies the data into
 * the cells: four values per row in the first table, one of them turned from a one-based number
 * into a sign name by getRashi, and six values per row, unchanged, in the second. The order
 * matters: init and the sign array must both be ready before setTableValues runs.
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
import com.ralteria.kpsystem.data.models.KarakTableData;
import com.ralteria.kpsystem.utils.AppConstants;

/**
 * Keeps one TextView field per cell of both tables, so a change of row or column count needs new
 * fields, new bindings in init and new assignments in setTableValues together.
 */
public class FragmentGrehKarakTable extends Fragment {

    /**
     * Cells of the first table. init binds a field named ColNRowM to the layout id RowNColM, so
     * the field's column number is the id's Row number; for example tvCol2Row3 is bound to
     * txtTab1Row2Col3.
     */
    TextView tvCol1Row1;
    TextView tvCol2Row1;
    TextView tvCol3Row1;
    TextView tvCol4Row1;
    TextView tvCol1Row2;
    TextView tvCol2Row2;
    TextView tvCol3Row2;
    TextView tvCol4Row2;
    TextView tvCol1Row3;
    TextView tvCol2Row3;
    TextView tvCol3Row3;
    TextView tvCol4Row3;
    TextView tvCol1Row4;
    TextView tvCol2Row4;
    TextView tvCol3Row4;
    TextView tvCol4Row4;
    TextView tvCol1Row5;
    TextView tvCol2Row5;
    TextView tvCol3Row5;
    TextView tvCol4Row5;
    TextView tvCol1Row6;
    TextView tvCol2Row6;
    TextView tvCol3Row6;
    TextView tvCol4Row6;
    TextView tvCol1Row7;
    TextView tvCol2Row7;
    TextView tvCol3Row7;
    TextView tvCol4Row7;
    TextView tvCol1Row8;
    TextView tvCol2Row8;
    TextView tvCol3Row8;
    TextView tvCol4Row8;
    TextView tvCol1Row9;
    TextView tvCol2Row9;
    TextView tvCol3Row9;
    TextView tvCol4Row9;
    /**
     * Legend texts built in init from string resources; they depend on the selected language, not
     * on the model data.
     */
    TextView tvNote1;
    TextView tvNote2;
    /**
     * Cells of the second table, nine rows of six. They are bound with the same swap as the first
     * table; for example tvTab2Col5Row1 is bound to txtTab2Row5Col1.
     */
    TextView tvTab2Col1Row1;
    TextView tvTab2Col2Row1;
    TextView tvTab2Col3Row1;
    TextView tvTab2Col4Row1;
    TextView tvTab2Col5Row1;
    TextView tvTab2Col6Row1;
    TextView tvTab2Col1Row2;
    TextView tvTab2Col2Row2;
    TextView tvTab2Col3Row2;
    TextView tvTab2Col4Row2;
    TextView tvTab2Col5Row2;
    TextView tvTab2Col6Row2;
    TextView tvTab2Col1Row3;
    TextView tvTab2Col2Row3;
    TextView tvTab2Col3Row3;
    TextView tvTab2Col4Row3;
    TextView tvTab2Col5Row3;
    TextView tvTab2Col6Row3;
    TextView tvTab2Col1Row4;
    TextView tvTab2Col2Row4;
    TextView tvTab2Col3Row4;
    TextView tvTab2Col4Row4;
    TextView tvTab2Col5Row4;
    TextView tvTab2Col6Row4;
    TextView tvTab2Col1Row5;
    TextView tvTab2Col2Row5;
    TextView tvTab2Col3Row5;
    TextView tvTab2Col4Row5;
    TextView tvTab2Col5Row5;
    TextView tvTab2Col6Row5;
    TextView tvTab2Col1Row6;
    TextView tvTab2Col2Row6;
    TextView tvTab2Col3Row6;
    TextView tvTab2Col4Row6;
    TextView tvTab2Col5Row6;
    TextView tvTab2Col6Row6;
    TextView tvTab2Col1Row7;
    TextView tvTab2Col2Row7;
    TextView tvTab2Col3Row7;
    TextView tvTab2Col4Row7;
    TextView tvTab2Col5Row7;
    TextView tvTab2Col6Row7;
    TextView tvTab2Col1Row8;
    TextView tvTab2Col2Row8;
    TextView tvTab2Col3Row8;
    TextView tvTab2Col4Row8;
    TextView tvTab2Col5Row8;
    TextView tvTab2Col6Row8;
    TextView tvTab2Col1Row9;
    TextView tvTab2Col2Row9;
    TextView tvTab2Col3Row9;
    TextView tvTab2Col4Row9;
    TextView tvTab2Col5Row9;
    TextView tvTab2Col6Row9;
    /**
     * Heading labels whose text comes from HTML string resources rendered in init.
     */
    TextView txtslcsl1;
    TextView txtslcsl2;
    /**
     * Short sign names loaded from R.array.rashi_name_short and indexed by getRashi. The field
     * stays null when the model was absent, so getRashi may only run after onCreateView has loaded
     * it.
     */
    String[] zodiacSigns;
    /**
     * Reference to the model's karak data taken when the view is created. If AppConstants.kpModel
     * is later replaced, this field still points at the old data until the view is created again.
     */
    KarakTableData grahKarakTable;

    /**
     * The framework re-creates fragments through this no-argument constructor, so nothing is
     * passed in here; the data is read from AppConstants.kpModel in onCreateView instead.
     */
    public FragmentGrehKarakTable() {
        // Required empty public constructor
    }

    /**
     * Builds the view and fills it in one pass. There is no later refresh, so the tables show
     * whatever the model held at the moment of inflation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_greh_karak_table_tab5, container, false);
        // With no model present, nothing is bound or filled, and every cell keeps the text defined
        // in the layout.
        if(AppConstants.kpModel!=null) {
            grahKarakTable = AppConstants.kpModel.grahKarakTable;
            // The sign names must be loaded before setTableValues, because column three of the
            // first table is converted through getRashi.
            zodiacSigns = getActivity().getResources().getStringArray(R.array.rashi_name_short);
            // init has to run first, since every cell field is null until findViewById assigns it
            // and setTableValues would then fail on its first setText.
            init(root);
            setTableValues();
        }
        return root;
    }

    /**
     * This function fills each previously initialized cell of the table with the karak table data.
     */
    void setTableValues()
    {
        // Row one of the first table takes list entry 0 and writes its four fields into columns
        // one to four. Only the third goes through getRashi, so a status of "3" shows
        // zodiacSigns[2].
        tvCol1Row1.setText(grahKarakTable.grahKarakTable1.get(0).bhavadhibhav);
        tvCol2Row1.setText(grahKarakTable.grahKarakTable1.get(0).bhavadhipati);
        tvCol3Row1.setText(getRashi(grahKarakTable.grahKarakTable1.get(0).status));
        tvCol4Row1.setText(grahKarakTable.grahKarakTable1.get(0).baav);

        // Each following row reads the next fixed position. Rows one to nine always read entries 0
        // to 8, and any entries after the ninth are never displayed.
        tvCol1Row2.setText(grahKarakTable.grahKarakTable1.get(1).bhavadhibhav);
        tvCol2Row2.setText(grahKarakTable.grahKarakTable1.get(1).bhavadhipati);
        tvCol3Row2.setText(getRashi(grahKarakTable.grahKarakTable1.get(1).status));
        tvCol4Row2.setText(grahKarakTable.grahKarakTable1.get(1).baav);

        tvCol1Row3.setText(grahKarakTable.grahKarakTable1.get(2).bhavadhibhav);
        tvCol2Row3.setText(grahKarakTable.grahKarakTable1.get(2).bhavadhipati);
        tvCol3Row3.setText(getRashi(grahKarakTable.grahKarakTable1.get(2).status));
        tvCol4Row3.setText(grahKarakTable.grahKarakTable1.get(2).baav);

        tvCol1Row4.setText(grahKarakTable.grahKarakTable1.get(3).bhavadhibhav);
        tvCol2Row4.setText(grahKarakTable.grahKarakTable1.get(3).bhavadhipati);
        tvCol3Row4.setText(getRashi(grahKarakTable.grahKarakTable1.get(3).status));
        tvCol4Row4.setText(grahKarakTable.grahKarakTable1.get(3).baav);

        tvCol1Row5.setText(grahKarakTable.grahKarakTable1.get(4).bhavadhibhav);
        tvCol2Row5.setText(grahKarakTable.grahKarakTable1.get(4).bhavadhipati);
        tvCol3Row5.setText(getRashi(grahKarakTable.grahKarakTable1.get(4).status));
        tvCol4Row5.setText(grahKarakTable.grahKarakTable1.get(4).baav);

        tvCol1Row6.setText(grahKarakTable.grahKarakTable1.get(5).bhavadhibhav);
        tvCol2Row6.setText(grahKarakTable.grahKarakTable1.get(5).bhavadhipati);
        tvCol3Row6.setText(getRashi(grahKarakTable.grahKarakTable1.get(5).status));
        tvCol4Row6.setText(grahKarakTable.grahKarakTable1.get(5).baav);

        tvCol1Row7.setText(grahKarakTable.grahKarakTable1.get(6).bhavadhibhav);
        tvCol2Row7.setText(grahKarakTable.grahKarakTable1.get(6).bhavadhipati);
        tvCol3Row7.setText(getRashi(grahKarakTable.grahKarakTable1.get(6).status));
        tvCol4Row7.setText(grahKarakTable.grahKarakTable1.get(6).baav);

        tvCol1Row8.setText(grahKarakTable.grahKarakTable1.get(7).bhavadhibhav);
        tvCol2Row8.setText(grahKarakTable.grahKarakTable1.get(7).bhavadhipati);
        tvCol3Row8.setText(getRashi(grahKarakTable.grahKarakTable1.get(7).status));
        tvCol4Row8.setText(grahKarakTable.grahKarakTable1.get(7).baav);

        // Last row of the first table. It reads position 8, so the list needs at least nine
        // entries for this method to finish.
        tvCol1Row9.setText(grahKarakTable.grahKarakTable1.get(8).bhavadhibhav);
        tvCol2Row9.setText(grahKarakTable.grahKarakTable1.get(8).bhavadhipati);
        tvCol3Row9.setText(getRashi(grahKarakTable.grahKarakTable1.get(8).status));
        tvCol4Row9.setText(grahKarakTable.grahKarakTable1.get(8).baav);

        // The second table copies six fields per entry straight into its cells, with no
        // conversion, so whatever text the model holds is shown as is.
        tvTab2Col1Row1.setText(grahKarakTable.grahKarakTable2.get(0).bhavadhibhav);
        tvTab2Col2Row1.setText(grahKarakTable.grahKarakTable2.get(0).nakdhipati);
        tvTab2Col3Row1.setText(grahKarakTable.grahKarakTable2.get(0).bhaavstatus1);
        tvTab2Col4Row1.setText(grahKarakTable.grahKarakTable2.get(0).swamitv);
        tvTab2Col5Row1.setText(grahKarakTable.grahKarakTable2.get(0).lordDiff);
        tvTab2Col6Row1.setText(grahKarakTable.grahKarakTable2.get(0).bhaavstatus2);

        tvTab2Col1Row2.setText(grahKarakTable.grahKarakTable2.get(1).bhavadhibhav);
        tvTab2Col2Row2.setText(grahKarakTable.grahKarakTable2.get(1).nakdhipati);
        tvTab2Col3Row2.setText(grahKarakTable.grahKarakTable2.get(1).bhaavstatus1);
        tvTab2Col4Row2.setText(grahKarakTable.grahKarakTable2.get(1).swamitv);
        tvTab2Col5Row2.setText(grahKarakTable.grahKarakTable2.get(1).lordDiff);
        tvTab2Col6Row2.setText(grahKarakTable.grahKarakTable2.get(1).bhaavstatus2);

        tvTab2Col1Row3.setText(grahKarakTable.grahKarakTable2.get(2).bhavadhibhav);
        tvTab2Col2Row3.setText(grahKarakTable.grahKarakTable2.get(2).nakdhipati);
        tvTab2Col3Row3.setText(grahKarakTable.grahKarakTable2.get(2).bhaavstatus1);
        tvTab2Col4Row3.setText(grahKarakTable.grahKarakTable2.get(2).swamitv);
        tvTab2Col5Row3.setText(grahKarakTable.grahKarakTable2.get(2).lordDiff);
        tvTab2Col6Row3.setText(grahKarakTable.grahKarakTable2.get(2).bhaavstatus2);

        tvTab2Col1Row4.setText(grahKarakTable.grahKarakTable2.get(3).bhavadhibhav);
        tvTab2Col2Row4.setText(grahKarakTable.grahKarakTable2.get(3).nakdhipati);
        tvTab2Col3Row4.setText(grahKarakTable.grahKarakTable2.get(3).bhaavstatus1);
        tvTab2Col4Row4.setText(grahKarakTable.grahKarakTable2.get(3).swamitv);
        tvTab2Col5Row4.setText(grahKarakTable.grahKarakTable2.get(3).lordDiff);
        tvTab2Col6Row4.setText(grahKarakTable.grahKarakTable2.get(3).bhaavstatus2);

        tvTab2Col1Row5.setText(grahKarakTable.grahKarakTable2.get(4).bhavadhibhav);
        tvTab2Col2Row5.setText(grahKarakTable.grahKarakTable2.get(4).nakdhipati);
        tvTab2Col3Row5.setText(grahKarakTable.grahKarakTable2.get(4).bhaavstatus1);
        tvTab2Col4Row5.setText(grahKarakTable.grahKarakTable2.get(4).swamitv);
        tvTab2Col5Row5.setText(grahKarakTable.grahKarakTable2.get(4).lordDiff);
        tvTab2Col6Row5.setText(grahKarakTable.grahKarakTable2.get(4).bhaavstatus2);

        tvTab2Col1Row6.setText(grahKarakTable.grahKarakTable2.get(5).bhavadhibhav);
        tvTab2Col2Row6.setText(grahKarakTable.grahKarakTable2.get(5).nakdhipati);
        tvTab2Col3Row6.setText(grahKarakTable.grahKarakTable2.get(5).bhaavstatus1);
        tvTab2Col4Row6.setText(grahKarakTable.grahKarakTable2.get(5).swamitv);
        tvTab2Col5Row6.setText(grahKarakTable.grahKarakTable2.get(5).lordDiff);
        tvTab2Col6Row6.setText(grahKarakTable.grahKarakTable2.get(5).bhaavstatus2);

        tvTab2Col1Row7.setText(grahKarakTable.grahKarakTable2.get(6).bhavadhibhav);
        tvTab2Col2Row7.setText(grahKarakTable.grahKarakTable2.get(6).nakdhipati);
        tvTab2Col3Row7.setText(grahKarakTable.grahKarakTable2.get(6).bhaavstatus1);
        tvTab2Col4Row7.setText(grahKarakTable.grahKarakTable2.get(6).swamitv);
        tvTab2Col5Row7.setText(grahKarakTable.grahKarakTable2.get(6).lordDiff);
        tvTab2Col6Row7.setText(grahKarakTable.grahKarakTable2.get(6).bhaavstatus2);

        tvTab2Col1Row8.setText(grahKarakTable.grahKarakTable2.get(7).bhavadhibhav);
        tvTab2Col2Row8.setText(grahKarakTable.grahKarakTable2.get(7).nakdhipati);
        tvTab2Col3Row8.setText(grahKarakTable.grahKarakTable2.get(7).bhaavstatus1);
        tvTab2Col4Row8.setText(grahKarakTable.grahKarakTable2.get(7).swamitv);
        tvTab2Col5Row8.setText(grahKarakTable.grahKarakTable2.get(7).lordDiff);
        tvTab2Col6Row8.setText(grahKarakTable.grahKarakTable2.get(7).bhaavstatus2);

        // Last row of the second table, position 8. Like the first table, it expects at least nine
        // entries in grahKarakTable2.
        tvTab2Col1Row9.setText(grahKarakTable.grahKarakTable2.get(8).bhavadhibhav);
        tvTab2Col2Row9.setText(grahKarakTable.grahKarakTable2.get(8).nakdhipati);
        tvTab2Col3Row9.setText(grahKarakTable.grahKarakTable2.get(8).bhaavstatus1);
        tvTab2Col4Row9.setText(grahKarakTable.grahKarakTable2.get(8).swamitv);
        tvTab2Col5Row9.setText(grahKarakTable.grahKarakTable2.get(8).lordDiff);
        tvTab2Col6Row9.setText(grahKarakTable.grahKarakTable2.get(8).bhaavstatus2);

    }

    /**
     * This function initializes each cell of table or note related to particular tabs.
     *
     * @param view - This is fragment view.
     */
    void init(View view)
    {
        // The two notes and the two headings are bound before the table cells, and their text is
        // set right away, since it depends only on resources.
        tvNote1 = view.findViewById(R.id.txtTabContentNames);
        tvNote2 = view.findViewById(R.id.txtTabContentNames2);
        txtslcsl1 = view.findViewById(R.id.tvSLSCL1);
        txtslcsl2 = view.findViewById(R.id.tvSLSCL2);
        // Html.fromHtml renders tags inside these resource strings, so any markup in them shows as
        // formatting rather than as literal text.
        txtslcsl2.setText(Html.fromHtml(getString(R.string.antar_swami2)));
        txtslcsl1.setText(Html.fromHtml(getString(R.string.nakshtradhi_bhav)));

        // Language code 1 gets a longer legend. note2 starts with kp_planet, and note1 starts with
        // kp_planet and ends with kp_house after adding hl_fullform. Any other code leaves
        // kp_planet out of note2 and starts note1 with ssl_exp.
        if(SharedPreferenceManager.getSelectedLangauge()==1) {
            // The parts are joined with ", " before conversion, so the whole legend is rendered as
            // one HTML string. Markup opened in one resource could therefore carry into the next
            // part.
            tvNote2.setText(Html.fromHtml(getString(R.string.kp_planet) + ", "
                    + getString(R.string.dco_fullform) + ", " +
                    getString(R.string.slcsl1_fullform) + ", " + getString(R.string.ooh_fullform) + ", " +
                    getString(R.string.dio_fullform) + ", " + getString(R.string.slcsl2_fullform)));

            tvNote1.setText(Html.fromHtml(getString(R.string.kp_planet) + ", "
                    + getString(R.string.hl_fullform) + ", " + getString(R.string.nl_fullform)
                    + ", " + getString(R.string.occ_fullform) + ", " + getString(R.string.kp_house)));

        } else {
            // Same five abbreviations as the language-1 branch, in the same order, without the
            // leading kp_planet entry.
            tvNote2.setText(Html.fromHtml(getString(R.string.dco_fullform) + ", " +
                    getString(R.string.slcsl1_fullform) + ", " + getString(R.string.ooh_fullform) + ", " +
                    getString(R.string.dio_fullform) + ", " + getString(R.string.slcsl2_fullform)));

            // Three entries here against five in the language-1 branch: ssl_exp replaces the
            // kp_planet and hl_fullform pair, and no kp_house entry follows.
            tvNote1.setText(Html.fromHtml(getString(R.string.ssl_exp) + ", " +
                    getString(R.string.nl_fullform) + ", " +
                    getString(R.string.occ_fullform)));
        }
        // Column one of the first table comes from ids txtTab1Row1Col1 to txtTab1Row1Col9. The
        // id's Col number gives the row in the field name.
        tvCol1Row1 = view.findViewById(R.id.txtTab1Row1Col1);
        tvCol1Row2 = view.findViewById(R.id.txtTab1Row1Col2);
        tvCol1Row3 = view.findViewById(R.id.txtTab1Row1Col3);
        tvCol1Row4 = view.findViewById(R.id.txtTab1Row1Col4);
        tvCol1Row5 = view.findViewById(R.id.txtTab1Row1Col5);
        tvCol1Row6 = view.findViewById(R.id.txtTab1Row1Col6);
        tvCol1Row7 = view.findViewById(R.id.txtTab1Row1Col7);
        tvCol1Row8 = view.findViewById(R.id.txtTab1Row1Col8);
        tvCol1Row9 = view.findViewById(R.id.txtTab1Row1Col9);

        // Column two is bound the same way from the ids whose Row number is 2.
        tvCol2Row1 = view.findViewById(R.id.txtTab1Row2Col1);
        tvCol2Row2 = view.findViewById(R.id.txtTab1Row2Col2);
        tvCol2Row3 = view.findViewById(R.id.txtTab1Row2Col3);
        tvCol2Row4 = view.findViewById(R.id.txtTab1Row2Col4);
        tvCol2Row5 = view.findViewById(R.id.txtTab1Row2Col5);
        tvCol2Row6 = view.findViewById(R.id.txtTab1Row2Col6);
        tvCol2Row7 = view.findViewById(R.id.txtTab1Row2Col7);
        tvCol2Row8 = view.findViewById(R.id.txtTab1Row2Col8);
        tvCol2Row9 = view.findViewById(R.id.txtTab1Row2Col9);

        tvCol3Row1 = view.findViewById(R.id.txtTab1Row3Col1);
        tvCol3Row2 = view.findViewById(R.id.txtTab1Row3Col2);
        tvCol3Row3 = view.findViewById(R.id.txtTab1Row3Col3);
        tvCol3Row4 = view.findViewById(R.id.txtTab1Row3Col4);
        tvCol3Row5 = view.findViewById(R.id.txtTab1Row3Col5);
        tvCol3Row6 = view.findViewById(R.id.txtTab1Row3Col6);
        tvCol3Row7 = view.findViewById(R.id.txtTab1Row3Col7);
        tvCol3Row8 = view.findViewById(R.id.txtTab1Row3Col8);
        tvCol3Row9 = view.findViewById(R.id.txtTab1Row3Col9);

        // Column four closes the first table. A field left unbound here would stay null and make
        // setTableValues fail.
        tvCol4Row1 = view.findViewById(R.id.txtTab1Row4Col1);
        tvCol4Row2 = view.findViewById(R.id.txtTab1Row4Col2);
        tvCol4Row3 = view.findViewById(R.id.txtTab1Row4Col3);
        tvCol4Row4 = view.findViewById(R.id.txtTab1Row4Col4);
        tvCol4Row5 = view.findViewById(R.id.txtTab1Row4Col5);
        tvCol4Row6 = view.findViewById(R.id.txtTab1Row4Col6);
        tvCol4Row7 = view.findViewById(R.id.txtTab1Row4Col7);
        tvCol4Row8 = view.findViewById(R.id.txtTab1Row4Col8);
        tvCol4Row9 = view.findViewById(R.id.txtTab1Row4Col9);

        /* for table 2 */
        tvTab2Col1Row1 = view.findViewById(R.id.txtTab2Row1Col1);
        // Second-table column one continues from the binding above, with the id's Col number again
        // giving the row.
        tvTab2Col1Row2 = view.findViewById(R.id.txtTab2Row1Col2);
        tvTab2Col1Row3 = view.findViewById(R.id.txtTab2Row1Col3);
        tvTab2Col1Row4 = view.findViewById(R.id.txtTab2Row1Col4);
        tvTab2Col1Row5 = view.findViewById(R.id.txtTab2Row1Col5);
        tvTab2Col1Row6 = view.findViewById(R.id.txtTab2Row1Col6);
        tvTab2Col1Row7 = view.findViewById(R.id.txtTab2Row1Col7);
        tvTab2Col1Row8 = view.findViewById(R.id.txtTab2Row1Col8);
        tvTab2Col1Row9 = view.findViewById(R.id.txtTab2Row1Col9);

        tvTab2Col2Row1 = view.findViewById(R.id.txtTab2Row2Col1);
        tvTab2Col2Row2 = view.findViewById(R.id.txtTab2Row2Col2);
        tvTab2Col2Row3 = view.findViewById(R.id.txtTab2Row2Col3);
        tvTab2Col2Row4 = view.findViewById(R.id.txtTab2Row2Col4);
        tvTab2Col2Row5 = view.findViewById(R.id.txtTab2Row2Col5);
        tvTab2Col2Row6 = view.findViewById(R.id.txtTab2Row2Col6);
        tvTab2Col2Row7 = view.findViewById(R.id.txtTab2Row2Col7);
        tvTab2Col2Row8 = view.findViewById(R.id.txtTab2Row2Col8);
        tvTab2Col2Row9 = view.findViewById(R.id.txtTab2Row2Col9);

        tvTab2Col3Row1 = view.findViewById(R.id.txtTab2Row3Col1);
        tvTab2Col3Row2 = view.findViewById(R.id.txtTab2Row3Col2);
        tvTab2Col3Row3 = view.findViewById(R.id.txtTab2Row3Col3);
        tvTab2Col3Row4 = view.findViewById(R.id.txtTab2Row3Col4);
        tvTab2Col3Row5 = view.findViewById(R.id.txtTab2Row3Col5);
        tvTab2Col3Row6 = view.findViewById(R.id.txtTab2Row3Col6);
        tvTab2Col3Row7 = view.findViewById(R.id.txtTab2Row3Col7);
        tvTab2Col3Row8 = view.findViewById(R.id.txtTab2Row3Col8);
        tvTab2Col3Row9 = view.findViewById(R.id.txtTab2Row3Col9);

        tvTab2Col4Row1 = view.findViewById(R.id.txtTab2Row4Col1);
        tvTab2Col4Row2 = view.findViewById(R.id.txtTab2Row4Col2);
        tvTab2Col4Row3 = view.findViewById(R.id.txtTab2Row4Col3);
        tvTab2Col4Row4 = view.findViewById(R.id.txtTab2Row4Col4);
        tvTab2Col4Row5 = view.findViewById(R.id.txtTab2Row4Col5);
        tvTab2Col4Row6 = view.findViewById(R.id.txtTab2Row4Col6);
        tvTab2Col4Row7 = view.findViewById(R.id.txtTab2Row4Col7);
        tvTab2Col4Row8 = view.findViewById(R.id.txtTab2Row4Col8);
        tvTab2Col4Row9 = view.findViewById(R.id.txtTab2Row4Col9);

        tvTab2Col5Row1 = view.findViewById(R.id.txtTab2Row5Col1);
        tvTab2Col5Row2 = view.findViewById(R.id.txtTab2Row5Col2);
        tvTab2Col5Row3 = view.findViewById(R.id.txtTab2Row5Col3);
        tvTab2Col5Row4 = view.findViewById(R.id.txtTab2Row5Col4);
        tvTab2Col5Row5 = view.findViewById(R.id.txtTab2Row5Col5);
        tvTab2Col5Row6 = view.findViewById(R.id.txtTab2Row5Col6);
        tvTab2Col5Row7 = view.findViewById(R.id.txtTab2Row5Col7);
        tvTab2Col5Row8 = view.findViewById(R.id.txtTab2Row5Col8);
        tvTab2Col5Row9 = view.findViewById(R.id.txtTab2Row5Col9);

        // Last column of the second table. After this, every one of the 36 plus 54 cell fields has
        // been assigned.
        tvTab2Col6Row1 = view.findViewById(R.id.txtTab2Row6Col1);
        tvTab2Col6Row2 = view.findViewById(R.id.txtTab2Row6Col2);
        tvTab2Col6Row3 = view.findViewById(R.id.txtTab2Row6Col3);
        tvTab2Col6Row4 = view.findViewById(R.id.txtTab2Row6Col4);
        tvTab2Col6Row5 = view.findViewById(R.id.txtTab2Row6Col5);
        tvTab2Col6Row6 = view.findViewById(R.id.txtTab2Row6Col6);
        tvTab2Col6Row7 = view.findViewById(R.id.txtTab2Row6Col7);
        tvTab2Col6Row8 = view.findViewById(R.id.txtTab2Row6Col8);
        tvTab2Col6Row9 = view.findViewById(R.id.txtTab2Row6Col9);
    }

    /**
     * This function converts rashi id into Rashi name.
     *
     * @param status - This is rashi id.
     * @return String
     */
    String getRashi(String status)
    {
        // Parses the one-based number in status and subtracts 1 to index the zero-based array, so
        // "1" gives the first short name and "12" gives index 11. Text that is not a number throws
        // NumberFormatException, and a value outside the array's range throws
        // ArrayIndexOutOfBoundsException.
        return zodiacSigns[Integer.parseInt(status)-1];
    }
}
