/*
 * Startup screen that makes sure a chart for the current moment is in AppConstants.kpModel before
 * the user screen opens. If a chart is already cached, it goes straight to ActivityUser.
 * Otherwise, when a connection is available, it works out the raw and DST offsets for the
 * configured time zone, stores the current date and time in MainActivity's static fields, and asks
 * the presenter for a chart. The presenter answers through onSuccess, which caches the chart and
 * moves on, or through onFailure, which closes the screen.
 */
package com.ralteria.kpsystem.ui.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.core.NetworkManager;
import com.ralteria.kpsystem.data.models.City;
import com.ralteria.kpsystem.data.models.KPModel;
import com.ralteria.kpsystem.ui.MainActivity;
import com.ralteria.kpsystem.utils.AppConstants;
import com.ralteria.kpsystem.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ActivitySplash extends BaseActivityWithNoMenu implements DateTimeView {

    ProgressBar progressBar;
    DateTimePresenter dateTimePresenter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void apiCall() {

    }

    @Override
    public void populateView(Bundle savedInstanceState) {

    }

    @Override
    public void attachPresenter() {
        // Created in attachPresenter, which the base class calls before initComponents, so the
        // presenter exists by the time prepareToCallAPI uses it.
        dateTimePresenter = new DateTimePresenter(getApplication(), this, new DateTimeInteractor());
    }

    @Override
    public void initComponents() {
        // A chart that is already cached skips the request entirely.
        if (AppConstants.kpModel != null) {
            startActivity(new Intent(ActivitySplash.this, ActivityUser.class));
            finish();
        } else {
            if (NetworkManager.checkConnection(this)) {
                // progressBar is bound only in this branch, and showProgress and hideProgress
                // dereference it.
                progressBar = findViewById(R.id.progressBar);
                showProgress();
                prepareToCallAPI();

            } else {
                // When offline, only a toast is shown. No request is made and the screen stays
                // open.
                Toast.makeText(this, getString(R.string.internet_msg), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void initListerners() {

    }

    void prepareToCallAPI() {
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        showProgress();
        // Expects two integers separated by one space, "<raw> <dst>"; any other shape makes
        // parseInt throw. The current date and time go in the format getRawoffsetDST parses.
        String rawoffsetDST = AppUtils.getRawoffsetDST(new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH).format(new Date()), AppConstants.TIMEZONE_ID);
        String[] offsets = rawoffsetDST.split(" ");
        // Stored in static fields, so later chart requests elsewhere reuse these offsets.
        AppConstants.RAWOFFSET = Integer.parseInt(offsets[0]);
        AppConstants.DSTOFFSET = Integer.parseInt(offsets[1]);
        // Written to MainActivity's static fields, which act as state shared with the main screen.
        MainActivity.dob = AppUtils.getCurrentDate();
        MainActivity.tob = AppUtils.getCurrentTime();
        // "0" is sent as the horary number for this startup request: the chart of the moment.
        String horaryNo = "0";
        dateTimePresenter.apiCall(MainActivity.dob, MainActivity.tob, AppConstants.RAWOFFSET, AppConstants.DSTOFFSET, horaryNo);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(KPModel kpModel) {
        // Hides the bar, caches the chart for other screens, opens the user screen and closes this
        // one, so Back does not return to the splash.
        hideProgress();
        AppConstants.kpModel = kpModel;
        startActivity(new Intent(this, ActivityUser.class));
        finish();
    }

    @Override
    public void onFailure() {
        // Closes the splash, which ends startup when the chart request fails.
        hideProgress();
        finish();
        Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPlaceSuccess(List<City> cities) {

    }

    @Override
    public void onPlaceFailure() {

    }

    @Override
    public void onYear(String year) {

    }

    @Override
    public void onDayChange(String day) {

    }

    @Override
    public void onHour(String hour) {

    }

    @Override
    public void onMinute(String minute) {

    }

    @Override
    public void onSeconds(String seconds) {

    }
}
