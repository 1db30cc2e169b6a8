/*
 * Base activity whose onCreate sets the layout from getContentLayout and then calls the other
 * hooks in one fixed order: attachPresenter, initComponents, initIntent, initListerners,
 * populateView and apiCall. Subclasses depend on this order, for example when views bound in
 * initComponents are used in initListerners.
 */
package com.ralteria.kpsystem.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivityWithNoMenu extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        attachPresenter();
        initComponents();
        initIntent();
        initListerners();
        populateView(savedInstanceState);
        apiCall();

    }


    public abstract int getContentLayout();

    public abstract void initIntent();

    public abstract void apiCall();

    public abstract void populateView(Bundle savedInstanceState);

    public abstract void attachPresenter();

    public abstract void initComponents();

    public abstract void initListerners();
}
