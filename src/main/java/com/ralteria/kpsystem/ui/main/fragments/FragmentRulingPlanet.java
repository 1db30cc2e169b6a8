/*
 * Fills a ruling-planets screen from the shared model. For planetTableList entries 0 and 2, it
 * turns the numeric nak-lord, lord and upPati codes into names by indexing R.array.rashi_array. It
 * also shows the current weekday's entry from the same array. All the work happens in init during
 * onCreateView, and only when AppConstants.kpModel is set.
 */
package com.ralteria.kpsystem.ui.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.data.models.PlanetTable;
import com.ralteria.kpsystem.utils.AppConstants;

import java.util.Calendar;
import java.util.List;

public class FragmentRulingPlanet extends Fragment {
    TextView txtLagnNakSwami, txtLagnRashiSwami, txtRashiNakSwami, txtRashiSwami, txtVarSwami, lagnAntarSwami, txtRashiAntarSwami;
    List<PlanetTable> planetTableList;
    String[] rashiLordArray;
    String[] planetArr;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_rulling_planet_tab10, container, false);
        init(rootView);
        return rootView;
    }

    void init(View v) {
        if (AppConstants.kpModel != null) {
            planetTableList = AppConstants.kpModel.planetTable;
            rashiLordArray = getActivity().getResources().getStringArray(R.array.rashi_array);
            txtLagnNakSwami = (TextView) v.findViewById(R.id.txtLagnNakSwami);
            txtLagnRashiSwami = (TextView) v.findViewById(R.id.txtLagnRashiSwami);
            txtRashiNakSwami = (TextView) v.findViewById(R.id.txtRashiNakSwami);
            txtRashiSwami = (TextView) v.findViewById(R.id.txtRashiSwami);
            txtVarSwami = (TextView) v.findViewById(R.id.txtVarSwami);
            lagnAntarSwami = (TextView) v.findViewById(R.id.lagnAntarSwami);
            txtRashiAntarSwami = (TextView) v.findViewById(R.id.txtRashiAntarSwami);
            // Codes are 1-based, so a code of "3" shows array element 2. A non-numeric code throws
            // NumberFormatException, and a code of 0 or above the array length throws
            // ArrayIndexOutOfBoundsException.
            txtLagnNakSwami.setText(rashiLordArray[Integer.parseInt(planetTableList.get(0).getNakLord()) - 1]);
            txtLagnRashiSwami.setText(rashiLordArray[Integer.parseInt(planetTableList.get(0).getLord()) - 1]);
            txtRashiNakSwami.setText(rashiLordArray[Integer.parseInt(planetTableList.get(2).getNakLord()) - 1]);
            txtRashiSwami.setText(rashiLordArray[Integer.parseInt(planetTableList.get(2).getLord()) - 1]);
            lagnAntarSwami.setText(rashiLordArray[Integer.parseInt(planetTableList.get(0).getUpPati()) - 1]);
            txtRashiAntarSwami.setText(rashiLordArray[Integer.parseInt(planetTableList.get(2).getUpPati()) - 1]);

            // planetArr must be loaded here, before getVar, because getVar indexes it and would
            // hit null if called earlier.
            planetArr = getResources().getStringArray(R.array.rashi_array);
            txtVarSwami.setText(getVar());
        }
    }

    /**
     * DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so subtracting 1 maps Sunday to index 0.
     * Wednesday (4) reads planetArr[3]. It uses the device's current moment and default time zone.
     */
    String getVar() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return planetArr[day - 1];
    }
}
