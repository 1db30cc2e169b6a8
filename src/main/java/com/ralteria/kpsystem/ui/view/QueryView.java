/*
 * Callbacks a query form's view implements: date-part updates, the cities matched by a place
 * search, and one error hook for each invalid field or missing image.
 */
package com.ralteria.kpsystem.ui.view;

import com.ralteria.kpsystem.data.models.City;

import java.util.List;

public interface QueryView {
    void onMonth();
    void onDay(String day);
    void onYear(String year);
    void onQueryPlace(List<City> cities);
    void onAddressError();
    void onMobileNoError();
    void onEmailError();
    void onNameError();
    void onPincodeError();
    void onPlaceError();
    void onLeftImageError();
    void onRightImageError();
}
