/*
 * Lists the charts saved in the local Realm database in a RecyclerView. The adapter is given the
 * date-time presenter. When the presenter reports a computed chart back through onSuccess, the
 * chart is stored in the shared AppConstants.kpModel and the main screen opens. One Realm instance
 * stays open for as long as the list is shown and is closed in onDestroy.
 */
package com.ralteria.kpsystem.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.SavedKundliAdapter;
import com.ralteria.kpsystem.data.models.City;
import com.ralteria.kpsystem.data.models.KPModel;
import com.ralteria.kpsystem.database.Kundli;
import com.ralteria.kpsystem.ui.BaseActivity;
import com.ralteria.kpsystem.ui.MainActivity;
import com.ralteria.kpsystem.utils.AppConstants;
import com.ralteria.kpsystem.utils.CustomProgressDialog;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ActivitySaved extends BaseActivity implements DateTimeView {

    RecyclerView recyclerView;
    SavedKundliAdapter savedKundliAdapter;
    AlertDialog alertDialog;
    DateTimePresenter dateTimePresenter;
    /**
     * Stays open while the list is shown. The Kundli objects in the list are managed objects tied
     * to this instance.
     */
    Realm realm;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_save_list;
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void apiCall() {

    }

    @Override
    public void populateView(Bundle savedInstanceState) {


    }

    @Override
    public void attachPresenter() {
        // Passing this as the view routes the presenter's results to the DateTimeView callbacks
        // below.
        dateTimePresenter = new DateTimePresenter(this, this, new DateTimeInteractor());
        alertDialog = CustomProgressDialog.getProgressDialog(this);
    }

    @Override
    public void initComponents() {
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        // Realm must be initialised before getDefaultInstance is called.
        Realm.init(this);
        realm = Realm.getDefaultInstance();
        // Copying the query results into an ArrayList fixes the list's contents. The elements are
        // still live Realm objects, so they can only be read while realm is open.
        ArrayList<Kundli> kundliList = new ArrayList<>(realm.where(Kundli.class).findAll());
        // dateTimePresenter must already be set when this runs, or the adapter is given null.
        savedKundliAdapter = new SavedKundliAdapter(dateTimePresenter, R.layout.saved_kundli_adapter, this, kundliList);
        recyclerView.setAdapter(savedKundliAdapter);
    }

    /**
     * Lets go of the adapter, which closes its Realm instance, and closes the one the list was
     * read from.
     */
    @Override
    protected void onDestroy() {
        recyclerView.setAdapter(null);
        realm.close();
        super.onDestroy();
    }

    @Override
    public void initListerners() {

    }

    @Override
    public void showProgress() {
        alertDialog.show();
    }

    @Override
    public void hideProgress() {
        // hide keeps the dialog object, so showProgress can show it again.
        alertDialog.hide();
    }

    @Override
    public void onSuccess(KPModel kpModel) {
        // Other screens read the chart from this static field, so it is set before MainActivity
        // starts.
        AppConstants.kpModel = kpModel;
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        hideProgress();
        Toast.makeText(this, "Response Success", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onPlaceSuccess(List<City> cities) {

    }

    @Override
    public void onPlaceFailure() {

    }

    @Override
    public void onYear(String year) {

    }

    @Override
    public void onDayChange(String day) {

    }

    @Override
    public void onHour(String hour) {

    }

    @Override
    public void onMinute(String minute) {

    }

    @Override
    public void onSeconds(String seconds) {

    }
}
