/*
 * Screen contract that the presenter drives: it receives corrected date and time fields as
 * strings, city lists, KP results, failures and progress toggles.
 */
package com.ralteria.kpsystem.ui.main;

import com.ralteria.kpsystem.data.models.City;
import com.ralteria.kpsystem.data.models.KPModel;

import java.util.List;

public interface DateTimeView {
    void showProgress();
    void hideProgress();
    void onDayChange(String day);
    void onYear(String year);
    void onHour(String hour);
    void onMinute(String minute);
    void onSeconds(String second);
    void onSuccess(KPModel kpModel);
    void onPlaceSuccess(List<City> cityList);
    void onFailure();
    void onPlaceFailure();
}
