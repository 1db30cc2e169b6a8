/*
 * Checks the fields of a query form and looks up cities for it, reporting to a QueryView. Field
 * checks send only errors: a valid value produces no call to the view, and a null view skips the
 * check. The city search enqueues a Retrofit call and answers through onQueryPlace or
 * onPlaceError.
 */
package com.ralteria.kpsystem.ui.main;

import com.ralteria.kpsystem.data.models.City;
import com.ralteria.kpsystem.data.network.APIClient;
import com.ralteria.kpsystem.data.network.APIInterface;
import com.ralteria.kpsystem.ui.view.QueryView;
import com.ralteria.kpsystem.utils.AppUtils;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QueryPresenter {

    QueryView queryView;

    QueryPresenter(QueryView queryView){
        this.queryView = queryView;
    }

    public void validDay(int day,int month,int year){
        if(queryView != null) {
            // Days past the month's length are cut to it, as in DateTimeInteractor.validateDay,
            // and the result is sent as a string.
            int maxDay = AppUtils.numberOfDaysInMonth(month, year);
            if (day > maxDay) {
                day = maxDay;
            }

            queryView.onDay(day + "");
        }
    }

    public void validateYear(int year){
        if(queryView != null) {
            // Years pass through here with no 1900 floor, unlike the date and time screen.
            queryView.onYear(year + "");
        }
    }

    public void nameChange(String name){
        if(queryView != null) {
            // Only an empty string fails; a name of one space passes.
            if(name.length() < 1)
            queryView.onNameError();
        }
    }

    public void emailChange(String email){
        if(queryView != null) {
            if(!AppUtils.isEmailValid(email))
            queryView.onEmailError();
        }
    }

    public void AddressChange(String address){
        if(queryView != null) {
            if(address.length() < 1)
            queryView.onAddressError();
        }
    }

    public void pincodeChange(String pincode){
        if(queryView != null) {
            // An error is raised when AppUtils.checkPincode returns true.
            if(AppUtils.checkPincode(pincode))
            queryView.onPincodeError();
        }
    }

    public void placeChange(String place){
        if(queryView != null) {
            if(place.length() < 1)
            queryView.onPlaceError();
        }
    }

    /**
     * Same city lookup as DateTimeInteractor: results are delivered only for status "1", sorted in
     * place, and transport failures, error statuses and empty bodies go to onPlaceError.
     */
    public void callAPI(String name, final String status, String tableName) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<List<City>> call = apiInterface.getCity(tableName,name,"50",status);
        call.enqueue(new Callback<List<City>>() {
            @Override
            public void onResponse(Call<List<City>> call, Response<List<City>> response) {
                List<City> citylist = response.body();
                if(status.equalsIgnoreCase("1") && response.isSuccessful() && citylist != null){
                    Collections.sort(citylist);
                    queryView.onQueryPlace(citylist);
                } else if (!response.isSuccessful() || citylist == null) {
                    queryView.onPlaceError();
                }
            }

            @Override
            public void onFailure(Call<List<City>> call, Throwable t) {
                queryView.onPlaceError();
            }
        });
    }

}
