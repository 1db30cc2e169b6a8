package com.ralteria.kpsystem.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

public class CustomProgressDialog {

    /**
     * Each call makes a new dialog and keeps none, so no screen is held after it is gone; the
     * caller shows and dismisses the returned instance.
     */
    public static AlertDialog getProgressDialog(Context context) {
        ProgressDialog mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setMessage("Fetching Results...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return mProgressDialog;
    }

}
