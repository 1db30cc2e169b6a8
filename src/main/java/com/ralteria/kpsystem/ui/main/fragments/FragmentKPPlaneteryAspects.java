/*
 * Shows two 12 by 12 tables of aspect values for the chart held in the shared
 * AppConstants.kpModel, one filled from its planetAspect lists and one from its houseAspect lists.
 * Each time the fragment builds its view, onCreateView inflates the tab layout and reads both
 * PlanetAspect objects from the shared model. It then calls init to look up all 288 TextViews by
 * id, and setTableValues to copy one list element into each of them. init must run before
 * setTableValues, because setTableValues writes through the fields that init assigns. If the
 * shared model is null at that moment, the layout is returned with no field bound and every cell
 * showing whatever text the layout gives it. Values are written once per view creation, so later
 * changes to the shared model appear only when the view is built again.
 */
package com.ralteria.kpsystem.ui.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.data.models.PlanetAspect;
import com.ralteria.kpsystem.utils.AppConstants;

/**
 * The fragment's state is two PlanetAspect references plus one field per table cell. Each cell
 * field is named after its layout id, so a cell in the layout and its field here must be kept in
 * step by hand.
 */
public class FragmentKPPlaneteryAspects extends Fragment {

    /**
     * Source of the planet table. Each of its twelve planet-named lists fills one numbered set of
     * cells; for example, the Sun list fills every field ending in 1. It is assigned only when the
     * shared model is non-null, so otherwise it stays null.
     */
    PlanetAspect planetAspect;
    /**
     * Source of the house table. It has the same PlanetAspect type and is read list by list, but
     * element i of a list goes to the tvCol(i+1) cell in the row numbered by that planet's place
     * in the order Sun, Moon, Mars, Mercury, Jupiter, Venus, Saturn, Rahu, Ketu, Uranus, Neptune,
     * Pluto.
     */
    PlanetAspect houseAspect;

    /**
     * Planet-table cells. The name part gives the list index the cell shows, from Sun for index 0
     * to Pluto for index 11. The number gives the list it comes from, from 1 for the Sun list to
     * 12 for the Pluto list. For example, tvMars3 shows planetAspect.Mars.get(2) and tvJupiter2
     * shows planetAspect.Moon.get(4).
     */
    TextView tvSun1,tvSun2,tvSun3,tvSun4,tvSun5,tvSun6,tvSun7,tvSun8,tvSun9,tvSun10,tvSun11,tvSun12;
    TextView tvMoon1,tvMoon2,tvMoon3,tvMoon4,tvMoon5,tvMoon6,tvMoon7,tvMoon8,tvMoon9,tvMoon10,tvMoon11,tvMoon12;
    TextView tvMars1,tvMars2,tvMars3,tvMars4,tvMars5,tvMars6,tvMars7,tvMars8,tvMars9,tvMars10,tvMars11,tvMars12;
    TextView tvMercury1,tvMercury2,tvMercury3,tvMercury4,tvMercury5,tvMercury6,tvMercury7,tvMercury8,tvMercury9,tvMercury10,tvMercury11,tvMercury12;
    TextView tvJupiter1,tvJupiter2,tvJupiter3,tvJupiter4,tvJupiter5,tvJupiter6,tvJupiter7,tvJupiter8,tvJupiter9,tvJupiter10,tvJupiter11,tvJupiter12;
    TextView tvVenus1,tvVenus2,tvVenus3,tvVenus4,tvVenus5,tvVenus6,tvVenus7,tvVenus8,tvVenus9,tvVenus10,tvVenus11,tvVenus12;
    TextView tvSaturn1,tvSaturn2,tvSaturn3,tvSaturn4,tvSaturn5,tvSaturn6,tvSaturn7,tvSaturn8,tvSaturn9,tvSaturn10,tvSaturn11,tvSaturn12;
    TextView tvRahu1,tvRahu2,tvRahu3,tvRahu4,tvRahu5,tvRahu6,tvRahu7,tvRahu8,tvRahu9,tvRahu10,tvRahu11,tvRahu12;
    TextView tvKetu1,tvKetu2,tvKetu3,tvKetu4,tvKetu5,tvKetu6,tvKetu7,tvKetu8,tvKetu9,tvKetu10,tvKetu11,tvKetu12;
    TextView tvUranus1,tvUranus2,tvUranus3,tvUranus4,tvUranus5,tvUranus6,tvUranus7,tvUranus8,tvUranus9,tvUranus10,tvUranus11,tvUranus12;
    TextView tvNeptune1,tvNeptune2,tvNeptune3,tvNeptune4,tvNeptune5,tvNeptune6,tvNeptune7,tvNeptune8,tvNeptune9,tvNeptune10,tvNeptune11,tvNeptune12;
    TextView tvPluto1,tvPluto2,tvPluto3,tvPluto4,tvPluto5,tvPluto6,tvPluto7,tvPluto8,tvPluto9,tvPluto10,tvPluto11,tvPluto12;

    /**
     * House-table cells. ColN shows list index N-1, and RowM takes the list of the M-th planet in
     * the same order as the planet table, so tvCol4Row9 shows houseAspect.Ketu.get(3).
     */
    TextView tvCol1Row1,tvCol1Row2,tvCol1Row3,tvCol1Row4,tvCol1Row5,tvCol1Row6,tvCol1Row7,tvCol1Row8,tvCol1Row9,tvCol1Row10,tvCol1Row11,tvCol1Row12;
    TextView tvCol2Row1,tvCol2Row2,tvCol2Row3,tvCol2Row4,tvCol2Row5,tvCol2Row6,tvCol2Row7,tvCol2Row8,tvCol2Row9,tvCol2Row10,tvCol2Row11,tvCol2Row12;
    TextView tvCol3Row1,tvCol3Row2,tvCol3Row3,tvCol3Row4,tvCol3Row5,tvCol3Row6,tvCol3Row7,tvCol3Row8,tvCol3Row9,tvCol3Row10,tvCol3Row11,tvCol3Row12;
    TextView tvCol4Row1,tvCol4Row2,tvCol4Row3,tvCol4Row4,tvCol4Row5,tvCol4Row6,tvCol4Row7,tvCol4Row8,tvCol4Row9,tvCol4Row10,tvCol4Row11,tvCol4Row12;
    TextView tvCol5Row1,tvCol5Row2,tvCol5Row3,tvCol5Row4,tvCol5Row5,tvCol5Row6,tvCol5Row7,tvCol5Row8,tvCol5Row9,tvCol5Row10,tvCol5Row11,tvCol5Row12;
    TextView tvCol6Row1,tvCol6Row2,tvCol6Row3,tvCol6Row4,tvCol6Row5,tvCol6Row6,tvCol6Row7,tvCol6Row8,tvCol6Row9,tvCol6Row10,tvCol6Row11,tvCol6Row12;
    TextView tvCol7Row1,tvCol7Row2,tvCol7Row3,tvCol7Row4,tvCol7Row5,tvCol7Row6,tvCol7Row7,tvCol7Row8,tvCol7Row9,tvCol7Row10,tvCol7Row11,tvCol7Row12;
    TextView tvCol8Row1,tvCol8Row2,tvCol8Row3,tvCol8Row4,tvCol8Row5,tvCol8Row6,tvCol8Row7,tvCol8Row8,tvCol8Row9,tvCol8Row10,tvCol8Row11,tvCol8Row12;
    TextView tvCol9Row1,tvCol9Row2,tvCol9Row3,tvCol9Row4,tvCol9Row5,tvCol9Row6,tvCol9Row7,tvCol9Row8,tvCol9Row9,tvCol9Row10,tvCol9Row11,tvCol9Row12;
    TextView tvCol10Row1,tvCol10Row2,tvCol10Row3,tvCol10Row4,tvCol10Row5,tvCol10Row6,tvCol10Row7,tvCol10Row8,tvCol10Row9,tvCol10Row10,tvCol10Row11,tvCol10Row12;
    TextView tvCol11Row1,tvCol11Row2,tvCol11Row3,tvCol11Row4,tvCol11Row5,tvCol11Row6,tvCol11Row7,tvCol11Row8,tvCol11Row9,tvCol11Row10,tvCol11Row11,tvCol11Row12;
    TextView tvCol12Row1,tvCol12Row2,tvCol12Row3,tvCol12Row4,tvCol12Row5,tvCol12Row6,tvCol12Row7,tvCol12Row8,tvCol12Row9,tvCol12Row10,tvCol12Row11,tvCol12Row12;

