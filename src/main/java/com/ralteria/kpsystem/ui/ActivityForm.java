/*
 * Builds and submits a form that requests a KP chart (or a horary chart) from a birth date, time,
 * place and country. Edits to the date and time fields go through per-field text watchers to a
 * DateTimePresenter, which answers through the DateTimeView callbacks here (onDayChange, onHour
 * and so on) to correct the fields. Submit checks the required fields and the network, then
 * prepareDataToCallAPI builds the dob and tob strings, works out time-zone offsets into static
 * AppConstants fields and optionally saves a Kundli before calling the presenter. The presenter
 * reports back through onSuccess or onFailure, and place lookups come back through onPlaceSuccess.
 */
package com.ralteria.kpsystem.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.core.NetworkManager;
import com.ralteria.kpsystem.data.SharedPreferenceManager;
import com.ralteria.kpsystem.data.models.City;
import com.ralteria.kpsystem.data.models.KPModel;
import com.ralteria.kpsystem.database.Kundli;
import com.ralteria.kpsystem.ui.main.DateTimeInteractor;
import com.ralteria.kpsystem.ui.main.DateTimePresenter;
import com.ralteria.kpsystem.ui.main.DateTimeView;
import com.ralteria.kpsystem.ui.main.adapters.CustomPlaceAdapter;
import com.ralteria.kpsystem.utils.AppConstants;
import com.ralteria.kpsystem.utils.AppUtils;
import com.ralteria.kpsystem.utils.CustomProgressDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ActivityForm extends BaseActivity implements DateTimeView {

    //Components used to populate the view
    EditText etDay, etYear, etHour, etMinute, etSecond, etHoraryNum;
    AutoCompleteTextView autoPlaceSearch;
    Button btnSubmit;
    CheckBox checkBox;
    RadioGroup radioGroup;
    /**
     * mMonthIndex is the zero-based month spinner position; the presenter always receives it plus
     * one. mCountryIndex indexes countryNameArr and countryPlaceCodeArr in step. ampmIndex picks
     * the amPmArr entry appended to tob.
     */
    int mMonthIndex, mCountryIndex, ampmIndex;
    /**
     * Set only by the country spinner's selection callback and read by the place lookup and the
     * saved Kundli, so it stays null until that callback has fired.
     */
    String mCountryCode;
    EditText etName;
    Spinner spinnerCountryNames, spinnerMothNames, ampmSpinner;
    String[] amPmArr, monthArr, countryNameArr, countryPlaceCodeArr;
    /**
     * Follows the radio group; when true the horary number becomes required on submit and is sent
     * instead of "0".
     */
    boolean isHorarySelected;

    private CustomPlaceAdapter customPlaceAdapter;

    //ProgressBar and Presenter
    AlertDialog progressDialog;
    DateTimePresenter dateTimePresenter;

    //Date and time of birth entered in the form
    public static String dob, tob;
    TextView txtNameError, txtPlaceError, txtErrorHorary;

    LinearLayout linearLayoutHorary;
    LinearLayout linearLayoutTime;

    CharSequence values[];
    int selectedLang;

    @Override
    public void attachPresenter() {
        // Has to exist before any listener fires, because every text watcher, focus listener and
        // month callback calls dateTimePresenter directly.
        dateTimePresenter = new DateTimePresenter(this, this, new DateTimeInteractor());
    }

    @Override
    public void initComponents() {
        values = getResources().getStringArray(R.array.lang_array);

        // One dialog instance, shown by showProgress and dismissed by hideProgress on success or
        // failure.
        progressDialog = CustomProgressDialog.getProgressDialog(this);

        //Kundli type radio group
        radioGroup = (RadioGroup) findViewById(R.id.radioGrpKundliType);

        linearLayoutHorary = (LinearLayout) findViewById(R.id.linearLayoutKPHorary);
        linearLayoutTime = (LinearLayout) findViewById(R.id.linearLayoutTime);

        //TextView
        txtNameError = (TextView) findViewById(R.id.errorname);
        txtPlaceError = (TextView) findViewById(R.id.errorplace);

        //EditText
        etName = (EditText) findViewById(R.id.etName);
        etDay = (EditText) findViewById(R.id.etday);
        etYear = (EditText) findViewById(R.id.etyear);
        etHour = (EditText) findViewById(R.id.ethh);
        etMinute = (EditText) findViewById(R.id.etmm);
        etSecond = (EditText) findViewById(R.id.etss);
        autoPlaceSearch = (AutoCompleteTextView) findViewById(R.id.etplace);

        // Month and AM/PM spinners both carry the inner id commonSpinner, so each lookup is scoped
        // to its own include container first; an unscoped lookup would return the same spinner for
        // both.
        spinnerMothNames = (Spinner) findViewById(R.id.spinnerMonth).findViewById(R.id.commonSpinner);
        spinnerCountryNames = (Spinner) findViewById(R.id.spinnerCountryView).findViewById(R.id.spinnerCountry);

        ampmSpinner =  (Spinner) findViewById(R.id.spinnerAMPM).findViewById(R.id.commonSpinner);

        btnSubmit = (Button) findViewById(R.id.showkundli);

        checkBox = (CheckBox) findViewById(R.id.Savekundli);

        etHoraryNum = (EditText) findViewById(R.id.edtHoraryNo);
        txtErrorHorary = (TextView) findViewById(R.id.errorHorary);

        //set spinner adapters for month, AM/PM and country
        monthArr = getResources().getStringArray(R.array.item_months);
        // These entries are parsed later with the dd/MMM/yyyy pattern in prepareDataToCallAPI, so
        // their text has to be accepted by that pattern under the English default locale.
        ArrayAdapter monthAdapter = new ArrayAdapter<String>(ActivityForm.this, android.R.layout.simple_spinner_item, monthArr);
        monthAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spinnerMothNames.setAdapter(monthAdapter);

        amPmArr = getResources().getStringArray(R.array.item_am_pm);
        ArrayAdapter ampmAdapter = new ArrayAdapter<String>(ActivityForm.this, android.R.layout.simple_spinner_item, amPmArr);
        ampmAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        ampmSpinner.setAdapter(ampmAdapter);

        countryNameArr = getResources().getStringArray(R.array.country_names);
        // Parallel to countryNameArr: the country spinner position indexes both arrays, so the two
        // resources need the same length and order.
        countryPlaceCodeArr = getResources().getStringArray(R.array.code_arr);

        ArrayAdapter countryAdapter = new ArrayAdapter<String>(ActivityForm.this,
                android.R.layout.simple_spinner_dropdown_item, countryNameArr);
        spinnerCountryNames.setAdapter(countryAdapter);

        setCurrentDateTimeInForm();

        selectedLang = SharedPreferenceManager.getSelectedLangauge();

    }

    @Override
    public void apiCall() {
        setDefault();
    }


    /*******************************************************************************************************
     * Desc: setting value to text box again and again
     *******************************************************************************************************/
    @Override
    public void initListerners() {
        //Listening to events on EditTexts (Day and Year)
        etDay.addTextChangedListener(getTextWatcher(etDay, 0));
        // The second argument selects the branch in getTextWatcher: 0 day, 1 year, 2 hour, 3
        // minute, 4 second, 5 name, 6 place, 7 horary number.
        etYear.addTextChangedListener(getTextWatcher(etYear, 1));

        //Listening to events on EditTexts (Hour,Minutes and Second)
        etHour.addTextChangedListener(getTextWatcher(etHour, 2));
        etMinute.addTextChangedListener(getTextWatcher(etMinute, 3));
        etSecond.addTextChangedListener(getTextWatcher(etSecond, 4));

        etName.addTextChangedListener(getTextWatcher(etName, 5));
        autoPlaceSearch.addTextChangedListener(getTextWatcher(autoPlaceSearch, 6));
        etHoraryNum.addTextChangedListener(getTextWatcher(etHoraryNum, 7));

        //Validating the day on focus change
        etDay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                dateTimePresenter.validDay(AppUtils.getIntValue(etDay.getText().toString()), mMonthIndex + 1, AppUtils.getIntValue(etYear.getText().toString()));
            }
        });

        // Every touch empties the place field, which through watcher 6 shows the place error and
        // runs a lookup on the empty text. Returning false lets the normal focus and cursor
        // handling go ahead.
        autoPlaceSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                autoPlaceSearch.setText("");
                return false;
            }
        });

        // Watchers are already attached at this point, so this text runs watcher 6, which hides
        // the place error and starts a place lookup with whatever mCountryCode holds now.
        autoPlaceSearch.setText(AppConstants.PLACE_DEFAULT);

        etDay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // This runs when focus is gained and also when it is lost. It replaces the listener
                // above, so it validates the day too. An empty day is filled with "01" so that
                // submit never sends an empty part.
                dateTimePresenter.validDay(AppUtils.getIntValue(etDay.getText().toString()), mMonthIndex + 1, AppUtils.getIntValue(etYear.getText().toString()));
                if (etDay.length() < 1) {
                    etDay.setText("01");
                }
            }
        });

        // Runs on both focus gain and loss, so leaving the year empty puts back 1900; the hour,
        // minute and second listeners below do the same with 01.
        etYear.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (etYear.length() < 1) {
                    etYear.setText("1900");
                }
            }
        });

        etHour.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (etHour.length() < 1) {
                    etHour.setText("01");
                }
            }
        });

        etMinute.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (etMinute.length() < 1) {
                    etMinute.setText("01");
                }
            }
        });

        etSecond.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (etSecond.length() < 1) {
                    etSecond.setText("01");
                }
            }
        });


        // A month change revalidates the current day against the new month, e.g. day 31 with
        // position 1 sends 31, 2 and the year to validDay.
        spinnerMothNames.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mMonthIndex = position;
                dateTimePresenter.validDay(AppUtils.getIntValue(etDay.getText().toString()), mMonthIndex + 1, AppUtils.getIntValue(etYear.getText().toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerCountryNames.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Code and index come from the same position, keeping the saved country name and
                // code in step.
                mCountryCode = countryPlaceCodeArr[position];
                mCountryIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ampmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ampmIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Checks run in order, so only the first failing field shows its error: name, then place,
        // then the horary number only when horary is chosen. The watchers hide these errors again
        // once the field has text. The request is built only with a network connection; otherwise
        // a toast shows the internet message.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etName.length() < 1) {
                    txtNameError.setVisibility(View.VISIBLE);
                } else if (autoPlaceSearch.length() < 1) {
                    txtPlaceError.setVisibility(View.VISIBLE);
                } else if(etHoraryNum.length() < 1 && isHorarySelected){
                    txtErrorHorary.setVisibility(View.VISIBLE);
                } else{
                    if(NetworkManager.checkConnection(getBaseContext())){
                        prepareDataToCallAPI();
                    } else {
                        Toast.makeText(getBaseContext(),getString(R.string.internet_msg),Toast.LENGTH_LONG).show();
                    }
                    }

            }
        });

        // Hiding the time section does not stop prepareDataToCallAPI from reading the time fields;
        // they still supply tob for horary requests.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                switch(checkedId) {
                    case R.id.radioBtnHorary:
                        linearLayoutTime.setVisibility(View.GONE);
                        linearLayoutHorary.setVisibility(View.VISIBLE);
                        isHorarySelected = true;
                        break;
                    case R.id.radioBtnKP:
                        isHorarySelected = false;
                        linearLayoutHorary.setVisibility(View.GONE);
                        linearLayoutTime.setVisibility(View.VISIBLE);
                        break;

                }
            }
        });

    }

    /**
     * Setting Current Date and time in the text boxes of the form
     */
    void setCurrentDateTimeInForm() {

        // Calendar.HOUR is 0 to 11, so noon and midnight read as hour 0 here, while Calendar.MONTH
        // is zero-based.
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DATE);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);
        int hour = cal.get(Calendar.HOUR); // 12 hour format
        int min = cal.get(Calendar.MINUTE);
        int sec = cal.get(Calendar.SECOND);
        int aVal = cal.get(Calendar.AM_PM);
        String aString;


        // aVal becomes the AM/PM spinner position (0 for AM, 1 for PM), and aString is the marker
        // the "a" pattern below parses.
        if (aVal == Calendar.AM) {
            aString = "AM";
            aVal = 0;
        } else {
            aString = "PM";
            aVal = 1;
        }

        // Calendar.MONTH is zero-based while the "MM" pattern is one-based
        String date = day + "/" + (month + 1) + "/" + year;
        // The parts are not zero-padded, e.g. 7, 4 and 9 give "7:4:9". Formatting back out with
        // the two-digit dd, hh, mm and ss patterns below yields the padded field text.
        String time = hour + ":" + min + ":" + sec + " " + aString;

        String dateTime = AppUtils.formatDateFromOnetoAnother(date + " " + time, "dd/MM/yyyy hh:mm:ss a", "dd/MM/yyyy hh:mm:ss a");

        String strDay = AppUtils.formatDateFromOnetoAnother(dateTime, "dd/MM/yyyy hh:mm:ss", "dd");
        String strYear = AppUtils.formatDateFromOnetoAnother(dateTime, "dd/MM/yyyy hh:mm:ss", "yyyy");
        String strHour = AppUtils.formatDateFromOnetoAnother(dateTime, "dd/MM/yyyy hh:mm:ss", "hh");
        String strMin = AppUtils.formatDateFromOnetoAnother(dateTime, "dd/MM/yyyy hh:mm:ss", "mm");
        String strSec = AppUtils.formatDateFromOnetoAnother(dateTime, "dd/MM/yyyy hh:mm:ss", "ss");

        etDay.setText(strDay);
        // The spinner takes the zero-based Calendar month directly; its selection callback then
        // updates mMonthIndex.
        spinnerMothNames.setSelection(month);
        etYear.setText(strYear);
        etHour.setText(strHour);
        etMinute.setText(strMin);
        etSecond.setText(strSec);
        ampmSpinner.setSelection(aVal);
    }

    /**
     * Called by the presenter with a corrected day. "0" clears the field so the user can type
     * again; any other value replaces the text and the cursor moves to the end so typing continues
     * after it.
     */
    @Override
    public void onDayChange(String value) {
        if (value.equalsIgnoreCase("0"))
            etDay.setText("");
        else {
            etDay.setText(value);
            etDay.setSelection(etDay.getText().length());
        }
    }

    @Override
    public void onYear(String value) {
        // Only a year that parses to 0 is cleared; any other value stays as typed.
        if (AppUtils.getIntValue(value) == 0)
            etYear.setText("");
    }

    @Override
    public void onHour(String value) {
        if (value.equalsIgnoreCase("0")) {
            etHour.setText("");
        } else if (value.equalsIgnoreCase("12")) {
            ampmSpinner.setSelection(1);
            etHour.setText(value);
            etHour.setSelection(etHour.getText().length());
        } else {
            // Any other hour keeps the AM or PM the user chose.
            etHour.setText(value);
            etHour.setSelection(etHour.getText().length());
        }
    }

    @Override
    public void onMinute(String value) {
        if (value.equalsIgnoreCase("0"))
            etMinute.setText("");
        else {
            etMinute.setText(value);
            etMinute.setSelection(etMinute.getText().length());
        }
    }

    @Override
    public void onSeconds(String value) {
        if (value.equalsIgnoreCase("0"))
            etSecond.setText("");
        else {
            etSecond.setText(value);
            etSecond.setSelection(etSecond.getText().length());
        }
    }


    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onFailure() {
        hideProgress();
    }

    /**
     * The result is stored in the static AppConstants.kpModel, not in the intent. CLEAR_TOP reuses
     * a MainActivity already in the task and closes the activities above it, this form included.
     */
    @Override
    public void onSuccess(KPModel kpModel) {
        AppConstants.kpModel = kpModel;
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        hideProgress();
        Toast.makeText(ActivityForm.this, "Response Success", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPlaceSuccess(List<City> cities) {
        // A new adapter is built for each result list. The cast needs the presenter to pass an
        // ArrayList, and threshold 1 shows suggestions after one typed character.
        customPlaceAdapter = new CustomPlaceAdapter(getApplication(), R.layout.custom_city_adapter, (ArrayList<City>) cities);
        autoPlaceSearch.setThreshold(1);
        autoPlaceSearch.setAdapter(customPlaceAdapter);
    }

    /**
     * On failure the previous adapter and its suggestions stay in place.
     */
    @Override
    public void onPlaceFailure() {
    }

    /**********************************************************************************************************
     * Desc: Listening to Edit text,place and Horary Number to remove the TextChanged and to do validations
     **********************************************************************************************************/
    private TextWatcher getTextWatcher(final EditText editText, final int fieldIndex) {
        return new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //Always remove the text changed listener at the time of change for current widget
                editText.removeTextChangedListener(this);

                if (fieldIndex == 0) {
                    dateTimePresenter.validDay(AppUtils.getIntValue(etDay.getText().toString()), mMonthIndex + 1, AppUtils.getIntValue(etYear.getText().toString()));
                } else if (fieldIndex == 1) {
                    dateTimePresenter.validateYear(AppUtils.getIntValue(etYear.getText().toString()));
                } else if (fieldIndex == 2) {
                    dateTimePresenter.validateHour(AppUtils.getIntValue(etHour.getText().toString()));
                } else if (fieldIndex == 3) {
                    dateTimePresenter.validateMinute(AppUtils.getIntValue(etMinute.getText().toString()));
                } else if (fieldIndex == 4) {
                    dateTimePresenter.validateSecond(AppUtils.getIntValue(etSecond.getText().toString()));
                } else if (fieldIndex == 5) {
                    if (editText.length() < 1) {
                        txtNameError.setVisibility(View.VISIBLE);
                    } else {
                        txtNameError.setVisibility(View.GONE);
                    }
                } else if (fieldIndex == 6) {
                    if (autoPlaceSearch.length() < 1) {
                        txtPlaceError.setVisibility(View.VISIBLE);
                    } else {
                        txtPlaceError.setVisibility(View.GONE);
                    }
                    // Every change to the place text, including clearing it, starts another lookup
                    // with the current text, the fixed argument "1" and mCountryCode.
                    dateTimePresenter.apiPlaceCall(autoPlaceSearch.getText().toString(), "1", mCountryCode);
                } else if (fieldIndex == 7) {
                    if (etHoraryNum.length() < 1) {
                        txtErrorHorary.setVisibility(View.VISIBLE);
                    } else {
                        txtErrorHorary.setVisibility(View.GONE);
                    }
                }
                editText.addTextChangedListener(this);

            }
        };
    }

    /***********************************************************************************************************************************
     * Desc: Preparing data and calling the API;
     * the date in MM/dd/yyyy format is used to get the timezone offsets
     ************************************************************************************************************************************/
    void prepareDataToCallAPI() {
        dob = etDay.getText().toString().trim() + "/"
                + monthArr[mMonthIndex] + "/"
                + etYear.getText().toString().trim();

        tob = etHour.getText().toString().trim() + ":"
                + etMinute.getText().toString().trim() + ":"
                + etSecond.getText().toString().trim() + " "
                + amPmArr[ampmIndex];
            //set locale
        Locale locale = new Locale("en");
        // This changes the process-wide default locale for every later default-locale format and
        // parse, not just the ones in this method.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;


        //formater date
        String formattedDate = AppUtils.formatDateFromOnetoAnother(dob, "dd/MMM/yyyy", "MM/dd/yyyy");
        formattedDate = formattedDate + " " + tob;
        String horaryNo;

        if(isHorarySelected){
            dob = AppUtils.formatDateFromOnetoAnother(dob,"dd/MMM/yyyy","dd/MM/yyyy");
            tob = AppUtils.time24(tob);
            horaryNo = etHoraryNum.getText().toString().trim();
        }else {
            dob = AppUtils.formatDateFromOnetoAnother(dob,"dd/MMM/yyyy","dd/MM/yyyy");
            tob = AppUtils.time24(tob);
            horaryNo = "0";
        }

        showProgress();
        // The result is split on a single space and its first two tokens are parsed as integers;
        // fewer than two tokens or non-numeric text throws before the request is made, after the
        // progress dialog is already showing.
        String rawoffsetDST = AppUtils.getRawoffsetDST(formattedDate, AppConstants.TIMEZONE_ID);

        String arr[] = rawoffsetDST.split(" ");
        AppConstants.RAWOFFSET = Integer.parseInt(arr[0]);
        AppConstants.DSTOFFSET = Integer.parseInt(arr[1]);

        // The chart is saved before the request and whatever its outcome, using the converted dob
        // and tob and the coordinates and time zone currently held in AppConstants.
        if (checkBox.isChecked()) {

            Kundli kundli = new Kundli();
            kundli.setName(etName.getText().toString().trim());
            kundli.setCode(mCountryCode);
            kundli.setCountry(countryNameArr[mCountryIndex]);
            kundli.setDob(dob);
            kundli.setTob(tob);
            kundli.setPob(autoPlaceSearch.getText().toString().trim());
            kundli.setLatittude(AppConstants.LATITUDE);
            kundli.setLongitude(AppConstants.LONGITUDE);
            kundli.setRawoffset(AppConstants.RAWOFFSET + "");
            kundli.setDstoffset(AppConstants.DSTOFFSET + "");
            kundli.setTimezone(AppConstants.TIMEZONE_ID);

            if (isHorarySelected) {
                kundli.setHorary(true);
            } else {
                kundli.setHorary(false);
            }

            dateTimePresenter.save(kundli);
        }
        // The outcome comes back through onSuccess or onFailure, and only those callbacks dismiss
        // the progress dialog.
        dateTimePresenter.apiCall(dob, tob, AppConstants.RAWOFFSET, AppConstants.DSTOFFSET, horaryNo);
    }

    @Override
    public void restartActivity() {
        // Relaunches the app's launcher entry in a new task with CLEAR_TOP and finishes this form,
        // so the user starts over from the launcher activity.
        Intent mStartActivity = getApplicationContext().getPackageManager().
                getLaunchIntentForPackage(getApplicationContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mStartActivity);
        finish();
    }


    /********************************************************************************
     * Desc: Setting Values into immobile element
     * Country
     * Place
     * On Click of No or Temp Save
     * Time zone
     ********************************************************************************/
    void setDefault(){
        //To check Temp Save
        if (SharedPreferenceManager.getNosave()) {

            // Watchers are attached by now, so this text runs the place watcher and starts a
            // lookup with the restored place.
            autoPlaceSearch.setText(SharedPreferenceManager.getTempPlace());
            spinnerCountryNames.setSelection(SharedPreferenceManager.getTempCountryIndex());
            AppConstants.LONGITUDE = SharedPreferenceManager.getTempLongitude();
            AppConstants.LATITUDE = SharedPreferenceManager.getTempLatitude();
            AppConstants.TIMEZONE_ID = SharedPreferenceManager.getTempTimezone();

        } else if (SharedPreferenceManager.hasDefaultPlace()) {

            autoPlaceSearch.setText(SharedPreferenceManager.getPlace());
            spinnerCountryNames.setSelection(SharedPreferenceManager.getCountryIndex());
            AppConstants.LONGITUDE = SharedPreferenceManager.getLongitude();
            AppConstants.LATITUDE = SharedPreferenceManager.getLatitude();
            AppConstants.TIMEZONE_ID = SharedPreferenceManager.getTimezone();

        } else {
            autoPlaceSearch.setText(AppConstants.PLACE_DEFAULT);
            spinnerCountryNames.setSelection(99);
        }

    }
    @Override
    public int getContentLayout() {
        return R.layout.sliding_form;
    }

    @Override
    public void populateView(Bundle bundle) {

    }

    @Override
    public void initIntent() {

    }
}
