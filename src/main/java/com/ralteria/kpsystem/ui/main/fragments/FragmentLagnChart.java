/*
 * Builds a chart table screen from the chart model held in the static AppConstants.kpModel:
 * thirteen rows of per-body data plus a twelve-cell house grid. onCreateView inflates the layout
 * and, only when the model is present, loads three short-name resource arrays, then calls init and
 * then setTableValues. The order matters: init binds every TextView and fills the name strings su
 * through lgn, and setTableValues, replace and getPlanetColor all read them. setTableValues writes
 * each row, then turns each house's code string into names through replace and colours them
 * through setColorToGreh and getPlanetColor. It also copies a few lord names from rows 0 and 2
 * into public static fields.
 */
package com.ralteria.kpsystem.ui.main.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.data.SharedPreferenceManager;
import com.ralteria.kpsystem.data.models.LgnKundli;
import com.ralteria.kpsystem.data.models.PlanetTable;
import com.ralteria.kpsystem.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment keeps no state across views other than the fields below; each onCreateView with a
 * model present rebinds and refills them all.
 */
public class FragmentLagnChart extends Fragment {
    /**
     * Model part that supplies zodiacNo and planet; read once in onCreateView and assumed non-null
     * when kpModel is set.
     */
    LgnKundli lgnKundli;
    /**
     * Table rows; index i fills the widgets numbered i + 1, so setTableValues needs at least 13
     * entries.
     */
    List<PlanetTable> planetTableList;
    TextView tvDegree1, tvDegree2, tvDegree3, tvDegree4, tvDegree5, tvDegree6, tvDegree7, tvDegree8, tvDegree9, tvDegree10, tvDegree11, tvDegree12, tvDegree13;
    TextView tvRP1, tvRP2, tvRP3, tvRP4, tvRP5, tvRP6, tvRP7, tvRP8, tvRP9, tvRP10, tvRP11, tvRP12, tvRP13;
    TextView tvRashiLord1, tvRashiLord2, tvRashiLord3, tvRashiLord4, tvRashiLord5, tvRashiLord6, tvRashiLord7, tvRashiLord8, tvRashiLord9, tvRashiLord10, tvRashiLord11, tvRashiLord12, tvRashiLord13;
    TextView tvSign1, tvSign2, tvSign3, tvSign4, tvSign5, tvSign6, tvSign7, tvSign8, tvSign9, tvSign10, tvSign11, tvSign12, tvSign13;
    TextView tvNakshatra1, tvNakshatra2, tvNakshatra3, tvNakshatra4, tvNakshatra5, tvNakshatra6, tvNakshatra7, tvNakshatra8, tvNakshatra9, tvNakshatra10, tvNakshatra11, tvNakshatra12, tvNakshatra13;
    TextView tvNakshatraLord1, tvNakshatraLord2, tvNakshatraLord3, tvNakshatraLord4, tvNakshatraLord5, tvNakshatraLord6, tvNakshatraLord7, tvNakshatraLord8, tvNakshatraLord9, tvNakshatraLord10, tvNakshatraLord11, tvNakshatraLord12, tvNakshatraLord13;
    TextView tvSSSL1, tvSSSL2, tvSSSL3, tvSSSL4, tvSSSL5, tvSSSL6, tvSSSL7, tvSSSL8, tvSSSL9, tvSSSL10, tvSSSL11, tvSSSL12, tvSSSL13;
    TextView tvSSL1, tvSSL2, tvSSL3, tvSSL4, tvSSL5, tvSSL6, tvSSL7, tvSSL8, tvSSL9, tvSSL10, tvSSL11, tvSSL12, tvSSL13;
    TextView tvSL1, tvSL2, tvSL3, tvSL4, tvSL5, tvSL6, tvSL7, tvSL8, tvSL9, tvSL10, tvSL11, tvSL12, tvSL13;
    /**
     * Twelve house-number cells, filled in order from zodiacNo; cell one takes index 0.
     */
    TextView one, two, three, four, five, six, seven, eight, nine, ten, eleven, twelve;//house no
    /**
     * Twelve house cells for the bodies placed there, filled by setColorToGreh from the replaced
     * planet list.
     */
    TextView lblone, lbltwo, lblthree, lblfour, lblfive, lblsix, lblseven, lbleight, lblnine, lblten, lbleleven, lbltwelve;//house planet name
    /**
     * Static, so one value is shared by every instance of this fragment and stays until
     * setTableValues runs again. lagnRashiLord, lagnNakLord and rashiAntarSwami come from row 0;
     * rashiSwami and nakshatraAntarSwami come from row 2.
     */
    public static String lagnRashiLord, lagnNakLord, rashiSwami, nakshatraAntarSwami, rashiAntarSwami;
    /**
     * Lookup tables indexed by a 1-based code minus one. For example, sign code "5" reads index 4;
     * code "0" or one past the array length throws.
     */
    String[] zodiacSignsArray, nakshatraArray, rashiLordArray;
    /**
     * Short display names, loaded in init. replace inserts them into the house strings and
     * getPlanetColor matches tokens against them, so both must see the same values.
     */
    String su, mo, ma, me, ju, ve, sa, ra, ke, ur, ne, pl, lgn;
    /**
     * Coloured HTML fragments in a fixed order, mo first and su second, which differs from the
     * numeric codes where "1" maps to su. getPlanetColor picks entries by index, so the order and
     * the branches there must change together.
     */
    String[] planets_name;
    /**
     * planets holds one code string per house, rewritten to names by replace; zodiacNo holds one
     * sign number string per house.
     */
    List<String> planets, zodiacNo;
    TextView tvTabContentFullnames;
    /**
     * Column header texts joined into the legend line in init.
     */
    String kpPlanet, kpRP, kpRashi, kpHouse, kpDegree, kpRashiLord, kpNakshatra, kpNakshatraLord, kpSSL, kpSL, kpSSSL;

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_kp_birth_chart_tab1, container, false);
        // With no model the inflated layout is returned as it is: no views are bound and no fields
        // are set, so the static lord fields keep any earlier value.
        if (AppConstants.kpModel != null) {
            planetTableList = AppConstants.kpModel.planetTable;
            lgnKundli = AppConstants.kpModel.lgnKundli;
            // lgnKundli must be non-null here, or reading zodiacNo throws before anything is
            // shown.
            zodiacNo = lgnKundli.zodiacNo;
            planets = lgnKundli.planet;
            // getActivity() must be attached at this point; onCreateView runs while the fragment
            // is attached, so the resources are available.
            nakshatraArray = getActivity().getResources().getStringArray(R.array.nakshatra_names_5_ltr);
            rashiLordArray = getActivity().getResources().getStringArray(R.array.planet_names_short);
            zodiacSignsArray = getActivity().getResources().getStringArray(R.array.rashi_name_short);
            // init must come first, since setTableValues writes into the TextViews it binds and
            // uses su through pl.
            init(view);
            setTableValues();
        }
        return view;
    }

    /**
     * Fills row n of the table from planetTableList.get(n - 1). Most codes are numeric strings
     * parsed with Integer.parseInt and reduced by one to index a resource array; getNakno already
     * returns an int. For example, getLord() of "3" reads rashiLordArray[2]. A non-numeric code
     * throws NumberFormatException, and a zero or out-of-range code throws
     * ArrayIndexOutOfBoundsException, which stops the rest of the fill.
     */
    void setTableValues() {
        // Row 0 is the lagn row. It sets no retrograde text, so tvRP1 keeps whatever the layout
        // gives it.
        tvSign1.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(0).getZodiacSign()) - 1]);
        tvDegree1.setText(planetTableList.get(0).getDegree());
        // The same lookup is stored in a static field and also shown in the cell, so other readers
        // get the displayed text.
        lagnRashiLord = rashiLordArray[Integer.parseInt(planetTableList.get(0).getLord()) - 1];
        tvRashiLord1.setText(rashiLordArray[Integer.parseInt(planetTableList.get(0).getLord()) - 1]);

        // getNakno is an int, so it is used directly minus one with no parsing.
        tvNakshatra1.setText(nakshatraArray[planetTableList.get(0).getNakno() - 1]);
        lagnNakLord = rashiLordArray[Integer.parseInt(planetTableList.get(0).getNakLord()) - 1];
        tvNakshatraLord1.setText(rashiLordArray[Integer.parseInt(planetTableList.get(0).getNakLord()) - 1]);
        // The sub lord of row 0 is also kept in rashiAntarSwami.
        rashiAntarSwami = rashiLordArray[Integer.parseInt(planetTableList.get(0).getUpPati()) - 1];
        tvSL1.setText(rashiLordArray[Integer.parseInt(planetTableList.get(0).getUpPati()) - 1]);
        // Row 0 guards its two deepest sub lords against null and leaves the cell unchanged if
        // they are missing. Rows 1 to 11 have no such check, so their values must be present.
        if (planetTableList.get(0).getUpUpPati() != null) {
            tvSSL1.setText(rashiLordArray[Integer.parseInt(planetTableList.get(0).getUpUpPati()) - 1]);
        }
        if (planetTableList.get(0).getUpUpUpPati() != null) {
            tvSSSL1.setText(rashiLordArray[Integer.parseInt(planetTableList.get(0).getUpUpUpPati()) - 1]);
        }

        // Rows 1 to 11 follow one pattern: sign, degree text as given, sign lord, nakshatra,
        // nakshatra lord, three sub lord levels, then the status text from getRetrogradeProcessee.
        tvSign2.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(1).getZodiacSign()) - 1]);
        tvDegree2.setText(planetTableList.get(1).getDegree());
        tvRashiLord2.setText(rashiLordArray[Integer.parseInt(planetTableList.get(1).getLord()) - 1]);
        tvNakshatra2.setText(nakshatraArray[planetTableList.get(1).getNakno() - 1]);
        tvNakshatraLord2.setText(rashiLordArray[Integer.parseInt(planetTableList.get(1).getNakLord()) - 1]);
        tvSL2.setText(rashiLordArray[Integer.parseInt(planetTableList.get(1).getUpPati()) - 1]);
        tvSSL2.setText(rashiLordArray[Integer.parseInt(planetTableList.get(1).getUpUpPati()) - 1]);
        tvSSSL2.setText(rashiLordArray[Integer.parseInt(planetTableList.get(1).getUpUpUpPati()) - 1]);
        // Status must be non-null here, because getRetrogradeProcessee splits it without a check.
        tvRP2.setText(getRetrogradeProcessee(planetTableList.get(1).getStatus()));


        tvSign3.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(2).getZodiacSign()) - 1]);
        tvDegree3.setText(planetTableList.get(2).getDegree());
        // Row 2 feeds the static rashiSwami with its sign lord, beside showing it.
        rashiSwami = rashiLordArray[Integer.parseInt(planetTableList.get(2).getLord()) - 1];
        tvRashiLord3.setText(rashiLordArray[Integer.parseInt(planetTableList.get(2).getLord()) - 1]);
        tvNakshatra3.setText(nakshatraArray[planetTableList.get(2).getNakno() - 1]);
        tvNakshatraLord3.setText(rashiLordArray[Integer.parseInt(planetTableList.get(2).getNakLord()) - 1]);
        // Row 2's sub lord is kept in nakshatraAntarSwami as well as shown in tvSL3.
        nakshatraAntarSwami = rashiLordArray[Integer.parseInt(planetTableList.get(2).getUpPati()) - 1];
        tvSL3.setText(rashiLordArray[Integer.parseInt(planetTableList.get(2).getUpPati()) - 1]);
        tvSSL3.setText(rashiLordArray[Integer.parseInt(planetTableList.get(2).getUpUpPati()) - 1]);
        tvSSSL3.setText(rashiLordArray[Integer.parseInt(planetTableList.get(2).getUpUpUpPati()) - 1]);
        tvRP3.setText(getRetrogradeProcessee(planetTableList.get(2).getStatus()));


        // Same per-row pattern as row 1, shifted by one index.
        tvSign4.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(3).getZodiacSign()) - 1]);
        tvDegree4.setText(planetTableList.get(3).getDegree());
        tvRashiLord4.setText(rashiLordArray[Integer.parseInt(planetTableList.get(3).getLord()) - 1]);
        tvNakshatra4.setText(nakshatraArray[planetTableList.get(3).getNakno() - 1]);
        tvNakshatraLord4.setText(rashiLordArray[Integer.parseInt(planetTableList.get(3).getNakLord()) - 1]);
        tvSL4.setText(rashiLordArray[Integer.parseInt(planetTableList.get(3).getUpPati()) - 1]);
        tvSSL4.setText(rashiLordArray[Integer.parseInt(planetTableList.get(3).getUpUpPati()) - 1]);
        tvSSSL4.setText(rashiLordArray[Integer.parseInt(planetTableList.get(3).getUpUpUpPati()) - 1]);
        tvRP4.setText(getRetrogradeProcessee(planetTableList.get(3).getStatus()));


        tvSign5.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(4).getZodiacSign()) - 1]);
        tvDegree5.setText(planetTableList.get(4).getDegree());
        tvRashiLord5.setText(rashiLordArray[Integer.parseInt(planetTableList.get(4).getLord()) - 1]);
        tvNakshatra5.setText(nakshatraArray[planetTableList.get(4).getNakno() - 1]);
        tvNakshatraLord5.setText(rashiLordArray[Integer.parseInt(planetTableList.get(4).getNakLord()) - 1]);
        tvSL5.setText(rashiLordArray[Integer.parseInt(planetTableList.get(4).getUpPati()) - 1]);
        tvSSL5.setText(rashiLordArray[Integer.parseInt(planetTableList.get(4).getUpUpPati()) - 1]);
        tvSSSL5.setText(rashiLordArray[Integer.parseInt(planetTableList.get(4).getUpUpUpPati()) - 1]);
        tvRP5.setText(getRetrogradeProcessee(planetTableList.get(4).getStatus()));

        tvSign6.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(5).getZodiacSign()) - 1]);
        tvDegree6.setText(planetTableList.get(5).getDegree());
        tvRashiLord6.setText(rashiLordArray[Integer.parseInt(planetTableList.get(5).getLord()) - 1]);
        tvNakshatra6.setText(nakshatraArray[planetTableList.get(5).getNakno() - 1]);
        tvNakshatraLord6.setText(rashiLordArray[Integer.parseInt(planetTableList.get(5).getNakLord()) - 1]);
        tvSL6.setText(rashiLordArray[Integer.parseInt(planetTableList.get(5).getUpPati()) - 1]);
        tvSSL6.setText(rashiLordArray[Integer.parseInt(planetTableList.get(5).getUpUpPati()) - 1]);
        tvSSSL6.setText(rashiLordArray[Integer.parseInt(planetTableList.get(5).getUpUpUpPati()) - 1]);
        tvRP6.setText(getRetrogradeProcessee(planetTableList.get(5).getStatus()));


        tvSign7.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(6).getZodiacSign()) - 1]);
        tvDegree7.setText(planetTableList.get(6).getDegree());
        tvRashiLord7.setText(rashiLordArray[Integer.parseInt(planetTableList.get(6).getLord()) - 1]);
        tvNakshatra7.setText(nakshatraArray[planetTableList.get(6).getNakno() - 1]);
        tvNakshatraLord7.setText(rashiLordArray[Integer.parseInt(planetTableList.get(6).getNakLord()) - 1]);
        tvSL7.setText(rashiLordArray[Integer.parseInt(planetTableList.get(6).getUpPati()) - 1]);
        tvSSL7.setText(rashiLordArray[Integer.parseInt(planetTableList.get(6).getUpUpPati()) - 1]);
        tvSSSL7.setText(rashiLordArray[Integer.parseInt(planetTableList.get(6).getUpUpUpPati()) - 1]);
        tvRP7.setText(getRetrogradeProcessee(planetTableList.get(6).getStatus()));


        tvSign8.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(7).getZodiacSign()) - 1]);
        tvDegree8.setText(planetTableList.get(7).getDegree());
        tvRashiLord8.setText(rashiLordArray[Integer.parseInt(planetTableList.get(7).getLord()) - 1]);
        tvNakshatra8.setText(nakshatraArray[planetTableList.get(7).getNakno() - 1]);
        tvNakshatraLord8.setText(rashiLordArray[Integer.parseInt(planetTableList.get(7).getNakLord()) - 1]);
        tvSL8.setText(rashiLordArray[Integer.parseInt(planetTableList.get(7).getUpPati()) - 1]);
        tvSSL8.setText(rashiLordArray[Integer.parseInt(planetTableList.get(7).getUpUpPati()) - 1]);
        tvSSSL8.setText(rashiLordArray[Integer.parseInt(planetTableList.get(7).getUpUpUpPati()) - 1]);
        tvRP8.setText(getRetrogradeProcessee(planetTableList.get(7).getStatus()));


        tvSign9.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(8).getZodiacSign()) - 1]);
        tvDegree9.setText(planetTableList.get(8).getDegree());
        tvRashiLord9.setText(rashiLordArray[Integer.parseInt(planetTableList.get(8).getLord()) - 1]);
        tvNakshatra9.setText(nakshatraArray[planetTableList.get(8).getNakno() - 1]);
        tvNakshatraLord9.setText(rashiLordArray[Integer.parseInt(planetTableList.get(8).getNakLord()) - 1]);
        tvSL9.setText(rashiLordArray[Integer.parseInt(planetTableList.get(8).getUpPati()) - 1]);
        tvSSL9.setText(rashiLordArray[Integer.parseInt(planetTableList.get(8).getUpUpPati()) - 1]);
        tvSSSL9.setText(rashiLordArray[Integer.parseInt(planetTableList.get(8).getUpUpUpPati()) - 1]);
        tvRP9.setText(getRetrogradeProcessee(planetTableList.get(8).getStatus()));


        tvSign10.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(9).getZodiacSign()) - 1]);
        tvDegree10.setText(planetTableList.get(9).getDegree());
        tvRashiLord10.setText(rashiLordArray[Integer.parseInt(planetTableList.get(9).getLord()) - 1]);
        tvNakshatra10.setText(nakshatraArray[planetTableList.get(9).getNakno() - 1]);
        tvNakshatraLord10.setText(rashiLordArray[Integer.parseInt(planetTableList.get(9).getNakLord()) - 1]);
        tvSL10.setText(rashiLordArray[Integer.parseInt(planetTableList.get(9).getUpPati()) - 1]);
        tvSSL10.setText(rashiLordArray[Integer.parseInt(planetTableList.get(9).getUpUpPati()) - 1]);
        tvSSSL10.setText(rashiLordArray[Integer.parseInt(planetTableList.get(9).getUpUpUpPati()) - 1]);
        tvRP10.setText(getRetrogradeProcessee(planetTableList.get(9).getStatus()));


        tvSign11.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(10).getZodiacSign()) - 1]);
        tvDegree11.setText(planetTableList.get(10).getDegree());
        tvRashiLord11.setText(rashiLordArray[Integer.parseInt(planetTableList.get(10).getLord()) - 1]);
        tvNakshatra11.setText(nakshatraArray[planetTableList.get(10).getNakno() - 1]);
        tvNakshatraLord11.setText(rashiLordArray[Integer.parseInt(planetTableList.get(10).getNakLord()) - 1]);
        tvSL11.setText(rashiLordArray[Integer.parseInt(planetTableList.get(10).getUpPati()) - 1]);
        tvSSL11.setText(rashiLordArray[Integer.parseInt(planetTableList.get(10).getUpUpPati()) - 1]);
        tvSSSL11.setText(rashiLordArray[Integer.parseInt(planetTableList.get(10).getUpUpUpPati()) - 1]);
        tvRP11.setText(getRetrogradeProcessee(planetTableList.get(10).getStatus()));


        tvSign12.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(11).getZodiacSign()) - 1]);
        tvDegree12.setText(planetTableList.get(11).getDegree());
        tvRashiLord12.setText(rashiLordArray[Integer.parseInt(planetTableList.get(11).getLord()) - 1]);
        tvNakshatra12.setText(nakshatraArray[planetTableList.get(11).getNakno() - 1]);
        tvNakshatraLord12.setText(rashiLordArray[Integer.parseInt(planetTableList.get(11).getNakLord()) - 1]);
        tvSL12.setText(rashiLordArray[Integer.parseInt(planetTableList.get(11).getUpPati()) - 1]);
        tvSSL12.setText(rashiLordArray[Integer.parseInt(planetTableList.get(11).getUpUpPati()) - 1]);
        tvSSSL12.setText(rashiLordArray[Integer.parseInt(planetTableList.get(11).getUpUpUpPati()) - 1]);
        tvRP12.setText(getRetrogradeProcessee(planetTableList.get(11).getStatus()));


        // Row 12 is the last row read, so planetTableList needs at least 13 entries or get(12)
        // throws.
        tvSign13.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(12).getZodiacSign()) - 1]);
        tvDegree13.setText(planetTableList.get(12).getDegree());
        tvRashiLord13.setText(rashiLordArray[Integer.parseInt(planetTableList.get(12).getLord()) - 1]);
        tvNakshatra13.setText(nakshatraArray[planetTableList.get(12).getNakno() - 1]);
        tvNakshatraLord13.setText(rashiLordArray[Integer.parseInt(planetTableList.get(12).getNakLord()) - 1]);
        // For row 12 every sub lord level and the status are null-checked; a missing value leaves
        // the cell with the blank or layout text it already had.
        if (planetTableList.get(12).getUpPati() != null) {
            tvSL13.setText(rashiLordArray[Integer.parseInt(planetTableList.get(12).getUpPati()) - 1]);
        }
        if (planetTableList.get(12).getUpUpPati() != null) {
            tvSSL13.setText(rashiLordArray[Integer.parseInt(planetTableList.get(12).getUpUpPati()) - 1]);
        }
        if (planetTableList.get(12).getUpUpUpPati() != null) {
            tvSSSL13.setText(rashiLordArray[Integer.parseInt(planetTableList.get(12).getUpUpUpPati()) - 1]);
        }

        // This guard keeps getRetrogradeProcessee from splitting a null status.
        if (planetTableList.get(12).getStatus() != null) {
            tvRP13.setText(getRetrogradeProcessee(planetTableList.get(12).getStatus()));
        }

        // House cells one to twelve take zodiacNo indexes 0 to 11 in order; fewer than 12 entries
        // throws at the first missing index.
        one.setText(zodiacNo.get(0));//1
        two.setText(zodiacNo.get(1));//2
        three.setText(zodiacNo.get(2));//3
        four.setText(zodiacNo.get(3));//4
        five.setText(zodiacNo.get(4));//5
        six.setText(zodiacNo.get(5));//6
        seven.setText(zodiacNo.get(6));//7
        eight.setText(zodiacNo.get(7));//8
        nine.setText(zodiacNo.get(8));//9
        ten.setText(zodiacNo.get(9));//10
        eleven.setText(zodiacNo.get(10));//11
        twelve.setText(zodiacNo.get(11));
        // Rewrites the codes into names and stores the result back in planets, then colours them.
        // The coloring reads the names, so replace must run first.
        planets = replace(planets);
        setColorToGreh(planets);
    }

    /**
     * Loads the display names, applies the preference that hides three of them, builds the
     * coloured name fragments and the header legend, then binds every table cell and blanks the
     * house cells.
     */
    void init(View view) {
        su = getString(R.string.kundli_sun);
        mo = getString(R.string.kundli_mon);
        ma = getString(R.string.kundli_mar);
        me = getString(R.string.kundli_mer);
        ju = getString(R.string.kundli_jup);
        ve = getString(R.string.kundli_ven);
        sa = getString(R.string.kundli_sat);
        ra = getString(R.string.kundli_rah);
        ke = getString(R.string.kundli_ket);
        ur = getString(R.string.kundli_urenus);
        ne = getString(R.string.kundli_neptune);
        pl = getString(R.string.kundli_pluto);
        lgn = getString(R.string.kundli_lgn);
        // When the preference is off, ur, ne and pl become empty. replace then deletes their codes
        // from the house strings, and getPlanetColor's extra empty checks keep an empty name from
        // matching.
        if (!SharedPreferenceManager.getURNPPL()) {
            ne = "";
            ur = "";
            pl = "";
        }
        // Each entry wraps one name in a font colour tag for Html.fromHtml. The ra and ne entries
        // start with a space, which adds to the space getPlanetColor puts before every entry.
        planets_name = new String[]{
                "<font color='#FF3366'>" + mo + "</font>",
                "<font color='#f5122a'>" + su + "</font>",
                "<font color='#FF3333'>" + ma + "</font>",
                "<font color='#008000'>" + me + "</font>",
                "<font color='#FF9900'>" + ju + "</font>",
                "<font color='#FF0099'>" + ve + "</font>",//pink
                "<font color='#330099'>" + sa + "</font>",//blue
                " <font color='#6600FF'>" + ra + "</font>",//voilet
                "<font color='#6600FF'>" + ke + "</font>",
                "<font color='#330099'>" + ur + "</font>",
                " <font color='#6600FF'>" + ne + "</font>",
                "<font color='#6600FF'>" + pl + "</font>"
        };

        // Header strings are read here before building the legend below.
        kpPlanet = getString(R.string.kp_planet);
        kpRP = getString(R.string.kp_reto_procese);
        kpRashi = getString(R.string.kp_rashi_sign);
        kpHouse = getString(R.string.kp_house);
        kpDegree = getString(R.string.kp_degree);
        kpRashiLord = getString(R.string.kp_rashi_lord);
        kpNakshatra = getString(R.string.kp_nakshatra);
        kpNakshatraLord = getString(R.string.kp_nakshatra_lord);
        kpSL = getString(R.string.kp_sub_lord);
        kpSSL = getString(R.string.kp_sub_sub_lord);
        kpSSSL = getString(R.string.kp_sub_sub_sub_lord);
        tvTabContentFullnames = (TextView) view.findViewById(R.id.txtTabContentNames);

        // Language setting 1 gets the full legend, including the planet, sign and degree headers.
        // Any other value gets a shorter list without those three. Both end with the same four
        // full-form strings.
        if (SharedPreferenceManager.getSelectedLangauge() == 1) {
            tvTabContentFullnames.setText(Html.fromHtml(kpPlanet + ", " + kpRP + ", "
                    + kpRashi + ", " + kpDegree + ", " + kpRashiLord + ", " + kpNakshatra + ", "
                    + kpNakshatraLord + ", " + kpSL + ", " + kpSSL + ", " + kpSSSL + ", " + getString(R.string.rs_fullform) + ", "
                    + getString(R.string.re_fullform) + ", " + getString(R.string.pr_fullform) + ", " + getString(R.string.cm_fullform)));
        } else {
            tvTabContentFullnames.setText(Html.fromHtml(kpRP + ", "
                    + kpRashiLord + ", " + kpNakshatra + ", "
                    + kpNakshatraLord + ", " + kpSL + ", " + kpSSL + ", " + kpSSSL + ", "
                    + getString(R.string.rs_fullform) + ", "
                    + getString(R.string.re_fullform) + ", "
                    + getString(R.string.pr_fullform) + ", " + getString(R.string.cm_fullform)));
        }
        //No
        one = (TextView) view.findViewById(R.id.lbno1);
        two = (TextView) view.findViewById(R.id.lbno2);
        three = (TextView) view.findViewById(R.id.lbno3);
        four = (TextView) view.findViewById(R.id.lbno4);
        five = (TextView) view.findViewById(R.id.lbno5);
        six = (TextView) view.findViewById(R.id.lbno6);
        seven = (TextView) view.findViewById(R.id.lbno7);
        eight = (TextView) view.findViewById(R.id.lbno8);
        nine = (TextView) view.findViewById(R.id.lbno9);
        ten = (TextView) view.findViewById(R.id.lbno10);
        eleven = (TextView) view.findViewById(R.id.lbno11);
        twelve = (TextView) view.findViewById(R.id.lbno12);
        //Planets name
        lblone = (TextView) view.findViewById(R.id.lblno1);
        lbltwo = (TextView) view.findViewById(R.id.lblno2);
        lblthree = (TextView) view.findViewById(R.id.lblno3);
        lblfour = (TextView) view.findViewById(R.id.lblno4);
        lblfive = (TextView) view.findViewById(R.id.lblno5);
        lblsix = (TextView) view.findViewById(R.id.lblno6);
        lblseven = (TextView) view.findViewById(R.id.lblno7);
        lbleight = (TextView) view.findViewById(R.id.lblno8);
        lblnine = (TextView) view.findViewById(R.id.lblno9);
        lblten = (TextView) view.findViewById(R.id.lblno10);
        lbleleven = (TextView) view.findViewById(R.id.lblno11);
        lbltwelve = (TextView) view.findViewById(R.id.lblno12);

        // Clearing the house cells means any house missing from the model shows blank instead of
        // the layout's sample text. setTableValues fills them again right after.
        lblone.setText("");
        lbltwo.setText("");
        lblthree.setText("");
        lblfour.setText("");
        lblfive.setText("");
        lblsix.setText("");
        lblseven.setText("");
        lbleight.setText("");
        lblnine.setText("");
        lblten.setText("");
        lbleleven.setText("");
        lbltwelve.setText("");

        one.setText("");
        two.setText("");
        three.setText("");
        four.setText("");
        five.setText("");
        six.setText("");
        seven.setText("");
        eight.setText("");
        nine.setText("");
        ten.setText("");
        eleven.setText("");
        twelve.setText("");


        //Retrograde/Processee
        tvRP1 = (TextView) view.findViewById(R.id.txtRP1);
        // Retrograde cells 1 to 13 map to planetTableList indexes 0 to 12, the same numbering used
        // by every other column group below.
        tvRP2 = (TextView) view.findViewById(R.id.txtRP2);
        tvRP3 = (TextView) view.findViewById(R.id.txtRP3);
        tvRP4 = (TextView) view.findViewById(R.id.txtRP4);
        tvRP5 = (TextView) view.findViewById(R.id.txtRP5);
        tvRP6 = (TextView) view.findViewById(R.id.txtRP6);
        tvRP7 = (TextView) view.findViewById(R.id.txtRP7);
        tvRP8 = (TextView) view.findViewById(R.id.txtRP8);
        tvRP9 = (TextView) view.findViewById(R.id.txtRP9);
        tvRP10 = (TextView) view.findViewById(R.id.txtRP10);
        tvRP11 = (TextView) view.findViewById(R.id.txtRP11);
        tvRP12 = (TextView) view.findViewById(R.id.txtRP12);
        tvRP13 = (TextView) view.findViewById(R.id.txtRP13);

        //Sign
        tvSign1 = (TextView) view.findViewById(R.id.txtSign1);
        tvSign2 = (TextView) view.findViewById(R.id.txtSign2);
        tvSign3 = (TextView) view.findViewById(R.id.txtSign3);
        tvSign4 = (TextView) view.findViewById(R.id.txtSign4);
        tvSign5 = (TextView) view.findViewById(R.id.txtSign5);
        tvSign6 = (TextView) view.findViewById(R.id.txtSign6);
        tvSign7 = (TextView) view.findViewById(R.id.txtSign7);
        tvSign8 = (TextView) view.findViewById(R.id.txtSign8);
        tvSign9 = (TextView) view.findViewById(R.id.txtSign9);
        tvSign10 = (TextView) view.findViewById(R.id.txtSign10);
        tvSign11 = (TextView) view.findViewById(R.id.txtSign11);
        tvSign12 = (TextView) view.findViewById(R.id.txtSign12);
        tvSign13 = (TextView) view.findViewById(R.id.txtSign13);

        //Degree
        tvDegree1 = (TextView) view.findViewById(R.id.txtDegree1);
        tvDegree2 = (TextView) view.findViewById(R.id.txtDegree2);
        tvDegree3 = (TextView) view.findViewById(R.id.txtDegree3);
        tvDegree4 = (TextView) view.findViewById(R.id.txtDegree4);
        tvDegree5 = (TextView) view.findViewById(R.id.txtDegree5);
        tvDegree6 = (TextView) view.findViewById(R.id.txtDegree6);
        tvDegree7 = (TextView) view.findViewById(R.id.txtDegree7);
        tvDegree8 = (TextView) view.findViewById(R.id.txtDegree8);
        tvDegree9 = (TextView) view.findViewById(R.id.txtDegree9);
        tvDegree10 = (TextView) view.findViewById(R.id.txtDegree10);
        tvDegree11 = (TextView) view.findViewById(R.id.txtDegree11);
        tvDegree12 = (TextView) view.findViewById(R.id.txtDegree12);
        tvDegree13 = (TextView) view.findViewById(R.id.txtDegree13);

        //RashiLord
        tvRashiLord1 = (TextView) view.findViewById(R.id.txtRashiLord1);
        tvRashiLord2 = (TextView) view.findViewById(R.id.txtRashiLord2);
        tvRashiLord3 = (TextView) view.findViewById(R.id.txtRashiLord3);
        tvRashiLord4 = (TextView) view.findViewById(R.id.txtRashiLord4);
        tvRashiLord5 = (TextView) view.findViewById(R.id.txtRashiLord5);
        tvRashiLord6 = (TextView) view.findViewById(R.id.txtRashiLord6);
        tvRashiLord7 = (TextView) view.findViewById(R.id.txtRashiLord7);
        tvRashiLord8 = (TextView) view.findViewById(R.id.txtRashiLord8);
        tvRashiLord9 = (TextView) view.findViewById(R.id.txtRashiLord9);
        tvRashiLord10 = (TextView) view.findViewById(R.id.txtRashiLord10);
        tvRashiLord11 = (TextView) view.findViewById(R.id.txtRashiLord11);
        tvRashiLord12 = (TextView) view.findViewById(R.id.txtRashiLord12);
        tvRashiLord13 = (TextView) view.findViewById(R.id.txtRashiLord13);

        //Nakshatra
        tvNakshatra1 = (TextView) view.findViewById(R.id.txtNakshatra1);
        tvNakshatra2 = (TextView) view.findViewById(R.id.txtNakshatra2);
        tvNakshatra3 = (TextView) view.findViewById(R.id.txtNakshatra3);
        tvNakshatra4 = (TextView) view.findViewById(R.id.txtNakshatra4);
        tvNakshatra5 = (TextView) view.findViewById(R.id.txtNakshatra5);
        tvNakshatra6 = (TextView) view.findViewById(R.id.txtNakshatra6);
        tvNakshatra7 = (TextView) view.findViewById(R.id.txtNakshatra7);
        tvNakshatra8 = (TextView) view.findViewById(R.id.txtNakshatra8);
        tvNakshatra9 = (TextView) view.findViewById(R.id.txtNakshatra9);
        tvNakshatra10 = (TextView) view.findViewById(R.id.txtNakshatra10);
        tvNakshatra11 = (TextView) view.findViewById(R.id.txtNakshatra11);
        tvNakshatra12 = (TextView) view.findViewById(R.id.txtNakshatra12);
        tvNakshatra13 = (TextView) view.findViewById(R.id.txtNakshatra13);

        //NakshatraLord
        tvNakshatraLord1 = (TextView) view.findViewById(R.id.txtNakshatraLord1);
        tvNakshatraLord2 = (TextView) view.findViewById(R.id.txtNakshatraLord2);
        tvNakshatraLord3 = (TextView) view.findViewById(R.id.txtNakshatraLord3);
        tvNakshatraLord4 = (TextView) view.findViewById(R.id.txtNakshatraLord4);
        tvNakshatraLord5 = (TextView) view.findViewById(R.id.txtNakshatraLord5);
        tvNakshatraLord6 = (TextView) view.findViewById(R.id.txtNakshatraLord6);
        tvNakshatraLord7 = (TextView) view.findViewById(R.id.txtNakshatraLord7);
        tvNakshatraLord8 = (TextView) view.findViewById(R.id.txtNakshatraLord8);
        tvNakshatraLord9 = (TextView) view.findViewById(R.id.txtNakshatraLord9);
        tvNakshatraLord10 = (TextView) view.findViewById(R.id.txtNakshatraLord10);
        tvNakshatraLord11 = (TextView) view.findViewById(R.id.txtNakshatraLord11);
        tvNakshatraLord12 = (TextView) view.findViewById(R.id.txtNakshatraLord12);
        tvNakshatraLord13 = (TextView) view.findViewById(R.id.txtNakshatraLord13);

        //SSSL
        tvSSSL1 = (TextView) view.findViewById(R.id.txtSSSL1);
        tvSSSL2 = (TextView) view.findViewById(R.id.txtSSSL2);
        tvSSSL3 = (TextView) view.findViewById(R.id.txtSSSL3);
        tvSSSL4 = (TextView) view.findViewById(R.id.txtSSSL4);
        tvSSSL5 = (TextView) view.findViewById(R.id.txtSSSL5);
        tvSSSL6 = (TextView) view.findViewById(R.id.txtSSSL6);
        tvSSSL7 = (TextView) view.findViewById(R.id.txtSSSL7);
        tvSSSL8 = (TextView) view.findViewById(R.id.txtSSSL8);
        tvSSSL9 = (TextView) view.findViewById(R.id.txtSSSL9);
        tvSSSL10 = (TextView) view.findViewById(R.id.txtSSSL10);
        tvSSSL11 = (TextView) view.findViewById(R.id.txtSSSL11);
        tvSSSL12 = (TextView) view.findViewById(R.id.txtSSSL12);
        tvSSSL13 = (TextView) view.findViewById(R.id.txtSSSL13);

        //SSL
        tvSSL1 = (TextView) view.findViewById(R.id.txtSSL1);
        tvSSL2 = (TextView) view.findViewById(R.id.txtSSL2);
        tvSSL3 = (TextView) view.findViewById(R.id.txtSSL3);
        tvSSL4 = (TextView) view.findViewById(R.id.txtSSL4);
        tvSSL5 = (TextView) view.findViewById(R.id.txtSSL5);
        tvSSL6 = (TextView) view.findViewById(R.id.txtSSL6);
        tvSSL7 = (TextView) view.findViewById(R.id.txtSSL7);
        tvSSL8 = (TextView) view.findViewById(R.id.txtSSL8);
        tvSSL9 = (TextView) view.findViewById(R.id.txtSSL9);
        tvSSL10 = (TextView) view.findViewById(R.id.txtSSL10);
        tvSSL11 = (TextView) view.findViewById(R.id.txtSSL11);
        tvSSL12 = (TextView) view.findViewById(R.id.txtSSL12);
        tvSSL13 = (TextView) view.findViewById(R.id.txtSSL13);

        //SL
        tvSL1 = (TextView) view.findViewById(R.id.txtSL1);
        tvSL2 = (TextView) view.findViewById(R.id.txtSL2);
        tvSL3 = (TextView) view.findViewById(R.id.txtSL3);
        tvSL4 = (TextView) view.findViewById(R.id.txtSL4);
        tvSL5 = (TextView) view.findViewById(R.id.txtSL5);
        tvSL6 = (TextView) view.findViewById(R.id.txtSL6);
        tvSL7 = (TextView) view.findViewById(R.id.txtSL7);
        tvSL8 = (TextView) view.findViewById(R.id.txtSL8);
        tvSL9 = (TextView) view.findViewById(R.id.txtSL9);
        tvSL10 = (TextView) view.findViewById(R.id.txtSL10);
        tvSL11 = (TextView) view.findViewById(R.id.txtSL11);
        tvSL12 = (TextView) view.findViewById(R.id.txtSL12);
        tvSL13 = (TextView) view.findViewById(R.id.txtSL13);

    }

    /**
     * Needs at least 12 names in izPlanets. Each house cell first gets its plain names, then that
     * text is read back and turned into coloured HTML.
     */
    void setColorToGreh(List<String> izPlanets) {
        lblone.setText(izPlanets.get(0));
        lbltwo.setText(izPlanets.get(1));
        lblthree.setText(izPlanets.get(2));
        lblfour.setText(izPlanets.get(3));
        lblfive.setText(izPlanets.get(4));
        lblsix.setText(izPlanets.get(5));
        lblseven.setText(izPlanets.get(6));
        lbleight.setText(izPlanets.get(7));
        lblnine.setText(izPlanets.get(8));
        lblten.setText(izPlanets.get(9));
        lbleleven.setText(izPlanets.get(10));
        lbltwelve.setText(izPlanets.get(11));

        // The second pass takes the cell's own text. For example, a cell holding su and ju
        // separated by a space becomes " " + planets_name[1] + " " + planets_name[4], rendered
        // through Html.fromHtml.
        lblone.setText(Html.fromHtml(getPlanetColor(lblone.getText().toString())));
        lbltwo.setText(Html.fromHtml(getPlanetColor(lbltwo.getText().toString())));
        lblthree.setText(Html.fromHtml(getPlanetColor(lblthree.getText().toString())));
        lblfour.setText(Html.fromHtml(getPlanetColor(lblfour.getText().toString())));
        lblfive.setText(Html.fromHtml(getPlanetColor(lblfive.getText().toString())));
        lblsix.setText(Html.fromHtml(getPlanetColor(lblsix.getText().toString())));
        lblseven.setText(Html.fromHtml(getPlanetColor(lblseven.getText().toString())));
        lbleight.setText(Html.fromHtml(getPlanetColor(lbleight.getText().toString())));
        lblnine.setText(Html.fromHtml(getPlanetColor(lblnine.getText().toString())));
        lblten.setText(Html.fromHtml(getPlanetColor(lblten.getText().toString())));
        lbleleven.setText(Html.fromHtml(getPlanetColor(lbleleven.getText().toString())));
        lbltwelve.setText(Html.fromHtml(getPlanetColor(lbltwelve.getText().toString())));

    }

    /**
     * Builds a new list and leaves pRes itself unchanged. In each entry the digits 1 to 9 become
     * su, mo, ma, me, ju, ve, sa, ra and ke, and "@@", "%%" and "**" become ur, ne and pl. Every
     * name is trimmed first.
     */
    List<String> replace(List<String> pRes) {
        List<String> resultArr = new ArrayList<>();
        for (int i = 0; i < pRes.size(); i++) {
            // Each replace runs over the whole string produced so far, in this order. For example,
            // "1 5" becomes su.trim() + " " + ju.trim(). Any character that is not a code, such as
            // a separator, is left as it is.
            resultArr.add(pRes.get(i).replace("1", su.trim()).replace("2", mo.trim()).replace("3", ma.trim()).replace("4", me.trim()).replace("5", ju.trim())
                    .replace("6", ve.trim()).replace("7", sa.trim()).replace("8", ra.trim()).replace("9", ke.trim()).replace("@@", ur.trim()).replace("%%", ne.trim()).replace("**", pl.trim()));

        }
        return resultArr;
    }

    /**
     * Turns a space-separated list of names into HTML. Each token that matches a known name,
     * ignoring case, adds a space and its coloured fragment. lgn is rendered in bold in its own
     * colour. The result starts with a space whenever at least one token matched, and it is empty
     * when none did.
     */
    String getPlanetColor(String reslst) {
        String replaceStr = "";
        try {
            // Splitting on a single space gives empty tokens where spaces repeat; the emptiness
            // check below drops them.
            String[] splitplist = reslst.split(" ");
            for (int i = 0; i < splitplist.length; i++) {
                // Non-breaking spaces are stripped, so a name padded with them still matches.
                String temp = splitplist[i].trim().replace("\u00a0", "");
                if (!temp.equalsIgnoreCase("")) {
                    // Checks run top to bottom and the first match wins, so the order of the
                    // branches decides which fragment a token gets if two names are equal.
                    if (temp.equalsIgnoreCase(ma))
                        replaceStr += " " + planets_name[2];
                    else if (temp.equalsIgnoreCase(su))
                        replaceStr += " " + planets_name[1];
                    else if (temp.equalsIgnoreCase(mo))
                        replaceStr += " " + planets_name[0];
                    else if (temp.equalsIgnoreCase(ke))
                        replaceStr += " " + planets_name[8];
                    else if (temp.equalsIgnoreCase(ra))
                        replaceStr += " " + planets_name[7];
                    else if (temp.trim().equalsIgnoreCase(ve))
                        replaceStr += " " + planets_name[5];
                    else if (temp.equalsIgnoreCase(sa))
                        replaceStr += " " + planets_name[6];
                    else if (temp.equalsIgnoreCase(me))
                        replaceStr += " " + planets_name[3];
                    else if (temp.equalsIgnoreCase(ju))
                        replaceStr += " " + planets_name[4];
                    else if (temp.equalsIgnoreCase(ju))
                        replaceStr += " " + planets_name[4];
                    else if (temp.equalsIgnoreCase(ur) && !ur.equalsIgnoreCase(""))
                        replaceStr += " " + planets_name[9];
                    else if (temp.equalsIgnoreCase(ne) && !ne.equalsIgnoreCase(""))
                        replaceStr += " " + planets_name[10];
                    else if (temp.equalsIgnoreCase(pl))
                        replaceStr += " " + planets_name[11];
                    else if (temp.equalsIgnoreCase(lgn))
                        replaceStr += " " + "<font color='#000000'><b>" + lgn + "</b></font>";
                    // Any other token matches no name and is left out; the names before it stay.
                }
            }
            // Returns the accumulated markup for Html.fromHtml in setColorToGreh.
            return replaceStr;
        } catch (Exception e) {
            // On any exception the markup built so far is returned, so the cell shows the names
            // matched before the failure.
            e.printStackTrace();
            return replaceStr;
        }
    }

    /**
     * Maps a "first/second" status code to one of four short labels: "3/4" gives short_marg_one,
     * "3/1" gives short_marg_two, "2/1" gives short_marg_three, and any other pair gives
     * short_marg_four. A status whose first part is "3" or "2" must contain a "/", or reading
     * index 1 throws.
     */
    String getRetrogradeProcessee(String val) {
        String[] retproce = val.split("/");
        // The first-part test short-circuits. For example, "1" alone never reads index 1 and falls
        // through to short_marg_four.
        if ((retproce[0].equalsIgnoreCase("3")) && (retproce[1].equalsIgnoreCase("4"))) {
            return getString(R.string.short_marg_one);
        } else if ((retproce[0].equalsIgnoreCase("3")) && (retproce[1].equalsIgnoreCase("1"))) {
            return getString(R.string.short_marg_two);
        } else if ((retproce[0].equalsIgnoreCase("2")) && (retproce[1].equalsIgnoreCase("1"))) {
            return getString(R.string.short_marg_three);
        } else {
            return getString(R.string.short_marg_four);
        }
    }
}
