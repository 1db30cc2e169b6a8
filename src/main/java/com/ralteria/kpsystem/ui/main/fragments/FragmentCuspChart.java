/*
 * Shows a cusp table and a twelve-house chart built from the shared AppConstants.kpModel. It reads
 * the model once when the view is created and fills nothing when that model is null. onCreateView
 * loads three resource arrays, then calls init to bind every view and load the planet
 * abbreviations. It then calls setTableValues to turn the 1-based codes in houseTable into array
 * entries for twelve rows, and setKundlis to fill the chart. setKundlis swaps each house's numeric
 * codes for abbreviations with replace, shows the houses in list order and in a rotated order, and
 * colors the names through getPlanetColor.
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
import com.ralteria.kpsystem.data.models.CuspKundli;
import com.ralteria.kpsystem.data.models.PlanetTable;
import com.ralteria.kpsystem.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class FragmentCuspChart extends Fragment {

    /**
     * Rows of the cusp table, taken from the model's houseTable; setTableValues reads entries 0 to
     * 11, so it needs at least twelve.
     */
    List<PlanetTable> planetTableList;
    /**
     * Chart data for the cusps; onCreateView reads cuspZodiacNo and planet from it.
     */
    CuspKundli cuspKundli;

    /**
     * Table cells, one field per column and row: suffix n is row n and is filled from
     * planetTableList entry n-1. init binds suffixes 1 to 12 from the layout's txt ids.
     */
    TextView tvSign1,tvSign2, tvSign3,tvSign4,tvSign5,tvSign6,tvSign7,tvSign8,tvSign9,tvSign10,tvSign11,tvSign12,tvSign13;
    TextView tvDegree1, tvDegree2, tvDegree3,tvDegree4,tvDegree5,tvDegree6,tvDegree7,tvDegree8,tvDegree9,tvDegree10,tvDegree11,tvDegree12,tvDegree13;
    TextView tvRashiLord1, tvRashiLord2, tvRashiLord3,tvRashiLord4,tvRashiLord5,tvRashiLord6,tvRashiLord7,tvRashiLord8,tvRashiLord9,tvRashiLord10,tvRashiLord11,tvRashiLord12,tvRashiLord13;
    TextView tvNakshatra1, tvNakshatra2, tvNakshatra3,tvNakshatra4,tvNakshatra5,tvNakshatra6,tvNakshatra7,tvNakshatra8,tvNakshatra9,tvNakshatra10,tvNakshatra11,tvNakshatra12,tvNakshatra13;
    TextView tvNakshatraLord1, tvNakshatraLord2, tvNakshatraLord3,tvNakshatraLord4,tvNakshatraLord5,tvNakshatraLord6,tvNakshatraLord7,tvNakshatraLord8,tvNakshatraLord9,tvNakshatraLord10,tvNakshatraLord11,tvNakshatraLord12,tvNakshatraLord13;
    TextView tvSSSL1, tvSSSL2, tvSSSL3,tvSSSL4,tvSSSL5,tvSSSL6,tvSSSL7,tvSSSL8,tvSSSL9,tvSSSL10,tvSSSL11,tvSSSL12,tvSSSL13;
    TextView tvSSL1, tvSSL2, tvSSL3,tvSSL4,tvSSL5,tvSSL6,tvSSL7,tvSSL8,tvSSL9,tvSSL10,tvSSL11,tvSSL12,tvSSL13;
    TextView tvSL1, tvSL2, tvSL3,tvSL4,tvSL5,tvSL6,tvSL7,tvSL8,tvSL9,tvSL10,tvSL11,tvSL12,tvSL13;

    /**
     * Header line naming the table's columns, built in init from the kp label strings in an order
     * that depends on the selected language.
     */
    TextView tvTabContentFullnames;
    /**
     * Chart cells that setKundlis fills with the houses' planet names in a rotated order and then
     * colors.
     */
    TextView southLab1,southLab2,southLab3,southLab4,southLab5,southLab6,southLab7,southLab8,southLab9,southLab10,southLab11,southLab12;
    /**
     * House number labels; init clears them and setKundlis sets them from zodiacNo entries 0 to 11
     * in order.
     */
    TextView one,two, three,four,five,six,seven,eight,nine,ten,eleven,twelve;
    /**
     * Chart cells that setColorToGreh fills with the houses' planet names in plain list order,
     * entry 0 in lblone.
     */
    TextView lblone,lbltwo, lblthree,lblfour,lblfive,lblsix,lblseven,lbleight,lblnine,lblten,lbleleven,lbltwelve;
    /**
     * Resource arrays loaded in onCreateView; setTableValues indexes each one with a 1-based code
     * minus one, so code 1 reads element 0.
     */
    String[] zodiacSignsArray;
    String[] nakshatraArray;
    String[] rashiLordArray;
    /**
     * HTML font fragments built in init, one per body in a fixed order (mo at 0, su at 1, ma at 2,
     * through pl at 11); getPlanetColor picks from them by that index.
     */
    String[] planets_name ;
    /**
     * Localized column labels loaded by init and joined into the header text of
     * tvTabContentFullnames.
     */
    String kpDegree;
    String kpRashi;
    String kpHouse;
    String kpPlanet;
    String kpRP;
    String kpRashiLord;
    String kpNakshatraLord;
    String kpNakshatra;
    String kpSL;
    String kpSSL;
    String kpSSSL;

    /**
     * Display abbreviations from the kundli_* strings. replace writes them in place of numeric
     * codes and getPlanetColor matches tokens against them, so both depend on the values init
     * sets; ur, ne and pl are empty when getURNPPL returns false.
     */
    String su,mo,ma,me,ju,ve,sa,ra,ke,lgn,ur,ne,pl;
    /**
     * zodiacNo holds one house number string per chart house and planets one code string per
     * house; setKundlis needs twelve of each and replaces planets with the translated list.
     */
    List<String> zodiacNo,planets;
    /**
     * The framework recreates fragments through this public no-argument constructor, so no data
     * can be passed in here.
     */
    public FragmentCuspChart() {
        // Required empty public constructor
    }

    /**
     * Builds the view and fills it only when a model is present; each call rereads
     * AppConstants.kpModel, so a recreated view shows whatever model is current at that time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cusp_chart_tab2, container, false);

        // With a null model the inflated layout is returned as is, showing only the text the
        // layout itself defines.
        if (AppConstants.kpModel!=null) {
            planetTableList = AppConstants.kpModel.houseTable;
            cuspKundli = AppConstants.kpModel.cuspKundli;
            zodiacNo = cuspKundli.cuspZodiacNo;
            planets = cuspKundli.planet;

            // The arrays are loaded before setTableValues runs, because it indexes them.
            nakshatraArray = getActivity().getResources().getStringArray(R.array.nakshatra_names_5_ltr);
            rashiLordArray = getActivity().getResources().getStringArray(R.array.planet_names_short);
            zodiacSignsArray = getActivity().getResources().getStringArray(R.array.rashi_name_short);
            // init has to run before the other two calls: it binds the views they write to and
            // sets su through pl and planets_name, which replace and getPlanetColor read.
            init(view);
            setTableValues();
            setKundlis();
        }
        return view;

    }




    /**
     * Fills the house numbers and both chart renderings. It needs at least twelve entries in
     * zodiacNo and in planets; with fewer, List.get throws IndexOutOfBoundsException partway
     * through.
     */
    void setKundlis() {
        one.setText(zodiacNo.get(0));
        two.setText(zodiacNo.get(1));
        three.setText(zodiacNo.get(2));
        four.setText(zodiacNo.get(3));
        five.setText(zodiacNo.get(4));
        six.setText(zodiacNo.get(5));
        seven.setText(zodiacNo.get(6));
        eight.setText(zodiacNo.get(7));
        nine.setText(zodiacNo.get(8));
        ten.setText(zodiacNo.get(9));
        eleven.setText(zodiacNo.get(10));
        twelve.setText(zodiacNo.get(11));

        // Codes become abbreviations before any chart label is set; from here on the planets field
        // holds names, not codes.
        planets = replace(planets);
        setColorToGreh(planets);

        // Entry i goes to southLab number (2 - i) mod 12, with 0 read as 12, so the houses step
        // backwards: entry 0 to southLab2, entry 1 to southLab1, entry 2 to southLab12, and entry
        // 11 to southLab3.
        southLab2.setText(planets.get(0));
        southLab1.setText(planets.get(1));
        southLab12.setText(planets.get(2));
        southLab11.setText(planets.get(3));
        southLab10.setText(planets.get(4));
        southLab9.setText(planets.get(5));
        southLab8.setText(planets.get(6));
        southLab7.setText(planets.get(7));
        southLab6.setText(planets.get(8));
        southLab5.setText(planets.get(9));
        southLab4.setText(planets.get(10));
        southLab3.setText(planets.get(11));

        // Each label's plain text is read back and rebuilt as colored HTML, so the rotated labels
        // get the same coloring as the list-order labels.
        southLab2.setText(Html.fromHtml(getPlanetColor(southLab2.getText().toString())));
        southLab1.setText(Html.fromHtml(getPlanetColor(southLab1.getText().toString())));
        southLab12.setText(Html.fromHtml(getPlanetColor(southLab12.getText().toString())));
        southLab11.setText(Html.fromHtml(getPlanetColor(southLab11.getText().toString())));
        southLab10.setText(Html.fromHtml(getPlanetColor(southLab10.getText().toString())));
        southLab9.setText(Html.fromHtml(getPlanetColor(southLab9.getText().toString())));
        southLab8.setText(Html.fromHtml(getPlanetColor(southLab8.getText().toString())));
        southLab7.setText(Html.fromHtml(getPlanetColor(southLab7.getText().toString())));
        southLab6.setText(Html.fromHtml(getPlanetColor(southLab6.getText().toString())));
        southLab5.setText(Html.fromHtml(getPlanetColor(southLab5.getText().toString())));
        southLab4.setText(Html.fromHtml(getPlanetColor(southLab4.getText().toString())));
        southLab3.setText(Html.fromHtml(getPlanetColor(southLab3.getText().toString())));
    }

    /**
     * Fills the 12-row cusp table from planetTableList, which holds the model's houseTable, the
     * cusps, and therefore needs at least 12 entries.
     * Each numeric field is 1-based and picks from a 0-based resource array. For example, a zodiac
     * sign of "1" selects zodiacSignsArray[0], and a lord of "9" selects rashiLordArray[8]. A
     * value that is not an integer makes Integer.parseInt throw NumberFormatException. A value of
     * 0 or beyond the array size throws ArrayIndexOutOfBoundsException.
     */
    void setTableValues() {
        // Row 1 reads its sub lord without a check but skips the two deeper sub lords when they
        // are null, leaving those cells with their layout text.
        tvSign1.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(0).getZodiacSign())-1]);
        // Degree text is shown exactly as stored, without parsing.
        tvDegree1.setText(planetTableList.get(0).getDegree());
        tvRashiLord1.setText(rashiLordArray[Integer.parseInt(planetTableList.get(0).getLord())-1]);
        // getNakno is used as an index without parsing, so it is already numeric; a value of 1
        // reads nakshatraArray[0].
        tvNakshatra1.setText(nakshatraArray[planetTableList.get(0).getNakno() - 1]);
        tvNakshatraLord1.setText(rashiLordArray[Integer.parseInt(planetTableList.get(0).getNakLord()) - 1]);
        tvSL1.setText(rashiLordArray[Integer.parseInt(planetTableList.get(0).getUpPati()) - 1]);
        if(planetTableList.get(0).getUpUpPati()!=null)
        tvSSL1.setText(rashiLordArray[Integer.parseInt(planetTableList.get(0).getUpUpPati()) - 1]);
        if(planetTableList.get(0).getUpUpUpPati()!=null)
        tvSSSL1.setText(rashiLordArray[Integer.parseInt(planetTableList.get(0).getUpUpUpPati()) - 1]);

        tvSign2.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(1).getZodiacSign())-1]);
        tvDegree2.setText(planetTableList.get(1).getDegree());
        tvRashiLord2.setText(rashiLordArray[Integer.parseInt(planetTableList.get(1).getLord())-1]);
        tvNakshatra2.setText(nakshatraArray[planetTableList.get(1).getNakno() - 1]);
        tvNakshatraLord2.setText(rashiLordArray[Integer.parseInt(planetTableList.get(1).getNakLord()) - 1]);
        // Row 2 skips each of its three sub-lord cells whose value is null.
        if(planetTableList.get(1).getUpPati()!=null)
        tvSL2.setText(rashiLordArray[Integer.parseInt(planetTableList.get(1).getUpPati()) - 1]);
        if(planetTableList.get(1).getUpUpPati()!=null)
        tvSSL2.setText(rashiLordArray[Integer.parseInt(planetTableList.get(1).getUpUpPati()) - 1]);
        if(planetTableList.get(1).getUpUpUpPati()!=null)
        tvSSSL2.setText(rashiLordArray[Integer.parseInt(planetTableList.get(1).getUpUpUpPati()) - 1]);

        tvSign3.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(2).getZodiacSign())-1]);
        tvDegree3.setText(planetTableList.get(2).getDegree());
        tvRashiLord3.setText(rashiLordArray[Integer.parseInt(planetTableList.get(2).getLord())-1]);
        tvNakshatra3.setText(nakshatraArray[planetTableList.get(2).getNakno() - 1]);
        tvNakshatraLord3.setText(rashiLordArray[Integer.parseInt(planetTableList.get(2).getNakLord()) - 1]);
        // Rows 3 to 11 have no null checks; Integer.parseInt(null) throws NumberFormatException,
        // which propagates out of onCreateView.
        tvSL3.setText(rashiLordArray[Integer.parseInt(planetTableList.get(2).getUpPati()) - 1]);
        tvSSL3.setText(rashiLordArray[Integer.parseInt(planetTableList.get(2).getUpUpPati()) - 1]);
        tvSSSL3.setText(rashiLordArray[Integer.parseInt(planetTableList.get(2).getUpUpUpPati()) - 1]);


        tvSign4.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(3).getZodiacSign())-1]);
        tvDegree4.setText(planetTableList.get(3).getDegree());
        tvRashiLord4.setText(rashiLordArray[Integer.parseInt(planetTableList.get(3).getLord())-1]);
        tvNakshatra4.setText(nakshatraArray[planetTableList.get(3).getNakno() - 1]);
        tvNakshatraLord4.setText(rashiLordArray[Integer.parseInt(planetTableList.get(3).getNakLord()) - 1]);
        tvSL4.setText(rashiLordArray[Integer.parseInt(planetTableList.get(3).getUpPati()) - 1]);
        tvSSL4.setText(rashiLordArray[Integer.parseInt(planetTableList.get(3).getUpUpPati()) - 1]);
        tvSSSL4.setText(rashiLordArray[Integer.parseInt(planetTableList.get(3).getUpUpUpPati()) - 1]);


        tvSign5.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(4).getZodiacSign())-1]);
        tvDegree5.setText(planetTableList.get(4).getDegree());
        tvRashiLord5.setText(rashiLordArray[Integer.parseInt(planetTableList.get(4).getLord())-1]);
        tvNakshatra5.setText(nakshatraArray[planetTableList.get(4).getNakno() - 1]);
        tvNakshatraLord5.setText(rashiLordArray[Integer.parseInt(planetTableList.get(4).getNakLord()) - 1]);
        tvSL5.setText(rashiLordArray[Integer.parseInt(planetTableList.get(4).getUpPati()) - 1]);
        tvSSL5.setText(rashiLordArray[Integer.parseInt(planetTableList.get(4).getUpUpPati()) - 1]);
        tvSSSL5.setText(rashiLordArray[Integer.parseInt(planetTableList.get(4).getUpUpUpPati()) - 1]);


        tvSign6.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(5).getZodiacSign())-1]);
        tvDegree6.setText(planetTableList.get(5).getDegree());
        tvRashiLord6.setText(rashiLordArray[Integer.parseInt(planetTableList.get(5).getLord())-1]);
        tvNakshatra6.setText(nakshatraArray[planetTableList.get(5).getNakno() - 1]);
        tvNakshatraLord6.setText(rashiLordArray[Integer.parseInt(planetTableList.get(5).getNakLord()) - 1]);
        tvSL6.setText(rashiLordArray[Integer.parseInt(planetTableList.get(5).getUpPati()) - 1]);
        tvSSL6.setText(rashiLordArray[Integer.parseInt(planetTableList.get(5).getUpUpPati()) - 1]);
        tvSSSL6.setText(rashiLordArray[Integer.parseInt(planetTableList.get(5).getUpUpUpPati()) - 1]);


        tvSign7.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(6).getZodiacSign())-1]);
        tvDegree7.setText(planetTableList.get(6).getDegree());
        tvRashiLord7.setText(rashiLordArray[Integer.parseInt(planetTableList.get(6).getLord())-1]);
        tvNakshatra7.setText(nakshatraArray[planetTableList.get(6).getNakno() - 1]);
        tvNakshatraLord7.setText(rashiLordArray[Integer.parseInt(planetTableList.get(6).getNakLord()) - 1]);
        tvSL7.setText(rashiLordArray[Integer.parseInt(planetTableList.get(6).getUpPati()) - 1]);
        tvSSL7.setText(rashiLordArray[Integer.parseInt(planetTableList.get(6).getUpUpPati()) - 1]);
        tvSSSL7.setText(rashiLordArray[Integer.parseInt(planetTableList.get(6).getUpUpUpPati()) - 1]);


        tvSign8.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(7).getZodiacSign())-1]);
        tvDegree8.setText(planetTableList.get(7).getDegree());
        tvRashiLord8.setText(rashiLordArray[Integer.parseInt(planetTableList.get(7).getLord())-1]);
        tvNakshatra8.setText(nakshatraArray[planetTableList.get(7).getNakno() - 1]);
        tvNakshatraLord8.setText(rashiLordArray[Integer.parseInt(planetTableList.get(7).getNakLord()) - 1]);
        tvSL8.setText(rashiLordArray[Integer.parseInt(planetTableList.get(7).getUpPati()) - 1]);
        tvSSL8.setText(rashiLordArray[Integer.parseInt(planetTableList.get(7).getUpUpPati()) - 1]);
        tvSSSL8.setText(rashiLordArray[Integer.parseInt(planetTableList.get(7).getUpUpUpPati()) - 1]);


        tvSign9.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(8).getZodiacSign())-1]);
        tvDegree9.setText(planetTableList.get(8).getDegree());
        tvRashiLord9.setText(rashiLordArray[Integer.parseInt(planetTableList.get(8).getLord())-1]);
        tvNakshatra9.setText(nakshatraArray[planetTableList.get(8).getNakno() - 1]);
        tvNakshatraLord9.setText(rashiLordArray[Integer.parseInt(planetTableList.get(8).getNakLord()) - 1]);
        tvSL9.setText(rashiLordArray[Integer.parseInt(planetTableList.get(8).getUpPati()) - 1]);
        tvSSL9.setText(rashiLordArray[Integer.parseInt(planetTableList.get(8).getUpUpPati()) - 1]);
        tvSSSL9.setText(rashiLordArray[Integer.parseInt(planetTableList.get(8).getUpUpUpPati()) - 1]);


        tvSign10.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(9).getZodiacSign())-1]);
        tvDegree10.setText(planetTableList.get(9).getDegree());
        tvRashiLord10.setText(rashiLordArray[Integer.parseInt(planetTableList.get(9).getLord())-1]);
        tvNakshatra10.setText(nakshatraArray[planetTableList.get(9).getNakno() - 1]);
        tvNakshatraLord10.setText(rashiLordArray[Integer.parseInt(planetTableList.get(9).getNakLord()) - 1]);
        tvSL10.setText(rashiLordArray[Integer.parseInt(planetTableList.get(9).getUpPati()) - 1]);
        tvSSL10.setText(rashiLordArray[Integer.parseInt(planetTableList.get(9).getUpUpPati()) - 1]);
        tvSSSL10.setText(rashiLordArray[Integer.parseInt(planetTableList.get(9).getUpUpUpPati()) - 1]);


        tvSign11.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(10).getZodiacSign())-1]);
        tvDegree11.setText(planetTableList.get(10).getDegree());
        tvRashiLord11.setText(rashiLordArray[Integer.parseInt(planetTableList.get(10).getLord())-1]);
        tvNakshatra11.setText(nakshatraArray[planetTableList.get(10).getNakno() - 1]);
        tvNakshatraLord11.setText(rashiLordArray[Integer.parseInt(planetTableList.get(10).getNakLord()) - 1]);
        tvSL11.setText(rashiLordArray[Integer.parseInt(planetTableList.get(10).getUpPati()) - 1]);
        tvSSL11.setText(rashiLordArray[Integer.parseInt(planetTableList.get(10).getUpUpPati()) - 1]);
        tvSSSL11.setText(rashiLordArray[Integer.parseInt(planetTableList.get(10).getUpUpUpPati()) - 1]);


        tvSign12.setText(zodiacSignsArray[Integer.parseInt(planetTableList.get(11).getZodiacSign())-1]);
        tvDegree12.setText(planetTableList.get(11).getDegree());
        tvRashiLord12.setText(rashiLordArray[Integer.parseInt(planetTableList.get(11).getLord())-1]);
        tvNakshatra12.setText(nakshatraArray[planetTableList.get(11).getNakno() - 1]);
        tvNakshatraLord12.setText(rashiLordArray[Integer.parseInt(planetTableList.get(11).getNakLord()) - 1]);
        // Row 12 checks all three sub-lord values for null, as row 2 does.
        if(planetTableList.get(11).getUpPati()!=null)
        tvSL12.setText(rashiLordArray[Integer.parseInt(planetTableList.get(11).getUpPati()) - 1]);
        if(planetTableList.get(11).getUpUpPati()!=null)
        tvSSL12.setText(rashiLordArray[Integer.parseInt(planetTableList.get(11).getUpUpPati()) - 1]);
        if(planetTableList.get(11).getUpUpUpPati()!=null)
        tvSSSL12.setText(rashiLordArray[Integer.parseInt(planetTableList.get(11).getUpUpUpPati()) - 1]);


    }

    /**
     * Loads the strings the other methods depend on, writes the header, binds every view field and
     * clears the chart labels. It must run once per view before setTableValues and setKundlis.
     */
    void init(View view){

        su = getString(R.string.kundli_sun);
        mo = getString(R.string.kundli_mon);
        ma = getString(R.string.kundli_mar);
        me = getString(R.string.kundli_mer);
        ju = getString(R.string.kundli_jup);
        ve = getString(R.string.kundli_ven);
        sa = getString(R.string.kundli_sat);
        ra = getString(R.string.kundli_rah);
        ke = getString(R.string.kundli_ket);
        lgn = getString(R.string.kundli_lgn);
        ur = getString(R.string.kundli_urenus);
        ne = getString(R.string.kundli_neptune);
        pl= getString(R.string.kundli_pluto);


        // With the getURNPPL preference off, the three outer names become empty: replace then
        // deletes the '@@', '%%' and '**' codes, and getPlanetColor cannot match them.
        if (!SharedPreferenceManager.getURNPPL()){
            ne = "";
            ur = "";
            pl = "";
        }

        // Built after the preference check, so names that are switched off give empty font tags;
        // the positions here are the indexes getPlanetColor uses.
        planets_name = new String[]{
                "<font color='#FF3366'>"+ mo +"</font>",
                "<font color='#f5122a'>"+ su +"</font>",
                "<font color='#FF3333'>"+ ma +"</font>",
                "<font color='#008000'>"+ me +"</font>",
                "<font color='#FF9900'>"+ ju +"</font>",
                "<font color='#FF0099'>"+ ve +"</font>",
                "<font color='#330099'>"+ sa +"</font>",
                " <font color='#6600FF'>"+ ra +"</font>",
                "<font color='#6600FF'>"+ ke +"</font>",
                "<font color='#330099'>"+ ur +"</font>",
                " <font color='#6600FF'>"+ ne +"</font>",
                "<font color='#6600FF'>"+ pl +"</font>",
        };

        // Labels come from getString, so they follow the string resources of the current
        // configuration.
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

        tvTabContentFullnames = view.findViewById(R.id.txtTabContentNames);
        // Language 1 gets all nine column names, starting with house, sign and degree; any other
        // value gets only the last six, starting at nakshatra.
        if (SharedPreferenceManager.getSelectedLangauge()==1) {
            tvTabContentFullnames.setText(Html.fromHtml
                    (kpHouse
                            + ", " +  kpRashi
                            + "," +  kpDegree
                            + ", " + kpNakshatra
                            + ", " + kpRashiLord
                            + ", " +  kpNakshatraLord
                            + ", " +kpSL
                            + ", " + kpSSL
                            + ", "+ kpSSSL));
        }else {
            tvTabContentFullnames.setText(Html.fromHtml
                    (kpNakshatra
                            + ", " + kpRashiLord
                            + ", " +  kpNakshatraLord
                            + ", "+ kpSL
                            + ", " + kpSSL
                            + ", "+ kpSSSL));
        }

        // Each lookup is cast to TextView, so each id must name a TextView in
        // fragment_cusp_chart_tab2, or a ClassCastException follows.
        southLab1 = (TextView) view.findViewById(R.id.south_label1);
        southLab2 = (TextView) view.findViewById(R.id.south_label2);
        southLab3 = (TextView) view.findViewById(R.id.south_label3);
        southLab4 = (TextView) view.findViewById(R.id.south_label4);
        southLab5 = (TextView) view.findViewById(R.id.south_label5);
        southLab6 = (TextView) view.findViewById(R.id.south_label6);
        southLab7 = (TextView) view.findViewById(R.id.south_label7);
        southLab8 = (TextView) view.findViewById(R.id.south_label8);
        southLab9 = (TextView) view.findViewById(R.id.south_label9);
        southLab10 = (TextView) view.findViewById(R.id.south_label10);
        southLab11 = (TextView) view.findViewById(R.id.south_label11);
        southLab12 = (TextView) view.findViewById(R.id.south_label12);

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
        // The chart labels start empty and stay that way until setKundlis fills them.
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

        // Table cell lookups for rows 1 to 12; setTableValues writes to these, so an id missing
        // from the layout shows up there as a NullPointerException.
        tvSign1 = view.findViewById(R.id.txtSign1);
        tvSign2 = view.findViewById(R.id.txtSign2);
        tvSign3 = view.findViewById(R.id.txtSign3);
        tvSign4 = view.findViewById(R.id.txtSign4);
        tvSign5 = view.findViewById(R.id.txtSign5);
        tvSign6 = view.findViewById(R.id.txtSign6);
        tvSign7 = view.findViewById(R.id.txtSign7);
        tvSign8 = view.findViewById(R.id.txtSign8);
        tvSign9 = view.findViewById(R.id.txtSign9);
        tvSign10 = view.findViewById(R.id.txtSign10);
        tvSign11 = view.findViewById(R.id.txtSign11);
        tvSign12 = view.findViewById(R.id.txtSign12);

        tvDegree1 = view.findViewById(R.id.txtDegree1);
        tvDegree2 = view.findViewById(R.id.txtDegree2);
        tvDegree3 = view.findViewById(R.id.txtDegree3);
        tvDegree4 = view.findViewById(R.id.txtDegree4);
        tvDegree5 = view.findViewById(R.id.txtDegree5);
        tvDegree6 = view.findViewById(R.id.txtDegree6);
        tvDegree7 = view.findViewById(R.id.txtDegree7);
        tvDegree8 = view.findViewById(R.id.txtDegree8);
        tvDegree9 = view.findViewById(R.id.txtDegree9);
        tvDegree10 = view.findViewById(R.id.txtDegree10);
        tvDegree11 = view.findViewById(R.id.txtDegree11);
        tvDegree12 = view.findViewById(R.id.txtDegree12);

        tvRashiLord1 = view.findViewById(R.id.txtRashiLord1);
        tvRashiLord2 = view.findViewById(R.id.txtRashiLord2);
        tvRashiLord3 = view.findViewById(R.id.txtRashiLord3);
        tvRashiLord4 = view.findViewById(R.id.txtRashiLord4);
        tvRashiLord5 = view.findViewById(R.id.txtRashiLord5);
        tvRashiLord6 = view.findViewById(R.id.txtRashiLord6);
        tvRashiLord7 = view.findViewById(R.id.txtRashiLord7);
        tvRashiLord8 = view.findViewById(R.id.txtRashiLord8);
        tvRashiLord9 = view.findViewById(R.id.txtRashiLord9);
        tvRashiLord10 = view.findViewById(R.id.txtRashiLord10);
        tvRashiLord11 = view.findViewById(R.id.txtRashiLord11);
        tvRashiLord12 = view.findViewById(R.id.txtRashiLord12);

        tvNakshatra1 = view.findViewById(R.id.txtNakshatra1);
        tvNakshatra2 = view.findViewById(R.id.txtNakshatra2);
        tvNakshatra3 = view.findViewById(R.id.txtNakshatra3);
        tvNakshatra4 = view.findViewById(R.id.txtNakshatra4);
        tvNakshatra5 = view.findViewById(R.id.txtNakshatra5);
        tvNakshatra6 = view.findViewById(R.id.txtNakshatra6);
        tvNakshatra7 = view.findViewById(R.id.txtNakshatra7);
        tvNakshatra8 = view.findViewById(R.id.txtNakshatra8);
        tvNakshatra9 = view.findViewById(R.id.txtNakshatra9);
        tvNakshatra10 = view.findViewById(R.id.txtNakshatra10);
        tvNakshatra11 = view.findViewById(R.id.txtNakshatra11);
        tvNakshatra12 = view.findViewById(R.id.txtNakshatra12);

        tvNakshatraLord1 = view.findViewById(R.id.txtNakshatraLord1);
        tvNakshatraLord2 = view.findViewById(R.id.txtNakshatraLord2);
        tvNakshatraLord3 = view.findViewById(R.id.txtNakshatraLord3);
        tvNakshatraLord4 = view.findViewById(R.id.txtNakshatraLord4);
        tvNakshatraLord5 = view.findViewById(R.id.txtNakshatraLord5);
        tvNakshatraLord6 = view.findViewById(R.id.txtNakshatraLord6);
        tvNakshatraLord7 = view.findViewById(R.id.txtNakshatraLord7);
        tvNakshatraLord8 = view.findViewById(R.id.txtNakshatraLord8);
        tvNakshatraLord9 = view.findViewById(R.id.txtNakshatraLord9);
        tvNakshatraLord10 = view.findViewById(R.id.txtNakshatraLord10);
        tvNakshatraLord11 = view.findViewById(R.id.txtNakshatraLord11);
        tvNakshatraLord12 = view.findViewById(R.id.txtNakshatraLord12);

        tvSSSL1 = view.findViewById(R.id.txtSSSL1);
        tvSSSL2 = view.findViewById(R.id.txtSSSL2);
        tvSSSL3 = view.findViewById(R.id.txtSSSL3);
        tvSSSL4 = view.findViewById(R.id.txtSSSL4);
        tvSSSL5 = view.findViewById(R.id.txtSSSL5);
        tvSSSL6 = view.findViewById(R.id.txtSSSL6);
        tvSSSL7 = view.findViewById(R.id.txtSSSL7);
        tvSSSL8 = view.findViewById(R.id.txtSSSL8);
        tvSSSL9 = view.findViewById(R.id.txtSSSL9);
        tvSSSL10 = view.findViewById(R.id.txtSSSL10);
        tvSSSL11 = view.findViewById(R.id.txtSSSL11);
        tvSSSL12 = view.findViewById(R.id.txtSSSL12);

        tvSSL1 = view.findViewById(R.id.txtSSL1);
        tvSSL2 = view.findViewById(R.id.txtSSL2);
        tvSSL3 = view.findViewById(R.id.txtSSL3);
        tvSSL4 = view.findViewById(R.id.txtSSL4);
        tvSSL5 = view.findViewById(R.id.txtSSL5);
        tvSSL6 = view.findViewById(R.id.txtSSL6);
        tvSSL7 = view.findViewById(R.id.txtSSL7);
        tvSSL8 = view.findViewById(R.id.txtSSL8);
        tvSSL9 = view.findViewById(R.id.txtSSL9);
        tvSSL10 = view.findViewById(R.id.txtSSL10);
        tvSSL11 = view.findViewById(R.id.txtSSL11);
        tvSSL12 = view.findViewById(R.id.txtSSL12);

        tvSL1 = view.findViewById(R.id.txtSubLord1);
        tvSL2 = view.findViewById(R.id.txtSubLord2);
        tvSL3 = view.findViewById(R.id.txtSubLord3);
        tvSL4 = view.findViewById(R.id.txtSubLord4);
        tvSL5 = view.findViewById(R.id.txtSubLord5);
        tvSL6 = view.findViewById(R.id.txtSubLord6);
        tvSL7 = view.findViewById(R.id.txtSubLord7);
        tvSL8 = view.findViewById(R.id.txtSubLord8);
        tvSL9 = view.findViewById(R.id.txtSubLord9);
        tvSL10 = view.findViewById(R.id.txtSubLord10);
        tvSL11 = view.findViewById(R.id.txtSubLord11);
        tvSL12 = view.findViewById(R.id.txtSubLord12);


    }

    /**
     * Shows the twelve house strings in list order on lblone to lbltwelve, then colors them; the
     * list needs at least twelve entries.
     */
    void setColorToGreh(List<String> list) {
        lblone.setText(list.get(0));
        lbltwo.setText(list.get(1));
        lblthree.setText(list.get(2));
        lblfour.setText(list.get(3));
        lblfive.setText(list.get(4));
        lblsix.setText(list.get(5));
        lblseven.setText(list.get(6));
        lbleight.setText(list.get(7));
        lblnine.setText(list.get(8));
        lblten.setText(list.get(9));
        lbleleven.setText(list.get(10));
        lbltwelve.setText(list.get(11));

        // Reading the text back gives the plain string just set, which getPlanetColor turns into
        // HTML for Html.fromHtml.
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
     * Returns a new list in which each entry's numeric codes are swapped for the trimmed
     * abbreviations; the input list is left unchanged, and an empty input gives an empty list.
     */
    List<String> replace(List<String> list) {

        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // String.replace swaps every literal occurrence, so '**' needs no escaping. The steps
            // run in order and later steps also see text produced by earlier ones; for input '1 5'
            // the result is the trimmed su, a space, then the trimmed ju.
            list1.add(list.get(i)
                    .replace("1", su.trim())
                    .replace("2", mo.trim())
                    .replace("3", ma.trim())
                    .replace("4", me.trim())
                    .replace("5", ju.trim())
                    .replace("6", ve.trim())
                    .replace("7", sa.trim())
                    .replace("8", ra.trim())
                    .replace("9", ke.trim())
                    .replace("@@", ur.trim())
                    .replace("%%", ne.trim())
                    .replace("**", pl.trim()));
        }
        return list1;

    }

    /**
     * Turns a space-separated string of abbreviations into HTML: each recognized name becomes its
     * planets_name fragment and lgn becomes bold black text, each preceded by a space.
     */
    String getPlanetColor(String planetName) {

        String houseChartcolored="";
        try {

            // Splitting on single spaces makes runs of spaces yield empty tokens, which the check
            // below skips.
            String[] str = planetName.split(" ");
            for (int j = 0; j < str.length; j++) {
                // Also strips non-breaking spaces, which neither split(" ") nor trim removes.
                String pName = str[j].trim().replace("\u00A0", "");
                if (!pName.equalsIgnoreCase("")) {
                    // Comparisons ignore case, and the first matching branch wins.
                    if (pName.equalsIgnoreCase(ma)) {
                        houseChartcolored += " " + planets_name[2];
                    } else if (pName.equalsIgnoreCase(su)) {
                        houseChartcolored += " " + planets_name[1];
                    } else if (pName.equalsIgnoreCase(mo)) {
                        houseChartcolored += " " + planets_name[0];
                    } else if (pName.equalsIgnoreCase(ke)) {
                        houseChartcolored += " " + planets_name[8];
                    } else if (pName.equalsIgnoreCase(ra)) {
                        houseChartcolored += " " + planets_name[7];
                    } else if (pName.trim().equalsIgnoreCase(ve)) {
                        houseChartcolored += " " +planets_name[5];
                    } else if (pName.equalsIgnoreCase(sa)) {
                        houseChartcolored += " " +planets_name[6];
                    } else if (pName.equalsIgnoreCase(me)) {
                        houseChartcolored += " " + planets_name[3];
                    } else if (pName.equalsIgnoreCase(ju)) {
                        houseChartcolored += " " + planets_name[4];
                    } else if (pName.equalsIgnoreCase(ju)) {
                        houseChartcolored += " " + planets_name[4];
                    } else if (pName.equalsIgnoreCase(ur) && !ur.equalsIgnoreCase("")) {
                        houseChartcolored += " " + planets_name[9];
                    } else if (pName.equalsIgnoreCase(ne) && !ne.equalsIgnoreCase("")) {
                        houseChartcolored += " " + planets_name[10];
                    } else if (pName.equalsIgnoreCase(pl)) {
                        houseChartcolored += " " + planets_name[11];
                    } else if (pName.equalsIgnoreCase(lgn)) {
                        // lgn has no planets_name entry, so it is wrapped here instead.
                        houseChartcolored += " <font color='#000000'><b>" +lgn+"</b></font>";
                    } else {
                        // An unrecognized token discards everything built so far, while later
                        // tokens still append. su's text followed by an unknown token gives an
                        // empty result, while the unknown token followed by su's text gives
                        // planets_name[1] alone with its leading space.
                        houseChartcolored = "";
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        // A non-empty result always starts with a space, since every append begins with one.
        return houseChartcolored;
    }

}
