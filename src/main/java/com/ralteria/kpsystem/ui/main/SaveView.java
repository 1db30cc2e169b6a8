package com.ralteria.kpsystem.ui.main;

/**
 * Reports to the screen whether saving a record succeeded or failed.
 */
public interface SaveView {
    void onSaveSuccess();
    void onSaveFailure();
}
