package com.ralteria.kpsystem.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

public class CustomProgressDialog {
    private static ProgressDialog mProgressDialog;

    /**
     * Each call replaces the stored dialog; the caller shows and dismisses the returned instance.
     */
    public static AlertDialog getProgressDialog(Context context) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setMessage("Fetching Results...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return mProgressDialog;
    }

}
