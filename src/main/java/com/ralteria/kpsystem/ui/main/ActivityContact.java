/*
 * Shows the static contact layout. Every other BaseActivity override is left empty, so the screen
 * has no logic, listeners or network calls of its own.
 */
package com.ralteria.kpsystem.ui.main;

import android.os.Bundle;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.ui.BaseActivity;

public class ActivityContact extends BaseActivity {
    @Override
    public int getContentLayout() {
        return R.layout.activity_contact;
    }

    @Override
    public void initComponents() {

    }

    @Override
    public void attachPresenter() {

    }

    @Override
    public void initIntent() {

    }

    @Override
    public void populateView(Bundle savedInstanceState) {

    }

    @Override
    public void initListerners() {

    }

    @Override
    public void apiCall() {

    }
}
