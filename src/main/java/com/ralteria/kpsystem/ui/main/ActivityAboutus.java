/*
 * Shows the about-us HTML in a WebView. On start it picks the language from the stored setting.
 * When the device is online, it shows a progress dialog and asks the presenter to fetch. The
 * presenter then calls onSuccess or onFailure, and each of them hides the dialog. Offline, only a
 * toast appears.
 */
package com.ralteria.kpsystem.ui.main;

import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.core.NetworkManager;
import com.ralteria.kpsystem.data.SharedPreferenceManager;
import com.ralteria.kpsystem.data.models.AboutDataModel;
import com.ralteria.kpsystem.ui.BaseActivity;
import com.ralteria.kpsystem.utils.CustomProgressDialog;

public class ActivityAboutus extends BaseActivity implements AboutView {

    WebView webView;
    AboutPresenter aboutPresenter;
    AlertDialog progressDialog;

    @Override
    public int getContentLayout() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void initComponents() {

        webView = findViewById(R.id.webview);

        progressDialog = CustomProgressDialog.getProgressDialog(this);

        // language 0 is Hindi, anything else English
        String lang = "hindi";
        // The initial "hindi" is always overwritten here, so only this check decides the value
        // sent to the server.
        if (SharedPreferenceManager.getSelectedLangauge() == 0) {
            lang = "hindi";
        } else {
            lang = "english";
        }
        // aboutPresenter is created in attachPresenter, which must already have run, or this call
        // fails with a null reference.
        if (NetworkManager.checkConnection(this)) {
            showProgressbar();
            aboutPresenter.callAPI(lang);
        } else {
            Toast.makeText(this, getString(R.string.internet_msg), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void attachPresenter() {
        aboutPresenter = new AboutPresenter(this, new AboutInteractor());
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

    @Override
    public void onSuccess(AboutDataModel model) {
        hideProgressbar();
        // model.result is non-null here, because the interactor reports success only when it is
        // set; the HTML is loaded with no base URL.
        webView.loadDataWithBaseURL(null, model.result, "text/html", "utf-8", null);
    }

    @Override
    public void onFailure() {
        hideProgressbar();
        Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressbar() {
        progressDialog.show();
    }

    @Override
    public void hideProgressbar() {
        // dismiss() lets the dialog's window go, so it does not outlive the screen.
        progressDialog.dismiss();
    }
}
