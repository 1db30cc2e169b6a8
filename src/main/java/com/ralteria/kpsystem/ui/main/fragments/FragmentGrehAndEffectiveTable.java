/*
 * Inflates the tab-eight table layout and returns it as is, without attaching it to the container
 * and without filling any of its views from code.
 */
package com.ralteria.kpsystem.ui.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralteria.kpsystem.R;

public class FragmentGrehAndEffectiveTable extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_greh_effective_table_tab8, container, false);

        return view;
    }
}
