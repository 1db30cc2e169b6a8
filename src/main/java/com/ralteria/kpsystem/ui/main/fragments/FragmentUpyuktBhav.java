/*
 * Inflates a fixed table layout and returns it. Nothing is read from the model or bound in code,
 * so all the content shown comes from the layout resource itself.
 */
package com.ralteria.kpsystem.ui.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralteria.kpsystem.R;

public class FragmentUpyuktBhav extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_upyukt_bhav_table_tab9, container, false);
        return rootView;
    }
}
