/*
 * Connects a DateTimeView to a DateTimeInteractor and stores Kundli records with Realm. Requests
 * from the view go to the interactor with the presenter itself as listener. The interactor's
 * callbacks come back here, are turned into strings and are passed to the view. Every callback and
 * request first checks that the view is not null, so a presenter holding a null view makes no
 * requests and drops results. Saving runs apart from this and needs only the Context.
 */
package com.ralteria.kpsystem.ui.main;

import android.content.Context;

import com.ralteria.kpsystem.data.models.City;
import com.ralteria.kpsystem.data.models.KPModel;
import com.ralteria.kpsystem.data.models.Shradh;
import com.ralteria.kpsystem.database.Kundli;
import com.ralteria.kpsystem.utils.AppConstants;

import io.realm.Realm;

import java.util.List;

public class DateTimePresenter implements DateTimeInteractor.OnDateTimeCompleted,DateTimeInteractor.OnResponse,DateTimeInteractor.OnPlaceResponse {

     private DateTimeView dateTimeView;
     private DateTimeInteractor dateTimeInteractor ;

    private Context context;

     public DateTimePresenter(Context context, DateTimeView dateTimeView,DateTimeInteractor dateTimeInteractor){
         this.dateTimeView = dateTimeView;
         this.dateTimeInteractor = dateTimeInteractor;
         this.context = context;
     }


//   Save data in database as object
    public void save(Kundli kundli){
        // Realm.init must run before getDefaultInstance can be used.
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        // executeTransaction runs synchronously and commits on return, so closing the instance
        // right after it is allowed.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Number maxId = realm.where(Kundli.class).max("id");
                // If there are no rows, maxId is null, so the next id must be 1
                // If maxId is not null, increment it by 1
                int nextId = (maxId == null) ? 1 : maxId.intValue() + 1;
                // Any id already on the kundli is replaced: with stored ids up to 7 it gets 8, so
                // each save adds a new row.
                kundli.setId(nextId);
                realm.insertOrUpdate(kundli);
            }
        });
        realm.close();
    }

     /**
      * Coordinates come from AppConstants, which CustomPlaceAdapter sets; hrNo is passed as the
      * API's hrno argument. No request is made without a view.
      */
     public void apiCall( String dob, String tob,int rawOffset, int dstOffset,String hrNo){
         if(dateTimeView != null){
                 // Only the birth date, the time and the two offsets come from the caller; the
                 // place comes from shared static fields, so it is whatever city was last picked.
                 Shradh shradh = new Shradh(dob, tob,"",AppConstants.LATITUDE,AppConstants.LONGITUDE,rawOffset,dstOffset,0);
                 // Passes this presenter as OnResponse, so the result arrives in onResponseSuccess
                 // or onResponseFailure.
                 DateTimeInteractor.callAPI(shradh,hrNo,this);
         }
     }
     public void apiPlaceCall( String name, final String status, String tableName) {
         if (dateTimeView != null) {
             dateTimeInteractor.callAPI(name,status,tableName, this);
         }
     }

     public void validDay(int day,int month,int year){
         dateTimeInteractor.validateDay(day,month,year,this);
     }

     public void validateYear(int year){
         dateTimeInteractor.validateYear(year,this);
     }

     public void validateHour(int hour){
         dateTimeInteractor.validateHour(hour,this);
     }
     public void validateMinute(int minute){
         dateTimeInteractor.validateMinute(minute,this);
     }
     public void validateSecond(int second){
         dateTimeInteractor.validateSecond(second,this);
     }

    @Override
    public void onDay(int day) {
        if(dateTimeView != null){
            // Each callback turns the corrected int into a string by concatenation, so 7 becomes
            // "7".
            dateTimeView.onDayChange(day+"");
        }
    }

    @Override
    public void onYear(int year) {
        if(dateTimeView != null){
            dateTimeView.onYear(year+"");
        }
    }

    @Override
    public void onHour(int hour) {
        if(dateTimeView != null){
            dateTimeView.onHour(hour+"");
        }
    }

    @Override
    public void onMinute(int minute) {
        if(dateTimeView != null){
            dateTimeView.onMinute(minute+"");
        }
    }

    @Override
    public void onSeconds(int second) {
        if(dateTimeView != null){
            dateTimeView.onSeconds(second+"");
        }
    }

    @Override
    public void onResponseSuccess(KPModel kpModel) {
        if(dateTimeView != null){
            dateTimeView.onSuccess(kpModel);
        }
    }

    @Override
    public void onResponseFailure() {
        if(dateTimeView != null){
            dateTimeView.onFailure();
        }
    }

    @Override
    public void onPlaceSuccess(List<City> cityList) {
        if(dateTimeView != null){
            dateTimeView.onPlaceSuccess(cityList);
        }
    }

    @Override
    public void onPlaceFailure() {
        if(dateTimeView != null){
            // Place failures reach the view through its general onFailure rather than through
            // onPlaceFailure.
            dateTimeView.onFailure();
        }
    }


}
