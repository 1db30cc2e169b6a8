/*
 * Checks and corrects date and time fields and runs two network requests, handing every result to
 * listener interfaces supplied by the caller. Each validate method adjusts one value and reports
 * it through the matching OnDateTimeCompleted method, so a presenter that implements that
 * interface gets one callback per call. The static callAPI posts a Shradh and the instance callAPI
 * asks for cities. Both enqueue a Retrofit call and answer later through OnResponse or
 * OnPlaceResponse. No state is kept between calls.
 */
package com.ralteria.kpsystem.ui.main;

import com.ralteria.kpsystem.data.models.City;
import com.ralteria.kpsystem.data.models.KPModel;
import com.ralteria.kpsystem.data.models.Shradh;
import com.ralteria.kpsystem.data.network.APIClient;
import com.ralteria.kpsystem.data.network.APIInterface;
import com.ralteria.kpsystem.database.Kundli;
import com.ralteria.kpsystem.utils.AppUtils;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DateTimeInteractor {
    interface OnPlaceResponse {
        void onPlaceSuccess(List<City> cityList);
        void onPlaceFailure();
    }

    interface OnResponse{
       void onResponseSuccess(KPModel kpModel);
       void onResponseFailure();
    }

    interface OnDateTimeCompleted{
        void onDay(int day);
        void onYear(int year);
        void onHour(int hour);
        void onMinute(int minute);
        void onSeconds(int second);

    }

    interface  onUpdateKundli{
        public void onUpdate(Kundli kundli);
    }

    /**
     * Hands the Kundli straight to the listener on the calling thread; nothing is checked or
     * stored.
     */
    public void onUpdate(Kundli kundli,onUpdateKundli listener){
        listener.onUpdate(kundli);
    }

    /**
     * Days past the month's length, as given by AppUtils.numberOfDaysInMonth, are cut to that
     * length: if it returns 28, day 31 becomes 28. Values below 1 pass unchanged.
     */
    public void validateDay(int day,int month,int year,OnDateTimeCompleted listener){
        int maxDay=AppUtils.numberOfDaysInMonth(month,year);
        if (day > maxDay){
            day = maxDay;
        }
        listener.onDay(day);
    }
    public void validateHour(int hour,OnDateTimeCompleted listener){
        // Only values above 12 change: 15 becomes 3, and 24 gives 0, which is then set to 1.
        if (hour>12){
            hour=hour%12;
            if (hour==0){
                hour=1;
            }
        }
        listener.onHour(hour);
    }
    public void validateMinute(int minute,OnDateTimeCompleted listener){
        // 59 is taken off once, so 60 becomes 1 and 75 becomes 16.
        if (minute>59){
            minute=minute-59;
        }
        listener.onMinute(minute);
    }
    public void validateSecond(int second,OnDateTimeCompleted listener){
        // Same single subtraction as for minutes: 61 becomes 2.
        if (second>59){
            second = second-59;
        }
        listener.onSeconds(second);
    }

    public void validateYear(int year,OnDateTimeCompleted listener){
        // Years before 1900 become 1900; later years pass unchanged.
        if (year < 1900){
            year = 1900;
        }
        listener.onYear(year);
    }

    public static void callAPI(Shradh shradh,String hrNo, final OnResponse listener) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<KPModel> call = apiInterface.getKPSystem(shradh,hrNo);
        call.enqueue(new Callback<KPModel>() {
            @Override
            public void onResponse(Call<KPModel> call, Response<KPModel> response) {
                KPModel data = response.body();
                // A successful status with an empty body still counts as a failure, so
                // onResponseSuccess never receives null.
                if(data != null && response.isSuccessful()){
                    listener.onResponseSuccess(data);
                }else {
                    listener.onResponseFailure();
                }
            }

            @Override
            public void onFailure(Call<KPModel> call, Throwable t) {
                // Transport errors and bodies that cannot be converted land here and are reported
                // like an error status.
                listener.onResponseFailure();            }
        });
    }
    /**
     * A successful list is delivered only when status equals "1", ignoring case; any other status
     * gets no success callback. An error status or an empty body is reported as a failure.
     */
    public void callAPI(String name, final String status, String tableName, final OnPlaceResponse listener){
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<List<City>> call = apiInterface.getCity(tableName,name,"50",status);
        call.enqueue(new Callback<List<City>>() {
            @Override
            public void onResponse(Call<List<City>> call, Response<List<City>> response) {
                List<City> citylist = response.body();
                if(status.equalsIgnoreCase("1") && response.isSuccessful() && citylist != null){
                    // Sorts the response list in place by City's natural ordering before handing
                    // it over.
                    Collections.sort(citylist);
                    listener.onPlaceSuccess(citylist);
                } else if (!response.isSuccessful() || citylist == null) {
                    listener.onPlaceFailure();
                }
            }

            @Override
            public void onFailure(Call<List<City>> call, Throwable t) {
                listener.onPlaceFailure();
            }
        });
    }

}
