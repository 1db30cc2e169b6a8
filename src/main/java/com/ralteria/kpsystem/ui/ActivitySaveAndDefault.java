/*
 * Lets the user choose a place and keep it for the chart form. initComponents fills the spinners
 * from resource arrays, the device's time zone IDs and generated number lists. populateView
 * selects the positions stored in SharedPreferenceManager. Typing in the place field asks
 * DateTimePresenter for matching cities, and onPlaceSuccess attaches them as suggestions. Picking
 * a suggestion moves the time zone and coordinate spinners to that city. The buttons store the
 * selected positions and derived values as the default or one-time place, or clear the default,
 * and then close the screen.
 */
package com.ralteria.kpsystem.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.Toast;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.data.SharedPreferenceManager;
import com.ralteria.kpsystem.data.models.City;
import com.ralteria.kpsystem.data.models.KPModel;
import com.ralteria.kpsystem.ui.main.DateTimeInteractor;
import com.ralteria.kpsystem.ui.main.DateTimePresenter;
import com.ralteria.kpsystem.ui.main.DateTimeView;
import com.ralteria.kpsystem.ui.main.adapters.CustomPlaceAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Default place screen: place (with city search), country, time zone and the coordinates in
 * degrees, minutes and seconds. The place is kept as the default, or for this time only, in
 * SharedPreferenceManager, where ActivityForm.setDefault() reads it back.
 */
public class ActivitySaveAndDefault extends BaseActivity implements DateTimeView {

