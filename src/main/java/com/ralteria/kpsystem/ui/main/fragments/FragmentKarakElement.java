/*
 * Shows a karak table from the shared model as two columns of text views. onCreateView reads
 * AppConstants.kpModel and does anything only when it is set. It first calls init and then
 * setTableValues, because setTableValues writes into the views and uses the planet names that init
 * loads. The houseKarak strings go through replace, which swaps the digits 1 to 9 for localized
 * planet names, before they are shown. planetKarak entries are shown as they stand. When the model
 * is null, the inflated layout is returned without any values filled in.
 */
package com.ralteria.kpsystem.ui.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.data.models.BhavKarakTable;
import com.ralteria.kpsystem.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class FragmentKarakElement extends Fragment {
    BhavKarakTable bhavKarakTable;
    /**
     * The twelve txtPlanet views receive houseKarak items 0 to 11, and the nine txtHouse views
     * receive planetKarak items 0 to 8.
     */
    TextView tvPlanet1, tvPlanet2, tvPlanet3, tvPlanet4, tvPlanet5, tvPlanet6, tvPlanet7, tvPlanet8, tvPlanet9
            , tvPlanet10, tvPlanet11, tvPlanet12,
            tvHouse1, tvHouse2, tvHouse3, tvHouse4, tvHouse5, tvHouse6, tvHouse7, tvHouse8, tvHouse9;
    List<String> planetKarak;
    List<String> houseKarak;
    /**
     * These localized names are filled by init and read by replace, so replace gives null-based
     * text if it runs before init.
     */
    String sunName, moonName, marsName, mercuryName, jupiterName, venusName,
            saturnName, rahuName, ketuName;
    String lagnName;
    public FragmentKarakElement() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_karak_element_tab6, container, false);
        // kpModel is a static shared across screens; when it is null, no view lookups happen and
        // the fields stay null.
        if (AppConstants.kpModel != null) {
            bhavKarakTable =  AppConstants.kpModel.bhavKarakTable;
            houseKarak = bhavKarakTable.houseKarak;
            planetKarak = bhavKarakTable.planetKarak;
            init(rootView);
            setTableValues();
        }
        return rootView;
    }
    /**
     * planetKarak needs at least 9 entries and houseKarak at least 12; shorter lists throw
     * IndexOutOfBoundsException partway through, leaving earlier views already filled.
     */
    void setTableValues(){
        tvHouse1.setText(planetKarak.get(0));
        tvHouse2.setText(planetKarak.get(1));
        tvHouse3.setText(planetKarak.get(2));
        tvHouse4.setText(planetKarak.get(3));
        tvHouse5.setText(planetKarak.get(4));
        tvHouse6.setText(planetKarak.get(5));
        tvHouse7.setText(planetKarak.get(6));
        tvHouse8.setText(planetKarak.get(7));
        tvHouse9.setText(planetKarak.get(8));
        // The field now points to the new list from replace, so bhavKarakTable.houseKarak in the
        // model still holds the digit form.
        houseKarak=replace(houseKarak);
        tvPlanet1.setText(houseKarak.get(0));
        tvPlanet2.setText(houseKarak.get(1));
        tvPlanet3.setText(houseKarak.get(2));
        tvPlanet4.setText(houseKarak.get(3));
        tvPlanet5.setText(houseKarak.get(4));
        tvPlanet6.setText(houseKarak.get(5));
        tvPlanet7.setText(houseKarak.get(6));
        tvPlanet8.setText(houseKarak.get(7));
        tvPlanet9.setText(houseKarak.get(8));
        tvPlanet10.setText(houseKarak.get(9));
        tvPlanet11.setText(houseKarak.get(10));
        tvPlanet12.setText(houseKarak.get(11));

    }
    /**
     * Names are loaded before the views are looked up; both must finish before setTableValues
     * runs.
     */
    void init(View v) {
        sunName=getString(R.string.greh_sun);
        moonName=getString(R.string.greh_chandra);
        marsName=getString(R.string.greh_mangal);
        mercuryName=getString(R.string.greh_budh);
        jupiterName=getString(R.string.greh_guru);
        venusName=getString(R.string.greh_shukr);
        saturnName=getString(R.string.greh_shani);
        rahuName=getString(R.string.greh_rahu);
        ketuName=getString(R.string.greh_ketu);
        //Text view initialization

        tvPlanet1 = (TextView) v.findViewById(R.id.txtPlanet1);
        tvPlanet2 = (TextView) v.findViewById(R.id.txtPlanet2);
        tvPlanet3 = (TextView) v.findViewById(R.id.txtPlanet3);
        tvPlanet4 = (TextView) v.findViewById(R.id.txtPlanet4);
        tvPlanet5 = (TextView) v.findViewById(R.id.txtPlanet5);
        tvPlanet6 = (TextView) v.findViewById(R.id.txtPlanet6);
        tvPlanet7 = (TextView) v.findViewById(R.id.txtPlanet7);
        tvPlanet8 = (TextView) v.findViewById(R.id.txtPlanet8);
        tvPlanet9 = (TextView) v.findViewById(R.id.txtPlanet9);
        tvPlanet10 = (TextView) v.findViewById(R.id.txtPlanet10);
        tvPlanet11 = (TextView) v.findViewById(R.id.txtPlanet11);
        tvPlanet12 = (TextView) v.findViewById(R.id.txtPlanet12);
        tvHouse1 = (TextView) v.findViewById(R.id.txtHouse1);
        tvHouse2 = (TextView) v.findViewById(R.id.txtHouse2);
        tvHouse3 = (TextView) v.findViewById(R.id.txtHouse3);
        tvHouse4 = (TextView) v.findViewById(R.id.txtHouse4);
        tvHouse5 = (TextView) v.findViewById(R.id.txtHouse5);
        tvHouse6 = (TextView) v.findViewById(R.id.txtHouse6);
        tvHouse7 = (TextView) v.findViewById(R.id.txtHouse7);
        tvHouse8 = (TextView) v.findViewById(R.id.txtHouse8);
        tvHouse9 = (TextView) v.findViewById(R.id.txtHouse9);
    }
    /**
     * Builds a new list with each digit from 1 to 9 swapped for its planet name, applying the nine
     * replace calls one after another in digit order. For example, "1 5" becomes sunName, a space,
     * then jupiterName. A two-digit token such as "12" becomes sunName followed by moonName,
     * because every digit is handled on its own. An empty list gives an empty list, and a null
     * entry throws NullPointerException.
     */
    List<String> replace(List<String> list){
        List<String> temp=new ArrayList<>();
        for (int i=0; i<list.size(); i++){
            temp.add(list.get(i).replace("1", sunName).replace("2", moonName)
                    .replace("3", marsName).replace("4", mercuryName).replace("5", jupiterName)
                    .replace("6", venusName).replace("7", saturnName).replace("8", rahuName)
                    .replace("9", ketuName));
        }
        return temp;
    }
}