    /**
     * The fragment framework calls this whenever the fragment needs its view, which can happen
     * more than once in the fragment's life. Each run binds the fields to the newly inflated views
     * and fills them again.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false so that the framework, not this method, adds the view
        // to the container. The container is still passed so the root's layout parameters are
        // resolved against it.
        View view=inflater.inflate(R.layout.fragment_kp_planetery_aspects_tab7,container,false);


        // The shared model is a static value set outside this class. When it is null, nothing is
        // bound or filled, and the layout's own cell text is what appears.
        if(AppConstants.kpModel!=null){
            // Only the references are taken here. The lists are read once, below, so a change to
            // them after this point reaches the screen only when the view is rebuilt.
            planetAspect=AppConstants.kpModel.planetAspect;
            // setTableValues uses this without a null check. A non-null model whose houseAspect is
            // null therefore throws a NullPointerException during view creation, after the whole
            // planet table has been written.
            houseAspect=AppConstants.kpModel.houseAspect;

            // Binding must come first: setTableValues calls setText on the fields assigned here,
            // and any field still unbound is null.
            init(view);
            // If any of the twenty-four lists has fewer than twelve elements, a get call in here
            // throws IndexOutOfBoundsException and view creation is aborted.
            setTableValues();
        }


        // Returned whether or not the tables were filled, so the tab always has a view to show.
        return view;
    }


    /**
     * Copies the first twelve elements of every list in both PlanetAspect objects into their
     * cells, the planet table first and then the house table. Before calling, init must have run
     * on the current view, both references and all of their lists must be non-null, and each list
     * must hold at least twelve elements. Elements past index 11 are never read. Each call
     * overwrites the cells' text, so calling it again after the stored lists change redraws both
     * tables.
     */
    void setTableValues(){
        // Sun list into the cells numbered 1. Index 0 goes to the Sun cell, index 1 to the Moon
        // cell, and so on to index 11 in the Pluto cell; every later planet block uses this same
        // index-to-name order.
        tvSun1.setText(planetAspect.Sun.get(0));
        tvMoon1.setText(planetAspect.Sun.get(1));
        tvMars1.setText(planetAspect.Sun.get(2));
        tvMercury1.setText(planetAspect.Sun.get(3));
        tvJupiter1.setText(planetAspect.Sun.get(4));
        tvVenus1.setText(planetAspect.Sun.get(5));
        tvSaturn1.setText(planetAspect.Sun.get(6));
        tvRahu1.setText(planetAspect.Sun.get(7));
        tvKetu1.setText(planetAspect.Sun.get(8));
        tvUranus1.setText(planetAspect.Sun.get(9));
        tvNeptune1.setText(planetAspect.Sun.get(10));
        tvPluto1.setText(planetAspect.Sun.get(11));

        // Moon list into the cells numbered 2; for example, its index 7 is written to tvRahu2,
        // since Rahu is eighth in the index order.
        tvSun2.setText(planetAspect.Moon.get(0));
        tvMoon2.setText(planetAspect.Moon.get(1));
        tvMars2.setText(planetAspect.Moon.get(2));
        tvMercury2.setText(planetAspect.Moon.get(3));
        tvJupiter2.setText(planetAspect.Moon.get(4));
        tvVenus2.setText(planetAspect.Moon.get(5));
        tvSaturn2.setText(planetAspect.Moon.get(6));
        tvRahu2.setText(planetAspect.Moon.get(7));
        tvKetu2.setText(planetAspect.Moon.get(8));
        tvUranus2.setText(planetAspect.Moon.get(9));
        tvNeptune2.setText(planetAspect.Moon.get(10));
        tvPluto2.setText(planetAspect.Moon.get(11));
        // Mars list into the cells numbered 3; its index 3 lands in tvMercury3, because Mercury
        // comes fourth in the index order even though Mars is third here.
        tvSun3.setText(planetAspect.Mars.get(0));
        tvMoon3.setText(planetAspect.Mars.get(1));
        tvMars3.setText(planetAspect.Mars.get(2));
        tvMercury3.setText(planetAspect.Mars.get(3));
        tvJupiter3.setText(planetAspect.Mars.get(4));
        tvVenus3.setText(planetAspect.Mars.get(5));
        tvSaturn3.setText(planetAspect.Mars.get(6));
        tvRahu3.setText(planetAspect.Mars.get(7));
        tvKetu3.setText(planetAspect.Mars.get(8));
        tvUranus3.setText(planetAspect.Mars.get(9));
        tvNeptune3.setText(planetAspect.Mars.get(10));
        tvPluto3.setText(planetAspect.Mars.get(11));

        // Mercury list into the cells numbered 4. The number follows the list's place in the
        // planet order, not the planet's name, so Mercury, fourth, gives 4.
        tvSun4.setText(planetAspect.Mercury.get(0));
        tvMoon4.setText(planetAspect.Mercury.get(1));
        tvMars4.setText(planetAspect.Mercury.get(2));
        tvMercury4.setText(planetAspect.Mercury.get(3));
        tvJupiter4.setText(planetAspect.Mercury.get(4));
        tvVenus4.setText(planetAspect.Mercury.get(5));
        tvSaturn4.setText(planetAspect.Mercury.get(6));
        tvRahu4.setText(planetAspect.Mercury.get(7));
        tvKetu4.setText(planetAspect.Mercury.get(8));
        tvUranus4.setText(planetAspect.Mercury.get(9));
        tvNeptune4.setText(planetAspect.Mercury.get(10));
        tvPluto4.setText(planetAspect.Mercury.get(11));
        // Jupiter list into the cells numbered 5. The order puts Jupiter before Venus, so index 4
        // goes to tvJupiter5 and index 5 to tvVenus5.
        tvSun5.setText(planetAspect.Jupiter.get(0));
        tvMoon5.setText(planetAspect.Jupiter.get(1));
        tvMars5.setText(planetAspect.Jupiter.get(2));
        tvMercury5.setText(planetAspect.Jupiter.get(3));
        tvJupiter5.setText(planetAspect.Jupiter.get(4));
        tvVenus5.setText(planetAspect.Jupiter.get(5));
        tvSaturn5.setText(planetAspect.Jupiter.get(6));
        tvRahu5.setText(planetAspect.Jupiter.get(7));
        tvKetu5.setText(planetAspect.Jupiter.get(8));
        tvUranus5.setText(planetAspect.Jupiter.get(9));
        tvNeptune5.setText(planetAspect.Jupiter.get(10));
        tvPluto5.setText(planetAspect.Jupiter.get(11));
        // Venus list into the cells numbered 6. Its own value sits at index 5 and is written to
        // tvVenus6, the cell where list number and name point at the same planet.
        tvSun6.setText(planetAspect.Venus.get(0));
        tvMoon6.setText(planetAspect.Venus.get(1));
        tvMars6.setText(planetAspect.Venus.get(2));
        tvMercury6.setText(planetAspect.Venus.get(3));
        tvJupiter6.setText(planetAspect.Venus.get(4));
        tvVenus6.setText(planetAspect.Venus.get(5));
        tvSaturn6.setText(planetAspect.Venus.get(6));
        tvRahu6.setText(planetAspect.Venus.get(7));
        tvKetu6.setText(planetAspect.Venus.get(8));
        tvUranus6.setText(planetAspect.Venus.get(9));
        tvNeptune6.setText(planetAspect.Venus.get(10));
        tvPluto6.setText(planetAspect.Venus.get(11));
        // Saturn list into the cells numbered 7. Rahu and Ketu follow at indexes 7 and 8, so
        // tvRahu7 gets Saturn.get(7) and tvKetu7 gets Saturn.get(8).
        tvSun7.setText(planetAspect.Saturn.get(0));
        tvMoon7.setText(planetAspect.Saturn.get(1));
        tvMars7.setText(planetAspect.Saturn.get(2));
        tvMercury7.setText(planetAspect.Saturn.get(3));
        tvJupiter7.setText(planetAspect.Saturn.get(4));
        tvVenus7.setText(planetAspect.Saturn.get(5));
        tvSaturn7.setText(planetAspect.Saturn.get(6));
        tvRahu7.setText(planetAspect.Saturn.get(7));
        tvKetu7.setText(planetAspect.Saturn.get(8));
        tvUranus7.setText(planetAspect.Saturn.get(9));
        tvNeptune7.setText(planetAspect.Saturn.get(10));
        tvPluto7.setText(planetAspect.Saturn.get(11));
        // Rahu list into the cells numbered 8. Every target is a TextView, so swapping two of
        // these lines would compile and run and simply show values under the wrong planet.
        tvSun8.setText(planetAspect.Rahu.get(0));
        tvMoon8.setText(planetAspect.Rahu.get(1));
        tvMars8.setText(planetAspect.Rahu.get(2));
        tvMercury8.setText(planetAspect.Rahu.get(3));
        tvJupiter8.setText(planetAspect.Rahu.get(4));
        tvVenus8.setText(planetAspect.Rahu.get(5));
        tvSaturn8.setText(planetAspect.Rahu.get(6));
        tvRahu8.setText(planetAspect.Rahu.get(7));
        tvKetu8.setText(planetAspect.Rahu.get(8));
        tvUranus8.setText(planetAspect.Rahu.get(9));
        tvNeptune8.setText(planetAspect.Rahu.get(10));
        tvPluto8.setText(planetAspect.Rahu.get(11));
        // Ketu list into the cells numbered 9. In every block, indexes 9 to 11 go to Uranus,
        // Neptune and Pluto; here those cells are tvUranus9, tvNeptune9 and tvPluto9.
        tvSun9.setText(planetAspect.Ketu.get(0));
        tvMoon9.setText(planetAspect.Ketu.get(1));
        tvMars9.setText(planetAspect.Ketu.get(2));
        tvMercury9.setText(planetAspect.Ketu.get(3));
        tvJupiter9.setText(planetAspect.Ketu.get(4));
        tvVenus9.setText(planetAspect.Ketu.get(5));
        tvSaturn9.setText(planetAspect.Ketu.get(6));
        tvRahu9.setText(planetAspect.Ketu.get(7));
        tvKetu9.setText(planetAspect.Ketu.get(8));
        tvUranus9.setText(planetAspect.Ketu.get(9));
        tvNeptune9.setText(planetAspect.Ketu.get(10));
        tvPluto9.setText(planetAspect.Ketu.get(11));
        // Uranus list into the cells numbered 10. init binds the tvUranus fields to ids spelled
        // txtUrenus, so these writes reach the layout's txtUrenus cells.
        tvSun10.setText(planetAspect.Uranus.get(0));
        tvMoon10.setText(planetAspect.Uranus.get(1));
        tvMars10.setText(planetAspect.Uranus.get(2));
        tvMercury10.setText(planetAspect.Uranus.get(3));
        tvJupiter10.setText(planetAspect.Uranus.get(4));
        tvVenus10.setText(planetAspect.Uranus.get(5));
        tvSaturn10.setText(planetAspect.Uranus.get(6));
        tvRahu10.setText(planetAspect.Uranus.get(7));
        tvKetu10.setText(planetAspect.Uranus.get(8));
        tvUranus10.setText(planetAspect.Uranus.get(9));
        tvNeptune10.setText(planetAspect.Uranus.get(10));
        tvPluto10.setText(planetAspect.Uranus.get(11));
        // Neptune list into the cells numbered 11; for example, Neptune.get(10) fills tvNeptune11
        // and Neptune.get(11) fills tvPluto11.
        tvSun11.setText(planetAspect.Neptune.get(0));
        tvMoon11.setText(planetAspect.Neptune.get(1));
        tvMars11.setText(planetAspect.Neptune.get(2));
        tvMercury11.setText(planetAspect.Neptune.get(3));
        tvJupiter11.setText(planetAspect.Neptune.get(4));
        tvVenus11.setText(planetAspect.Neptune.get(5));
        tvSaturn11.setText(planetAspect.Neptune.get(6));
        tvRahu11.setText(planetAspect.Neptune.get(7));
        tvKetu11.setText(planetAspect.Neptune.get(8));
        tvUranus11.setText(planetAspect.Neptune.get(9));
        tvNeptune11.setText(planetAspect.Neptune.get(10));
        tvPluto11.setText(planetAspect.Neptune.get(11));
        // Pluto list into the cells numbered 12, the last planet-table block. tvPluto12 takes
        // Pluto.get(11), the highest index read from any list.
        tvSun12.setText(planetAspect.Pluto.get(0));
        tvMoon12.setText(planetAspect.Pluto.get(1));
        tvMars12.setText(planetAspect.Pluto.get(2));
        tvMercury12.setText(planetAspect.Pluto.get(3));
        tvJupiter12.setText(planetAspect.Pluto.get(4));
        tvVenus12.setText(planetAspect.Pluto.get(5));
        tvSaturn12.setText(planetAspect.Pluto.get(6));
        tvRahu12.setText(planetAspect.Pluto.get(7));
        tvKetu12.setText(planetAspect.Pluto.get(8));
        tvUranus12.setText(planetAspect.Pluto.get(9));
        tvNeptune12.setText(planetAspect.Pluto.get(10));
        tvPluto12.setText(planetAspect.Pluto.get(11));


        //fill house aspects

        tvCol1Row1.setText(houseAspect.Sun.get(0));
        // House table, starting with the line above. Each planet's list fills the row numbered by
        // its place in the order, and index i goes to column i+1, so the Sun row runs from
        // tvCol1Row1 (index 0) to tvCol12Row1 (index 11). Unlike the planet table, the list index
        // chooses a column number rather than a planet name.
        tvCol2Row1.setText(houseAspect.Sun.get(1));
        tvCol3Row1.setText(houseAspect.Sun.get(2));
        tvCol4Row1.setText(houseAspect.Sun.get(3));
        tvCol5Row1.setText(houseAspect.Sun.get(4));
        tvCol6Row1.setText(houseAspect.Sun.get(5));
        tvCol7Row1.setText(houseAspect.Sun.get(6));
        tvCol8Row1.setText(houseAspect.Sun.get(7));
        tvCol9Row1.setText(houseAspect.Sun.get(8));
        tvCol10Row1.setText(houseAspect.Sun.get(9));
        tvCol11Row1.setText(houseAspect.Sun.get(10));
        tvCol12Row1.setText(houseAspect.Sun.get(11));
        // Moon list into row 2; for example, Moon.get(9) fills tvCol10Row2.
        tvCol1Row2.setText(houseAspect.Moon.get(0));
        tvCol2Row2.setText(houseAspect.Moon.get(1));
        tvCol3Row2.setText(houseAspect.Moon.get(2));
        tvCol4Row2.setText(houseAspect.Moon.get(3));
        tvCol5Row2.setText(houseAspect.Moon.get(4));
        tvCol6Row2.setText(houseAspect.Moon.get(5));
        tvCol7Row2.setText(houseAspect.Moon.get(6));
        tvCol8Row2.setText(houseAspect.Moon.get(7));
        tvCol9Row2.setText(houseAspect.Moon.get(8));
        tvCol10Row2.setText(houseAspect.Moon.get(9));
        tvCol11Row2.setText(houseAspect.Moon.get(10));
        tvCol12Row2.setText(houseAspect.Moon.get(11));
        // Mars list into row 3. A failing get anywhere in this table ends the method part-way, and
        // the cells already written keep their new text.
        tvCol1Row3.setText(houseAspect.Mars.get(0));
        tvCol2Row3.setText(houseAspect.Mars.get(1));
        tvCol3Row3.setText(houseAspect.Mars.get(2));
        tvCol4Row3.setText(houseAspect.Mars.get(3));
        tvCol5Row3.setText(houseAspect.Mars.get(4));
        tvCol6Row3.setText(houseAspect.Mars.get(5));
        tvCol7Row3.setText(houseAspect.Mars.get(6));
        tvCol8Row3.setText(houseAspect.Mars.get(7));
        tvCol9Row3.setText(houseAspect.Mars.get(8));
        tvCol10Row3.setText(houseAspect.Mars.get(9));
        tvCol11Row3.setText(houseAspect.Mars.get(10));
        tvCol12Row3.setText(houseAspect.Mars.get(11));

        // Mercury list into row 4; tvCol4Row4 takes index 3, where the column and row numbers
        // meet.
        tvCol1Row4.setText(houseAspect.Mercury.get(0));
        tvCol2Row4.setText(houseAspect.Mercury.get(1));
        tvCol3Row4.setText(houseAspect.Mercury.get(2));
        tvCol4Row4.setText(houseAspect.Mercury.get(3));
        tvCol5Row4.setText(houseAspect.Mercury.get(4));
        tvCol6Row4.setText(houseAspect.Mercury.get(5));
        tvCol7Row4.setText(houseAspect.Mercury.get(6));
        tvCol8Row4.setText(houseAspect.Mercury.get(7));
        tvCol9Row4.setText(houseAspect.Mercury.get(8));
        tvCol10Row4.setText(houseAspect.Mercury.get(9));
        tvCol11Row4.setText(houseAspect.Mercury.get(10));
        tvCol12Row4.setText(houseAspect.Mercury.get(11));
        // Jupiter list into row 5; column 12 always takes index 11, so tvCol12Row5 shows
        // Jupiter.get(11).
        tvCol1Row5.setText(houseAspect.Jupiter.get(0));
        tvCol2Row5.setText(houseAspect.Jupiter.get(1));
        tvCol3Row5.setText(houseAspect.Jupiter.get(2));
        tvCol4Row5.setText(houseAspect.Jupiter.get(3));
        tvCol5Row5.setText(houseAspect.Jupiter.get(4));
        tvCol6Row5.setText(houseAspect.Jupiter.get(5));
        tvCol7Row5.setText(houseAspect.Jupiter.get(6));
        tvCol8Row5.setText(houseAspect.Jupiter.get(7));
        tvCol9Row5.setText(houseAspect.Jupiter.get(8));
        tvCol10Row5.setText(houseAspect.Jupiter.get(9));
        tvCol11Row5.setText(houseAspect.Jupiter.get(10));
        tvCol12Row5.setText(houseAspect.Jupiter.get(11));
        // Venus list into row 6; as in every row, column 1 takes index 0, so tvCol1Row6 shows
        // Venus.get(0).
        tvCol1Row6.setText(houseAspect.Venus.get(0));
        tvCol2Row6.setText(houseAspect.Venus.get(1));
        tvCol3Row6.setText(houseAspect.Venus.get(2));
        tvCol4Row6.setText(houseAspect.Venus.get(3));
        tvCol5Row6.setText(houseAspect.Venus.get(4));
        tvCol6Row6.setText(houseAspect.Venus.get(5));
        tvCol7Row6.setText(houseAspect.Venus.get(6));
        tvCol8Row6.setText(houseAspect.Venus.get(7));
        tvCol9Row6.setText(houseAspect.Venus.get(8));
        tvCol10Row6.setText(houseAspect.Venus.get(9));
        tvCol11Row6.setText(houseAspect.Venus.get(10));
        tvCol12Row6.setText(houseAspect.Venus.get(11));
        // Saturn list into row 7, the row filled from the seventh list in the order.
        tvCol1Row7.setText(houseAspect.Saturn.get(0));
        tvCol2Row7.setText(houseAspect.Saturn.get(1));
        tvCol3Row7.setText(houseAspect.Saturn.get(2));
        tvCol4Row7.setText(houseAspect.Saturn.get(3));
        tvCol5Row7.setText(houseAspect.Saturn.get(4));
        tvCol6Row7.setText(houseAspect.Saturn.get(5));
        tvCol7Row7.setText(houseAspect.Saturn.get(6));
        tvCol8Row7.setText(houseAspect.Saturn.get(7));
        tvCol9Row7.setText(houseAspect.Saturn.get(8));
        tvCol10Row7.setText(houseAspect.Saturn.get(9));
        tvCol11Row7.setText(houseAspect.Saturn.get(10));
        tvCol12Row7.setText(houseAspect.Saturn.get(11));
        // Rahu list into row 8; tvCol8Row8 takes Rahu.get(7).
        tvCol1Row8.setText(houseAspect.Rahu.get(0));
        tvCol2Row8.setText(houseAspect.Rahu.get(1));
        tvCol3Row8.setText(houseAspect.Rahu.get(2));
        tvCol4Row8.setText(houseAspect.Rahu.get(3));
        tvCol5Row8.setText(houseAspect.Rahu.get(4));
        tvCol6Row8.setText(houseAspect.Rahu.get(5));
        tvCol7Row8.setText(houseAspect.Rahu.get(6));
        tvCol8Row8.setText(houseAspect.Rahu.get(7));
        tvCol9Row8.setText(houseAspect.Rahu.get(8));
        tvCol10Row8.setText(houseAspect.Rahu.get(9));
        tvCol11Row8.setText(houseAspect.Rahu.get(10));
        tvCol12Row8.setText(houseAspect.Rahu.get(11));
        // Ketu list into row 9, the row that ends the nine lists before Uranus, Neptune and Pluto.
        tvCol1Row9.setText(houseAspect.Ketu.get(0));
        tvCol2Row9.setText(houseAspect.Ketu.get(1));
        tvCol3Row9.setText(houseAspect.Ketu.get(2));
        tvCol4Row9.setText(houseAspect.Ketu.get(3));
        tvCol5Row9.setText(houseAspect.Ketu.get(4));
        tvCol6Row9.setText(houseAspect.Ketu.get(5));
        tvCol7Row9.setText(houseAspect.Ketu.get(6));
        tvCol8Row9.setText(houseAspect.Ketu.get(7));
        tvCol9Row9.setText(houseAspect.Ketu.get(8));
        tvCol10Row9.setText(houseAspect.Ketu.get(9));
        tvCol11Row9.setText(houseAspect.Ketu.get(10));
        tvCol12Row9.setText(houseAspect.Ketu.get(11));

        // Uranus list into row 10. The house cells use Col and Row ids with no planet name, so the
        // Urenus spelling used in the planet table does not come up here.
        tvCol1Row10.setText(houseAspect.Uranus.get(0));
        tvCol2Row10.setText(houseAspect.Uranus.get(1));
        tvCol3Row10.setText(houseAspect.Uranus.get(2));
        tvCol4Row10.setText(houseAspect.Uranus.get(3));
        tvCol5Row10.setText(houseAspect.Uranus.get(4));
        tvCol6Row10.setText(houseAspect.Uranus.get(5));
        tvCol7Row10.setText(houseAspect.Uranus.get(6));
        tvCol8Row10.setText(houseAspect.Uranus.get(7));
        tvCol9Row10.setText(houseAspect.Uranus.get(8));
        tvCol10Row10.setText(houseAspect.Uranus.get(9));
        tvCol11Row10.setText(houseAspect.Uranus.get(10));
        tvCol12Row10.setText(houseAspect.Uranus.get(11));
        // Neptune list into row 11; tvCol11Row11 takes Neptune.get(10).
        tvCol1Row11.setText(houseAspect.Neptune.get(0));
        tvCol2Row11.setText(houseAspect.Neptune.get(1));
        tvCol3Row11.setText(houseAspect.Neptune.get(2));
        tvCol4Row11.setText(houseAspect.Neptune.get(3));
        tvCol5Row11.setText(houseAspect.Neptune.get(4));
        tvCol6Row11.setText(houseAspect.Neptune.get(5));
        tvCol7Row11.setText(houseAspect.Neptune.get(6));
        tvCol8Row11.setText(houseAspect.Neptune.get(7));
        tvCol9Row11.setText(houseAspect.Neptune.get(8));
        tvCol10Row11.setText(houseAspect.Neptune.get(9));
        tvCol11Row11.setText(houseAspect.Neptune.get(10));
        tvCol12Row11.setText(houseAspect.Neptune.get(11));
        // Pluto list into row 12, the last row. tvCol12Row12 takes Pluto.get(11), the final cell
        // written.
        tvCol1Row12.setText(houseAspect.Pluto.get(0));
        tvCol2Row12.setText(houseAspect.Pluto.get(1));
        tvCol3Row12.setText(houseAspect.Pluto.get(2));
        tvCol4Row12.setText(houseAspect.Pluto.get(3));
        tvCol5Row12.setText(houseAspect.Pluto.get(4));
        tvCol6Row12.setText(houseAspect.Pluto.get(5));
        tvCol7Row12.setText(houseAspect.Pluto.get(6));
        tvCol8Row12.setText(houseAspect.Pluto.get(7));
        tvCol9Row12.setText(houseAspect.Pluto.get(8));
        tvCol10Row12.setText(houseAspect.Pluto.get(9));
        tvCol11Row12.setText(houseAspect.Pluto.get(10));
        tvCol12Row12.setText(houseAspect.Pluto.get(11));
    }

