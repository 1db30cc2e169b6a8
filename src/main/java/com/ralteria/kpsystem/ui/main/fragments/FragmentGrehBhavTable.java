/*
 * Fills a six-column, twelve-row table from the first twelve entries of the chart model held in
 * AppConstants.kpModel. onCreateView reads the model's list and two string arrays, then calls
 * init, which caches twelve planet abbreviations and binds the header and all 72 cells, and then
 * setTableValues, which writes one list entry per row. That order is required, because
 * setTableValues writes into the views init binds and, through replace, uses the abbreviations
 * init caches. Columns 1, 2, 4 and 5 show stored strings. Column 3 turns a numeric index into an
 * abbreviation, and column 6 turns coded characters into abbreviations.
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
import com.ralteria.kpsystem.data.models.GrahBhaavTable3;
import com.ralteria.kpsystem.utils.AppConstants;

import java.util.List;

public class FragmentGrehBhavTable extends Fragment {
  /**
   * Field tvColXRowY is bound to the layout id txtRowXColY, so the id names put the column number
   * first and the row number second. Each group of twelve fields is one column, and rows 1 to 12
   * take list entries 0 to 11.
   */
  TextView tvCol1Row1, tvCol1Row2, tvCol1Row3, tvCol1Row4, tvCol1Row5, tvCol1Row6, tvCol1Row7, tvCol1Row8, tvCol1Row9, tvCol1Row10, tvCol1Row11, tvCol1Row12;
  TextView tvCol2Row1, tvCol2Row2, tvCol2Row3, tvCol2Row4, tvCol2Row5, tvCol2Row6, tvCol2Row7, tvCol2Row8, tvCol2Row9, tvCol2Row10, tvCol2Row11, tvCol2Row12;
  TextView tvCol3Row1, tvCol3Row2, tvCol3Row3, tvCol3Row4, tvCol3Row5, tvCol3Row6, tvCol3Row7, tvCol3Row8, tvCol3Row9, tvCol3Row10, tvCol3Row11, tvCol3Row12;
  TextView tvCol4Row1, tvCol4Row2, tvCol4Row3, tvCol4Row4, tvCol4Row5, tvCol4Row6, tvCol4Row7, tvCol4Row8, tvCol4Row9, tvCol4Row10, tvCol4Row11, tvCol4Row12;
  TextView tvCol5Row1, tvCol5Row2, tvCol5Row3, tvCol5Row4, tvCol5Row5, tvCol5Row6, tvCol5Row7, tvCol5Row8, tvCol5Row9, tvCol5Row10, tvCol5Row11, tvCol5Row12;
  TextView tvCol6Row1, tvCol6Row2, tvCol6Row3, tvCol6Row4, tvCol6Row5, tvCol6Row6, tvCol6Row7, tvCol6Row8, tvCol6Row9, tvCol6Row10, tvCol6Row11, tvCol6Row12;

  /**
   * Taken from the shared model without copying. setTableValues reads indices 0 through 11, so a
   * list with fewer than twelve entries throws IndexOutOfBoundsException while the view is being
   * built.
   */
  List<GrahBhaavTable3> grahBhaavTable3;
  String[] nakshatraArray;
  /**
   * Loaded from the planet_names_with_two_letter array. Column 3 indexes into it, and init copies
   * its first twelve entries, so it needs at least twelve items.
   */
  String[] rashiLordArray;
  /**
   * Filled by init from indices 0 to 11 of rashiLordArray and read only by replace. They stay null
   * until init runs.
   */
  String sunLord, moonLord, marsLord, mercuryLord, jupiterLord, venusLord, saturnLord, rahuLord, ketuLord, uranusLord, neptuneLord, plutoLord;
  /**
   * Header line that lists the column names. Its text depends on the selected language.
   */
  TextView txtTabContentNames;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_greh_bhav_table_tab3, container, false);
    // When no model is loaded, the layout is returned with its default contents. init and
    // setTableValues are skipped, and every view and abbreviation field stays null.
    if (AppConstants.kpModel != null) {
      grahBhaavTable3 = AppConstants.kpModel.grahBhaavTable3;
      // Both arrays are loaded before init, because init reads rashiLordArray directly.
      // getActivity() must be non-null here, which holds while onCreateView runs for an attached
      // fragment.
      nakshatraArray = getActivity().getResources().getStringArray(R.array.nakshatra_names_5_ltr);
      rashiLordArray = getActivity().getResources().getStringArray(R.array.planet_names_with_two_letter);
      // init must come first, since it binds the TextViews and sets the abbreviations that
      // setTableValues and replace depend on.
      init(view);
      setTableValues();
    }
    return view;
  }

  /**
   * Writes the table one column at a time. Row n always shows list entry n-1, so the list order is
   * the row order.
   */
  void setTableValues() {
    tvCol1Row1.setText(grahBhaavTable3.get(0).bhaav);
    tvCol1Row2.setText(grahBhaavTable3.get(1).bhaav);
    tvCol1Row3.setText(grahBhaavTable3.get(2).bhaav);
    tvCol1Row4.setText(grahBhaavTable3.get(3).bhaav);
    tvCol1Row5.setText(grahBhaavTable3.get(4).bhaav);
    tvCol1Row6.setText(grahBhaavTable3.get(5).bhaav);
    tvCol1Row7.setText(grahBhaavTable3.get(6).bhaav);
    tvCol1Row8.setText(grahBhaavTable3.get(7).bhaav);
    tvCol1Row9.setText(grahBhaavTable3.get(8).bhaav);
    tvCol1Row10.setText(grahBhaavTable3.get(9).bhaav);
    tvCol1Row11.setText(grahBhaavTable3.get(10).bhaav);
    tvCol1Row12.setText(grahBhaavTable3.get(11).bhaav);

    tvCol2Row1.setText(grahBhaavTable3.get(0).bhaavLord);
    tvCol2Row2.setText(grahBhaavTable3.get(1).bhaavLord);
    tvCol2Row3.setText(grahBhaavTable3.get(2).bhaavLord);
    tvCol2Row4.setText(grahBhaavTable3.get(3).bhaavLord);
    tvCol2Row5.setText(grahBhaavTable3.get(4).bhaavLord);
    tvCol2Row6.setText(grahBhaavTable3.get(5).bhaavLord);
    tvCol2Row7.setText(grahBhaavTable3.get(6).bhaavLord);
    tvCol2Row8.setText(grahBhaavTable3.get(7).bhaavLord);
    tvCol2Row9.setText(grahBhaavTable3.get(8).bhaavLord);
    tvCol2Row10.setText(grahBhaavTable3.get(9).bhaavLord);
    tvCol2Row11.setText(grahBhaavTable3.get(10).bhaavLord);
    tvCol2Row12.setText(grahBhaavTable3.get(11).bhaavLord);

    // nakLord is stored as text and parsed as an index into rashiLordArray. For example, "4" shows
    // rashiLordArray[4], the same string init cached as jupiterLord. Text that is not a number
    // throws NumberFormatException, and a number outside the array throws
    // ArrayIndexOutOfBoundsException.
    tvCol3Row1.setText(rashiLordArray[Integer.parseInt(grahBhaavTable3.get(0).nakLord)]);
    tvCol3Row2.setText(rashiLordArray[Integer.parseInt(grahBhaavTable3.get(1).nakLord)]);
    tvCol3Row3.setText(rashiLordArray[Integer.parseInt(grahBhaavTable3.get(2).nakLord)]);
    tvCol3Row4.setText(rashiLordArray[Integer.parseInt(grahBhaavTable3.get(3).nakLord)]);
    tvCol3Row5.setText(rashiLordArray[Integer.parseInt(grahBhaavTable3.get(4).nakLord)]);
    tvCol3Row6.setText(rashiLordArray[Integer.parseInt(grahBhaavTable3.get(5).nakLord)]);
    tvCol3Row7.setText(rashiLordArray[Integer.parseInt(grahBhaavTable3.get(6).nakLord)]);
    tvCol3Row8.setText(rashiLordArray[Integer.parseInt(grahBhaavTable3.get(7).nakLord)]);
    tvCol3Row9.setText(rashiLordArray[Integer.parseInt(grahBhaavTable3.get(8).nakLord)]);
    tvCol3Row10.setText(rashiLordArray[Integer.parseInt(grahBhaavTable3.get(9).nakLord)]);
    tvCol3Row11.setText(rashiLordArray[Integer.parseInt(grahBhaavTable3.get(10).nakLord)]);
    tvCol3Row12.setText(rashiLordArray[Integer.parseInt(grahBhaavTable3.get(11).nakLord)]);

    tvCol4Row1.setText(grahBhaavTable3.get(0).nakLordBhaavLord);
    tvCol4Row2.setText(grahBhaavTable3.get(1).nakLordBhaavLord);
    tvCol4Row3.setText(grahBhaavTable3.get(2).nakLordBhaavLord);
    tvCol4Row4.setText(grahBhaavTable3.get(3).nakLordBhaavLord);
    tvCol4Row5.setText(grahBhaavTable3.get(4).nakLordBhaavLord);
    tvCol4Row6.setText(grahBhaavTable3.get(5).nakLordBhaavLord);
    tvCol4Row7.setText(grahBhaavTable3.get(6).nakLordBhaavLord);
    tvCol4Row8.setText(grahBhaavTable3.get(7).nakLordBhaavLord);
    tvCol4Row9.setText(grahBhaavTable3.get(8).nakLordBhaavLord);
    tvCol4Row10.setText(grahBhaavTable3.get(9).nakLordBhaavLord);
    tvCol4Row11.setText(grahBhaavTable3.get(10).nakLordBhaavLord);
    tvCol4Row12.setText(grahBhaavTable3.get(11).nakLordBhaavLord);

    tvCol5Row1.setText(grahBhaavTable3.get(0).nakLordBhaav);
    tvCol5Row2.setText(grahBhaavTable3.get(1).nakLordBhaav);
    tvCol5Row3.setText(grahBhaavTable3.get(2).nakLordBhaav);
    tvCol5Row4.setText(grahBhaavTable3.get(3).nakLordBhaav);
    tvCol5Row5.setText(grahBhaavTable3.get(4).nakLordBhaav);
    tvCol5Row6.setText(grahBhaavTable3.get(5).nakLordBhaav);
    tvCol5Row7.setText(grahBhaavTable3.get(6).nakLordBhaav);
    tvCol5Row8.setText(grahBhaavTable3.get(7).nakLordBhaav);
    tvCol5Row9.setText(grahBhaavTable3.get(8).nakLordBhaav);
    tvCol5Row10.setText(grahBhaavTable3.get(9).nakLordBhaav);
    tvCol5Row11.setText(grahBhaavTable3.get(10).nakLordBhaav);
    tvCol5Row12.setText(grahBhaavTable3.get(11).nakLordBhaav);

    // Aspect cells use replace to turn each code in the sight string into a planet abbreviation. A
    // null sight value throws NullPointerException inside replace.
    tvCol6Row1.setText(replace(grahBhaavTable3.get(0).sight));
    tvCol6Row2.setText(replace(grahBhaavTable3.get(1).sight));
    tvCol6Row3.setText(replace(grahBhaavTable3.get(2).sight));
    tvCol6Row4.setText(replace(grahBhaavTable3.get(3).sight));
    tvCol6Row5.setText(replace(grahBhaavTable3.get(4).sight));
    tvCol6Row6.setText(replace(grahBhaavTable3.get(5).sight));
    tvCol6Row7.setText(replace(grahBhaavTable3.get(6).sight));
    tvCol6Row8.setText(replace(grahBhaavTable3.get(7).sight));
    tvCol6Row9.setText(replace(grahBhaavTable3.get(8).sight));
    tvCol6Row10.setText(replace(grahBhaavTable3.get(9).sight));
    tvCol6Row11.setText(replace(grahBhaavTable3.get(10).sight));
    tvCol6Row12.setText(replace(grahBhaavTable3.get(11).sight));

  }

  /**
   * Caches the planet abbreviations, sets the header text and binds every table cell. It expects
   * rashiLordArray to be loaded already and must run before setTableValues.
   */
  void init(View view) {
    // Index k of rashiLordArray becomes the abbreviation for code k+1 in replace. For example,
    // index 0 is used for "1" and index 9 is used for "@@".
    sunLord = rashiLordArray[0];
    moonLord = rashiLordArray[1];
    marsLord = rashiLordArray[2];
    mercuryLord = rashiLordArray[3];
    jupiterLord = rashiLordArray[4];
    venusLord = rashiLordArray[5];
    saturnLord = rashiLordArray[6];
    rahuLord = rashiLordArray[7];
    ketuLord = rashiLordArray[8];
    uranusLord = rashiLordArray[9];
    neptuneLord = rashiLordArray[10];
    plutoLord = rashiLordArray[11];

    txtTabContentNames = view.findViewById(R.id.txtTabContentNames);
    // With language 1 the header starts with the kp_planet label, and otherwise that label is left
    // out. Html.fromHtml parses any markup in the joined strings, so tags in the string resources
    // are rendered as formatting and are not shown as text.
    if (SharedPreferenceManager.getSelectedLangauge() == 1) {
      txtTabContentNames.setText(Html.fromHtml(getString(R.string.kp_planet) + ", " + getString(R.string.sh_fullform) + ", " + getString(R.string.hl_fullform) + ", "
          + getString(R.string.nl_fullform) + ", " + getString(R.string.hnl_fullform) + ", " + getString(R.string.nlh_fullform) + ", " + getString(R.string.asp_fullform)));
    } else {
      txtTabContentNames.setText(Html.fromHtml(getString(R.string.sh_fullform) + ", " + getString(R.string.hl_fullform) + ", " + getString(R.string.nl_fullform) + ", "
          + getString(R.string.hnl_fullform) + ", " + getString(R.string.nlh_fullform) + ", " + getString(R.string.asp_fullform)));
    }
    // Field names and ids are transposed. tvCol1RowN gets txtRow1ColN, so the layout's "Row"
    // number matches the field's column number.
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

  /**
   * Decodes a sight string by running chained String.replace calls in a fixed order. Digits 1 to 9
   * map to abbreviations at indices 0 to 8, and "@@", "%%" and "**" map to indices 9, 10 and 11.
   * Every occurrence is replaced, digit by digit. For example, "3 7" becomes marsLord, a space,
   * then saturnLord, and "12" becomes sunLord followed by moonLord. Because the calls run in
   * sequence, any digit or symbol pair inside an earlier replacement would be replaced again by a
   * later call.
   */
  String replace(String str) {
    return str.replace("1", sunLord).replace("2", moonLord).replace("3", marsLord).replace("4", mercuryLord).replace("5", jupiterLord)
        .replace("6", venusLord).replace("7", saturnLord).replace("8", rahuLord).replace("9", ketuLord).replace("@@", uranusLord)
        .replace("%%", neptuneLord).replace("**", plutoLord);
  }
}
