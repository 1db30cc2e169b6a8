/*
 * Callback pair for a request that either delivers a KPModel or reports failure with no details.
 */
package com.ralteria.kpsystem.ui.view;

import com.ralteria.kpsystem.data.models.KPModel;

public interface APICall {
    void onSuccess(KPModel kpModel);
    void onFailure();
}
