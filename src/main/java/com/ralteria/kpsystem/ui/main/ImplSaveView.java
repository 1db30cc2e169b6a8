/*
 * Holds the SaveView and Context given to its package-private constructor.
 */
package com.ralteria.kpsystem.ui.main;

import android.content.Context;

public class ImplSaveView {

    Context context;
    SaveView saveView;

    ImplSaveView(SaveView saveView,Context context){
        this.saveView = saveView;
        this.context = context;
    }
}
