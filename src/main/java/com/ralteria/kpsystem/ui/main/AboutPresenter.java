/*
 * Links an AboutView to an AboutInteractor: it starts the request and forwards the interactor's
 * outcome to the view unchanged.
 */
package com.ralteria.kpsystem.ui.main;

import com.ralteria.kpsystem.data.models.AboutDataModel;

public class AboutPresenter implements AboutInteractor.OnFinishedListener {

    AboutView aboutView;
    AboutInteractor aboutInteractor;

    AboutPresenter(AboutView aboutView, AboutInteractor aboutInteractor) {
        this.aboutView = aboutView;
        this.aboutInteractor = aboutInteractor;
    }

    public void callAPI(String language) {
        // With no view the request is never sent; the two callbacks below do not check the view
        // for null themselves.
        if (aboutView != null) {
            aboutInteractor.calAPI(language, this);
        }
    }

    @Override
    public void onResponseSuccess(AboutDataModel model) {
        aboutView.onSuccess(model);
    }

    @Override
    public void onResponseFailure() {
        aboutView.onFailure();
    }
}