    /**
     * Looks up each cell by its layout id in the freshly inflated view and stores it in the
     * matching field, so setTableValues can write by field. findViewById returns null for an id
     * that is not in this layout, and that null shows up as a NullPointerException at the first
     * setText on the field, not here. It must be passed the view inflated in the same onCreateView
     * call; otherwise the fields point at views that are not on screen.
     */
    void init(View view){
        // Each line binds the twelve numbered cells for one planet name, with field tvSunN going
        // to id txtSunN for N from 1 to 12.
        tvSun1=view.findViewById(R.id.txtSun1); tvSun2=view.findViewById(R.id.txtSun2); tvSun3=view.findViewById(R.id.txtSun3); tvSun4=view.findViewById(R.id.txtSun4); tvSun5=view.findViewById(R.id.txtSun5); tvSun6=view.findViewById(R.id.txtSun6); tvSun7=view.findViewById(R.id.txtSun7); tvSun8=view.findViewById(R.id.txtSun8); tvSun9=view.findViewById(R.id.txtSun9); tvSun10=view.findViewById(R.id.txtSun10); tvSun11=view.findViewById(R.id.txtSun11);tvSun12=view.findViewById(R.id.txtSun12);
        tvMoon1=view.findViewById(R.id.txtMoon1); tvMoon2=view.findViewById(R.id.txtMoon2); tvMoon3=view.findViewById(R.id.txtMoon3); tvMoon4=view.findViewById(R.id.txtMoon4); tvMoon5=view.findViewById(R.id.txtMoon5); tvMoon6=view.findViewById(R.id.txtMoon6); tvMoon7=view.findViewById(R.id.txtMoon7); tvMoon8=view.findViewById(R.id.txtMoon8); tvMoon9=view.findViewById(R.id.txtMoon9); tvMoon10=view.findViewById(R.id.txtMoon10); tvMoon11=view.findViewById(R.id.txtMoon11);tvMoon12=view.findViewById(R.id.txtMoon12);
        tvMars1=view.findViewById(R.id.txtMars1); tvMars2=view.findViewById(R.id.txtMars2); tvMars3=view.findViewById(R.id.txtMars3); tvMars4=view.findViewById(R.id.txtMars4); tvMars5=view.findViewById(R.id.txtMars5); tvMars6=view.findViewById(R.id.txtMars6); tvMars7=view.findViewById(R.id.txtMars7); tvMars8=view.findViewById(R.id.txtMars8); tvMars9=view.findViewById(R.id.txtMars9); tvMars10=view.findViewById(R.id.txtMars10); tvMars11=view.findViewById(R.id.txtMars11);tvMars12=view.findViewById(R.id.txtMars12);
        tvMercury1=view.findViewById(R.id.txtMercury1); tvMercury2=view.findViewById(R.id.txtMercury2); tvMercury3=view.findViewById(R.id.txtMercury3); tvMercury4=view.findViewById(R.id.txtMercury4); tvMercury5=view.findViewById(R.id.txtMercury5); tvMercury6=view.findViewById(R.id.txtMercury6); tvMercury7=view.findViewById(R.id.txtMercury7); tvMercury8=view.findViewById(R.id.txtMercury8); tvMercury9=view.findViewById(R.id.txtMercury9); tvMercury10=view.findViewById(R.id.txtMercury10); tvMercury11=view.findViewById(R.id.txtMercury11);tvMercury12=view.findViewById(R.id.txtMercury12);
        tvJupiter1=view.findViewById(R.id.txtJupiter1); tvJupiter2=view.findViewById(R.id.txtJupiter2); tvJupiter3=view.findViewById(R.id.txtJupiter3); tvJupiter4=view.findViewById(R.id.txtJupiter4); tvJupiter5=view.findViewById(R.id.txtJupiter5); tvJupiter6=view.findViewById(R.id.txtJupiter6); tvJupiter7=view.findViewById(R.id.txtJupiter7); tvJupiter8=view.findViewById(R.id.txtJupiter8); tvJupiter9=view.findViewById(R.id.txtJupiter9); tvJupiter10=view.findViewById(R.id.txtJupiter10); tvJupiter11=view.findViewById(R.id.txtJupiter11);tvJupiter12=view.findViewById(R.id.txtJupiter12);
        tvVenus1=view.findViewById(R.id.txtVenus1); tvVenus2=view.findViewById(R.id.txtVenus2); tvVenus3=view.findViewById(R.id.txtVenus3); tvVenus4=view.findViewById(R.id.txtVenus4); tvVenus5=view.findViewById(R.id.txtVenus5); tvVenus6=view.findViewById(R.id.txtVenus6); tvVenus7=view.findViewById(R.id.txtVenus7); tvVenus8=view.findViewById(R.id.txtVenus8); tvVenus9=view.findViewById(R.id.txtVenus9); tvVenus10=view.findViewById(R.id.txtVenus10); tvVenus11=view.findViewById(R.id.txtVenus11);tvVenus12=view.findViewById(R.id.txtVenus12);
        tvSaturn1=view.findViewById(R.id.txtSaturn1); tvSaturn2=view.findViewById(R.id.txtSaturn2); tvSaturn3=view.findViewById(R.id.txtSaturn3); tvSaturn4=view.findViewById(R.id.txtSaturn4); tvSaturn5=view.findViewById(R.id.txtSaturn5); tvSaturn6=view.findViewById(R.id.txtSaturn6); tvSaturn7=view.findViewById(R.id.txtSaturn7); tvSaturn8=view.findViewById(R.id.txtSaturn8); tvSaturn9=view.findViewById(R.id.txtSaturn9); tvSaturn10=view.findViewById(R.id.txtSaturn10); tvSaturn11=view.findViewById(R.id.txtSaturn11);tvSaturn12=view.findViewById(R.id.txtSaturn12);
        tvRahu1=view.findViewById(R.id.txtRahu1); tvRahu2=view.findViewById(R.id.txtRahu2); tvRahu3=view.findViewById(R.id.txtRahu3); tvRahu4=view.findViewById(R.id.txtRahu4); tvRahu5=view.findViewById(R.id.txtRahu5); tvRahu6=view.findViewById(R.id.txtRahu6); tvRahu7=view.findViewById(R.id.txtRahu7); tvRahu8=view.findViewById(R.id.txtRahu8); tvRahu9=view.findViewById(R.id.txtRahu9); tvRahu10=view.findViewById(R.id.txtRahu10); tvRahu11=view.findViewById(R.id.txtRahu11);tvRahu12=view.findViewById(R.id.txtRahu12);
        tvKetu1=view.findViewById(R.id.txtKetu1); tvKetu2=view.findViewById(R.id.txtKetu2); tvKetu3=view.findViewById(R.id.txtKetu3); tvKetu4=view.findViewById(R.id.txtKetu4); tvKetu5=view.findViewById(R.id.txtKetu5); tvKetu6=view.findViewById(R.id.txtKetu6); tvKetu7=view.findViewById(R.id.txtKetu7); tvKetu8=view.findViewById(R.id.txtKetu8); tvKetu9=view.findViewById(R.id.txtKetu9); tvKetu10=view.findViewById(R.id.txtKetu10); tvKetu11=view.findViewById(R.id.txtKetu11);tvKetu12=view.findViewById(R.id.txtKetu12);
        // The Uranus fields take ids spelled Urenus. Renaming either spelling means changing the
        // layout and this line together.
        tvUranus1=view.findViewById(R.id.txtUrenus1); tvUranus2=view.findViewById(R.id.txtUrenus2); tvUranus3=view.findViewById(R.id.txtUrenus3); tvUranus4=view.findViewById(R.id.txtUrenus4); tvUranus5=view.findViewById(R.id.txtUrenus5); tvUranus6=view.findViewById(R.id.txtUrenus6); tvUranus7=view.findViewById(R.id.txtUrenus7); tvUranus8=view.findViewById(R.id.txtUrenus8); tvUranus9=view.findViewById(R.id.txtUrenus9); tvUranus10=view.findViewById(R.id.txtUrenus10); tvUranus11=view.findViewById(R.id.txtUrenus11);tvUranus12=view.findViewById(R.id.txtUrenus12);
        tvNeptune1=view.findViewById(R.id.txtNeptune1); tvNeptune2=view.findViewById(R.id.txtNeptune2); tvNeptune3=view.findViewById(R.id.txtNeptune3); tvNeptune4=view.findViewById(R.id.txtNeptune4); tvNeptune5=view.findViewById(R.id.txtNeptune5); tvNeptune6=view.findViewById(R.id.txtNeptune6); tvNeptune7=view.findViewById(R.id.txtNeptune7); tvNeptune8=view.findViewById(R.id.txtNeptune8); tvNeptune9=view.findViewById(R.id.txtNeptune9); tvNeptune10=view.findViewById(R.id.txtNeptune10); tvNeptune11=view.findViewById(R.id.txtNeptune11);tvNeptune12=view.findViewById(R.id.txtNeptune12);
        // Pluto cells, the last of the 144 planet-table bindings; Pluto is index 11 in each
        // planet-table list.
        tvPluto1=view.findViewById(R.id.txtPluto1); tvPluto2=view.findViewById(R.id.txtPluto2); tvPluto3=view.findViewById(R.id.txtPluto3); tvPluto4=view.findViewById(R.id.txtPluto4); tvPluto5=view.findViewById(R.id.txtPluto5); tvPluto6=view.findViewById(R.id.txtPluto6); tvPluto7=view.findViewById(R.id.txtPluto7); tvPluto8=view.findViewById(R.id.txtPluto8); tvPluto9=view.findViewById(R.id.txtPluto9); tvPluto10=view.findViewById(R.id.txtPluto10); tvPluto11=view.findViewById(R.id.txtPluto11);tvPluto12=view.findViewById(R.id.txtPluto12);

        //house aspects
        tvCol1Row1=view.findViewById(R.id.txtCol1Row1); tvCol1Row2=view.findViewById(R.id.txtCol1Row2); tvCol1Row3=view.findViewById(R.id.txtCol1Row3); tvCol1Row4=view.findViewById(R.id.txtCol1Row4); tvCol1Row5=view.findViewById(R.id.txtCol1Row5); tvCol1Row6=view.findViewById(R.id.txtCol1Row6); tvCol1Row7=view.findViewById(R.id.txtCol1Row7); tvCol1Row8=view.findViewById(R.id.txtCol1Row8); tvCol1Row9=view.findViewById(R.id.txtCol1Row9); tvCol1Row10=view.findViewById(R.id.txtCol1Row10); tvCol1Row11=view.findViewById(R.id.txtCol1Row11); tvCol1Row12=view.findViewById(R.id.txtCol1Row12);
        // House cells are bound one column per line, with column 1 on the line above and column 12
        // last, while setTableValues writes them row by row. The order here does not matter
        // because each field gets its own id.
        tvCol2Row1=view.findViewById(R.id.txtCol2Row1); tvCol2Row2=view.findViewById(R.id.txtCol2Row2); tvCol2Row3=view.findViewById(R.id.txtCol2Row3); tvCol2Row4=view.findViewById(R.id.txtCol2Row4); tvCol2Row5=view.findViewById(R.id.txtCol2Row5); tvCol2Row6=view.findViewById(R.id.txtCol2Row6); tvCol2Row7=view.findViewById(R.id.txtCol2Row7); tvCol2Row8=view.findViewById(R.id.txtCol2Row8); tvCol2Row9=view.findViewById(R.id.txtCol2Row9); tvCol2Row10=view.findViewById(R.id.txtCol2Row10); tvCol2Row11=view.findViewById(R.id.txtCol2Row11); tvCol2Row12=view.findViewById(R.id.txtCol2Row12);
        tvCol3Row1=view.findViewById(R.id.txtCol3Row1); tvCol3Row2=view.findViewById(R.id.txtCol3Row2); tvCol3Row3=view.findViewById(R.id.txtCol3Row3); tvCol3Row4=view.findViewById(R.id.txtCol3Row4); tvCol3Row5=view.findViewById(R.id.txtCol3Row5); tvCol3Row6=view.findViewById(R.id.txtCol3Row6); tvCol3Row7=view.findViewById(R.id.txtCol3Row7); tvCol3Row8=view.findViewById(R.id.txtCol3Row8); tvCol3Row9=view.findViewById(R.id.txtCol3Row9); tvCol3Row10=view.findViewById(R.id.txtCol3Row10); tvCol3Row11=view.findViewById(R.id.txtCol3Row11); tvCol3Row12=view.findViewById(R.id.txtCol3Row12);
        tvCol4Row1=view.findViewById(R.id.txtCol4Row1); tvCol4Row2=view.findViewById(R.id.txtCol4Row2); tvCol4Row3=view.findViewById(R.id.txtCol4Row3); tvCol4Row4=view.findViewById(R.id.txtCol4Row4); tvCol4Row5=view.findViewById(R.id.txtCol4Row5); tvCol4Row6=view.findViewById(R.id.txtCol4Row6); tvCol4Row7=view.findViewById(R.id.txtCol4Row7); tvCol4Row8=view.findViewById(R.id.txtCol4Row8); tvCol4Row9=view.findViewById(R.id.txtCol4Row9); tvCol4Row10=view.findViewById(R.id.txtCol4Row10); tvCol4Row11=view.findViewById(R.id.txtCol4Row11); tvCol4Row12=view.findViewById(R.id.txtCol4Row12);
        tvCol5Row1=view.findViewById(R.id.txtCol5Row1); tvCol5Row2=view.findViewById(R.id.txtCol5Row2); tvCol5Row3=view.findViewById(R.id.txtCol5Row3); tvCol5Row4=view.findViewById(R.id.txtCol5Row4); tvCol5Row5=view.findViewById(R.id.txtCol5Row5); tvCol5Row6=view.findViewById(R.id.txtCol5Row6); tvCol5Row7=view.findViewById(R.id.txtCol5Row7); tvCol5Row8=view.findViewById(R.id.txtCol5Row8); tvCol5Row9=view.findViewById(R.id.txtCol5Row9); tvCol5Row10=view.findViewById(R.id.txtCol5Row10); tvCol5Row11=view.findViewById(R.id.txtCol5Row11); tvCol5Row12=view.findViewById(R.id.txtCol5Row12);
        tvCol6Row1=view.findViewById(R.id.txtCol6Row1); tvCol6Row2=view.findViewById(R.id.txtCol6Row2); tvCol6Row3=view.findViewById(R.id.txtCol6Row3); tvCol6Row4=view.findViewById(R.id.txtCol6Row4); tvCol6Row5=view.findViewById(R.id.txtCol6Row5); tvCol6Row6=view.findViewById(R.id.txtCol6Row6); tvCol6Row7=view.findViewById(R.id.txtCol6Row7); tvCol6Row8=view.findViewById(R.id.txtCol6Row8); tvCol6Row9=view.findViewById(R.id.txtCol6Row9); tvCol6Row10=view.findViewById(R.id.txtCol6Row10); tvCol6Row11=view.findViewById(R.id.txtCol6Row11); tvCol6Row12=view.findViewById(R.id.txtCol6Row12);
        tvCol7Row1=view.findViewById(R.id.txtCol7Row1); tvCol7Row2=view.findViewById(R.id.txtCol7Row2); tvCol7Row3=view.findViewById(R.id.txtCol7Row3); tvCol7Row4=view.findViewById(R.id.txtCol7Row4); tvCol7Row5=view.findViewById(R.id.txtCol7Row5); tvCol7Row6=view.findViewById(R.id.txtCol7Row6); tvCol7Row7=view.findViewById(R.id.txtCol7Row7); tvCol7Row8=view.findViewById(R.id.txtCol7Row8); tvCol7Row9=view.findViewById(R.id.txtCol7Row9); tvCol7Row10=view.findViewById(R.id.txtCol7Row10); tvCol7Row11=view.findViewById(R.id.txtCol7Row11); tvCol7Row12=view.findViewById(R.id.txtCol7Row12);
        tvCol8Row1=view.findViewById(R.id.txtCol8Row1); tvCol8Row2=view.findViewById(R.id.txtCol8Row2); tvCol8Row3=view.findViewById(R.id.txtCol8Row3); tvCol8Row4=view.findViewById(R.id.txtCol8Row4); tvCol8Row5=view.findViewById(R.id.txtCol8Row5); tvCol8Row6=view.findViewById(R.id.txtCol8Row6); tvCol8Row7=view.findViewById(R.id.txtCol8Row7); tvCol8Row8=view.findViewById(R.id.txtCol8Row8); tvCol8Row9=view.findViewById(R.id.txtCol8Row9); tvCol8Row10=view.findViewById(R.id.txtCol8Row10); tvCol8Row11=view.findViewById(R.id.txtCol8Row11); tvCol8Row12=view.findViewById(R.id.txtCol8Row12);
        tvCol9Row1=view.findViewById(R.id.txtCol9Row1); tvCol9Row2=view.findViewById(R.id.txtCol9Row2); tvCol9Row3=view.findViewById(R.id.txtCol9Row3); tvCol9Row4=view.findViewById(R.id.txtCol9Row4); tvCol9Row5=view.findViewById(R.id.txtCol9Row5); tvCol9Row6=view.findViewById(R.id.txtCol9Row6); tvCol9Row7=view.findViewById(R.id.txtCol9Row7); tvCol9Row8=view.findViewById(R.id.txtCol9Row8); tvCol9Row9=view.findViewById(R.id.txtCol9Row9); tvCol9Row10=view.findViewById(R.id.txtCol9Row10); tvCol9Row11=view.findViewById(R.id.txtCol9Row11); tvCol9Row12=view.findViewById(R.id.txtCol9Row12);
        tvCol10Row1=view.findViewById(R.id.txtCol10Row1); tvCol10Row2=view.findViewById(R.id.txtCol10Row2); tvCol10Row3=view.findViewById(R.id.txtCol10Row3); tvCol10Row4=view.findViewById(R.id.txtCol10Row4); tvCol10Row5=view.findViewById(R.id.txtCol10Row5); tvCol10Row6=view.findViewById(R.id.txtCol10Row6); tvCol10Row7=view.findViewById(R.id.txtCol10Row7); tvCol10Row8=view.findViewById(R.id.txtCol10Row8); tvCol10Row9=view.findViewById(R.id.txtCol10Row9); tvCol10Row10=view.findViewById(R.id.txtCol10Row10); tvCol10Row11=view.findViewById(R.id.txtCol10Row11); tvCol10Row12=view.findViewById(R.id.txtCol10Row12);
        tvCol11Row1=view.findViewById(R.id.txtCol11Row1); tvCol11Row2=view.findViewById(R.id.txtCol11Row2); tvCol11Row3=view.findViewById(R.id.txtCol11Row3); tvCol11Row4=view.findViewById(R.id.txtCol11Row4); tvCol11Row5=view.findViewById(R.id.txtCol11Row5); tvCol11Row6=view.findViewById(R.id.txtCol11Row6); tvCol11Row7=view.findViewById(R.id.txtCol11Row7); tvCol11Row8=view.findViewById(R.id.txtCol11Row8); tvCol11Row9=view.findViewById(R.id.txtCol11Row9); tvCol11Row10=view.findViewById(R.id.txtCol11Row10); tvCol11Row11=view.findViewById(R.id.txtCol11Row11); tvCol11Row12=view.findViewById(R.id.txtCol11Row12);
        tvCol12Row1=view.findViewById(R.id.txtCol12Row1); tvCol12Row2=view.findViewById(R.id.txtCol12Row2); tvCol12Row3=view.findViewById(R.id.txtCol12Row3); tvCol12Row4=view.findViewById(R.id.txtCol12Row4); tvCol12Row5=view.findViewById(R.id.txtCol12Row5); tvCol12Row6=view.findViewById(R.id.txtCol12Row6); tvCol12Row7=view.findViewById(R.id.txtCol12Row7); tvCol12Row8=view.findViewById(R.id.txtCol12Row8); tvCol12Row9=view.findViewById(R.id.txtCol12Row9); tvCol12Row10=view.findViewById(R.id.txtCol12Row10); tvCol12Row11=view.findViewById(R.id.txtCol12Row11); tvCol12Row12=view.findViewById(R.id.txtCol12Row12);
    }
}