    AutoCompleteTextView autoPlaceSearch;
    Spinner spinnerCountry, spinnerTimezone, spinnerLatDegree, spinnerLatMinute, spinnerLatSecond, spinnerNS,
            spinnerLngDegree, spinnerLngMinute, spinnerLngSecond, spinnerEW;
    /**
     * countryPlaceCodeArr is indexed by the country spinner's position, so code_arr has to line up
     * with country_names entry for entry. timezoneArr is both the time zone spinner's items and
     * the source of the stored time zone ID.
     */
    String[] countryPlaceCodeArr, timezoneArr;
    DateTimePresenter dateTimePresenter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_save_and_default;
    }

    @Override
    public void attachPresenter() {
        dateTimePresenter = new DateTimePresenter(this, this, new DateTimeInteractor());
    }

    @Override
    public void initComponents() {
        autoPlaceSearch = findViewById(R.id.etplace);
        spinnerCountry = findViewById(R.id.spinnerCountry);
        spinnerTimezone = findViewById(R.id.spinnerTimezone);
        spinnerLatDegree = findViewById(R.id.spinnerLatDegree);
        spinnerLatMinute = findViewById(R.id.spinnerLatMinute);
        spinnerLatSecond = findViewById(R.id.spinnerLatSecond);
        spinnerNS = findViewById(R.id.spinnerNS);
        spinnerLngDegree = findViewById(R.id.spinnerLngDegree);
        spinnerLngMinute = findViewById(R.id.spinnerLngMinute);
        spinnerLngSecond = findViewById(R.id.spinnerLngSecond);
        spinnerEW = findViewById(R.id.spinnerEW);

        countryPlaceCodeArr = getResources().getStringArray(R.array.code_arr);
        // The list comes from the device, so a stored time zone index only means the same zone
        // against the same list.
        timezoneArr = TimeZone.getAvailableIDs();
        String[] minuteSecondArr = getResources().getStringArray(R.array.minute_second_arr);

        setAdapter(spinnerCountry, getResources().getStringArray(R.array.country_names));
        setAdapter(spinnerTimezone, timezoneArr);
        // numbers(90) and numbers(180) give "0".."90" and "0".."180", so a degree spinner's
        // position equals its degree value.
        setAdapter(spinnerLatDegree, numbers(90));
        // setCoordinate and getCoordinate treat minute and second positions as their values, so
        // minute_second_arr is read as 0, 1, 2 and onward in order.
        setAdapter(spinnerLatMinute, minuteSecondArr);
        setAdapter(spinnerLatSecond, minuteSecondArr);
        setAdapter(spinnerNS, new String[]{"N", "S"});
        setAdapter(spinnerLngDegree, numbers(180));
        setAdapter(spinnerLngMinute, minuteSecondArr);
        setAdapter(spinnerLngSecond, minuteSecondArr);
        setAdapter(spinnerEW, new String[]{"E", "W"});
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void populateView(Bundle savedInstanceState) {
        // The saved default; each spinner position is the stored index.
        autoPlaceSearch.setText(SharedPreferenceManager.getPlace());
        spinnerCountry.setSelection(SharedPreferenceManager.getCountryIndex());
        spinnerTimezone.setSelection(SharedPreferenceManager.getTimezoneIndex());
        spinnerLatDegree.setSelection(SharedPreferenceManager.getLatDegreeIndex());
        spinnerLatMinute.setSelection(SharedPreferenceManager.getLatMinuteIndex());
        spinnerLatSecond.setSelection(SharedPreferenceManager.getLatSecondIndex());
        spinnerNS.setSelection(SharedPreferenceManager.getNSIndex());
        spinnerLngDegree.setSelection(SharedPreferenceManager.getLngDegreeIndex());
        spinnerLngMinute.setSelection(SharedPreferenceManager.getLngMinuteIndex());
        spinnerLngSecond.setSelection(SharedPreferenceManager.getLngSecondIndex());
        spinnerEW.setSelection(SharedPreferenceManager.getEWIndex());
    }

    @Override
    public void initListerners() {
        autoPlaceSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke sends a place query with the current text, "1" and the code of
                // the selected country. Results arrive in onPlaceSuccess or onPlaceFailure.
                dateTimePresenter.apiPlaceCall(s.toString(), "1", countryPlaceCodeArr[spinnerCountry.getSelectedItemPosition()]);
            }

            public void afterTextChanged(Editable s) {
            }
        });

        autoPlaceSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                City city = (City) parent.getItemAtPosition(position);
                // indexOf returns -1 when the city's time zone is not in the device list; Math.max
                // turns that into position 0 so setSelection gets a valid index.
                spinnerTimezone.setSelection(Math.max(0, Arrays.asList(timezoneArr).indexOf(city.getTimezone())));
                // getLat and getLng must hold decimal numbers. parseDouble throws
                // NumberFormatException on other text and NullPointerException on null.
                setCoordinate(Double.parseDouble(city.getLat()), spinnerLatDegree, spinnerLatMinute, spinnerLatSecond, spinnerNS);
                setCoordinate(Double.parseDouble(city.getLng()), spinnerLngDegree, spinnerLngMinute, spinnerLngSecond, spinnerEW);
            }
        });

        findViewById(R.id.btnSaveDefault).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The place is stored first, then the default flag is set, and only then does done
                // close the screen.
                keepPlace(true);
                SharedPreferenceManager.setDefault(true);
                done(R.string.default_saved);
            }
        });

        findViewById(R.id.btnOneTime).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the same values as the default path, but under the one-time place, and
                // sets the no-save flag instead of the default flag.
                keepPlace(false);
                SharedPreferenceManager.setNoSave(true);
                done(R.string.one_time_saved);
            }
        });

        findViewById(R.id.btnClear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the default city and its flag; a stored one-time place is left as it
                // is.
                SharedPreferenceManager.clearDefaultCity();
                SharedPreferenceManager.setDefault(false);
                done(R.string.default_cleared);
            }
        });
    }

    @Override
    public void apiCall() {

    }

    /**
     * Keeps the place on the screen as the default, or else as the place for this time only.
     */
    void keepPlace(boolean asDefault) {
        // Positions are saved so that populateView can select them again; lat and lng add the
        // decimal-degree text derived from the same positions.
        int country = spinnerCountry.getSelectedItemPosition();
        int timezone = spinnerTimezone.getSelectedItemPosition();
        int latDegree = spinnerLatDegree.getSelectedItemPosition();
        int latMinute = spinnerLatMinute.getSelectedItemPosition();
        int latSecond = spinnerLatSecond.getSelectedItemPosition();
        int lngDegree = spinnerLngDegree.getSelectedItemPosition();
        int lngMinute = spinnerLngMinute.getSelectedItemPosition();
        int lngSecond = spinnerLngSecond.getSelectedItemPosition();
        String place = autoPlaceSearch.getText().toString().trim();
        String lat = getCoordinate(spinnerLatDegree, spinnerLatMinute, spinnerLatSecond, spinnerNS);
        String lng = getCoordinate(spinnerLngDegree, spinnerLngMinute, spinnerLngSecond, spinnerEW);
        // Both are positions: 0 means E or N, and 1 means W or S.
        int ew = spinnerEW.getSelectedItemPosition();
        int ns = spinnerNS.getSelectedItemPosition();
        if (asDefault) {
            // The country code and time zone ID are looked up at the selected positions. Both
            // setters take the same arguments in the same order.
            SharedPreferenceManager.setDefaultCity(countryPlaceCodeArr[country], country, timezoneArr[timezone], timezone,
                    latDegree, latMinute, latSecond, lngDegree, lngMinute, lngSecond, place, lat, lng, ew, ns);
        } else {
            SharedPreferenceManager.setOneTimeTempPlace(countryPlaceCodeArr[country], country, timezoneArr[timezone], timezone,
                    latDegree, latMinute, latSecond, lngDegree, lngMinute, lngSecond, place, lat, lng, ew, ns);
        }
    }

    void done(int message) {
        Toast.makeText(this, getString(message), Toast.LENGTH_SHORT).show();
        finish();
    }

    void setAdapter(Spinner spinner, String[] items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        // The closed spinner shows the plain item layout, while the drop-down shows single-choice
        // rows.
        adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spinner.setAdapter(adapter);
    }

    /**
     * "0" to "max", so that a position is its value.
     */
    String[] numbers(int max) {
        // Needs max + 1 slots, because both 0 and max are included.
        String[] numbers = new String[max + 1];
        for (int i = 0; i <= max; i++) {
            numbers[i] = String.valueOf(i);
        }
        return numbers;
    }

    /**
     * Shows decimal degrees as degrees, minutes, seconds and hemisphere (position 1 for S or W).
     */
    void setCoordinate(double value, Spinner degree, Spinner minute, Spinner second, Spinner hemisphere) {
        // Rounds to whole seconds before splitting so a fraction cannot leave 60 seconds
        // uncarried. For example, 10.99999 gives 39599.964, which rounds to 39600, which is
        // 11°0'0". Likewise -12.5125 gives 45045 seconds, which is degree 12, minute 30 and second
        // 45.
        long seconds = Math.round(Math.abs(value) * 3600);
        degree.setSelection((int) (seconds / 3600));
        minute.setSelection((int) (seconds / 60 % 60));
        second.setSelection((int) (seconds % 60));
        // The sign alone picks the hemisphere, so 0 and positive values select N or E.
        hemisphere.setSelection(value < 0 ? 1 : 0);
    }

    /**
     * The decimal degrees of the spinners, negative in the S or W hemisphere.
     */
    String getCoordinate(Spinner degree, Spinner minute, Spinner second, Spinner hemisphere) {
        // For example, 12°30'45" with S selected gives 12 + 0.5 + 0.0125 = 12.5125, returned as
        // "-12.512500". Locale.US keeps the dot as the decimal separator whatever the default
        // locale is.
        double value = degree.getSelectedItemPosition() + minute.getSelectedItemPosition() / 60.0
                + second.getSelectedItemPosition() / 3600.0;
        return String.format(Locale.US, "%.6f", hemisphere.getSelectedItemPosition() == 1 ? -value : value);
    }

    @Override
    public void onPlaceSuccess(List<City> cities) {
        // A threshold of 1 shows suggestions from the first typed character.
        autoPlaceSearch.setThreshold(1);
        // Each result replaces the whole suggestion adapter. The cast requires the presenter to
        // deliver an ArrayList.
        autoPlaceSearch.setAdapter(new CustomPlaceAdapter(getApplication(), R.layout.custom_city_adapter, (ArrayList<City>) cities));
    }

    /**
     * The remaining DateTimeView callbacks do nothing here. A failed place search leaves the
     * previous suggestions in place.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onDayChange(String day) {

    }

    @Override
    public void onYear(String year) {

    }

    @Override
    public void onHour(String hour) {

    }

    @Override
    public void onMinute(String minute) {

    }

    @Override
    public void onSeconds(String second) {

    }

    @Override
    public void onSuccess(KPModel kpModel) {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onPlaceFailure() {

    }
}
