/*
 * Callbacks a screen implements to show the about-page result, an error, or request progress.
 */
package com.ralteria.kpsystem.ui.main;

import com.ralteria.kpsystem.data.models.AboutDataModel;

public interface AboutView {
    void onSuccess(AboutDataModel model);

    void onFailure();

    void showProgressbar();

    void hideProgressbar();
}
