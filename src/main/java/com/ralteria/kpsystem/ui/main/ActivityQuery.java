/*
 * Collects a person's details, birth date and time, place and a free-text query on one Android
 * form, checks them, and opens ActivityQuerySuccess with the values as extras. initComponents
 * binds the views, loads the string arrays, builds the spinner adapters and fills the date and
 * time fields with the current moment; initListerners then wires the text watchers and the focus,
 * touch and spinner listeners. Day, year and place edits go through QueryPresenter, which answers
 * through the QueryView callbacks onDay, onYear and onQueryPlace. Spinner choices are copied into
 * static fields, and onClick shows an error label for each empty field before a final combined
 * check decides whether to navigate.
 */
package com.ralteria.kpsystem.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.core.NetworkManager;
import com.ralteria.kpsystem.data.models.City;
import com.ralteria.kpsystem.ui.BaseActivity;
import com.ralteria.kpsystem.ui.main.adapters.CustomPlaceAdapter;
import com.ralteria.kpsystem.ui.view.QueryView;
import com.ralteria.kpsystem.utils.AppConstants;
import com.ralteria.kpsystem.utils.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ActivityQuery extends BaseActivity implements QueryView, View.OnClickListener {
    /**
     * Public static, so these values are held at class level rather than per instance. hour,
     * minute and second are written by the spinner listeners and stay null until a spinner first
     * reports a selection; gender is read once from the checked radio button in initComponents.
     */
    public  static String name, hour, minute, second, gender, mobile, email, pincode;
    /**
     * Static reference to the place field, assigned in initComponents; the touch listener, the
     * place watcher and onQueryPlace all work on it.
     */
    public static AutoCompleteTextView place;
    /**
     * paymentMode is set to "Online" in initListerners; checkModeStatus starts as "Offline".
     */
    public static String query, paymentMode, paymentmodeStatus, time, checkModeStatus = "Offline";

    public static String dob, tob;


    TextView txtNameError, txtEmailError, txtMobileError, txtPlaceError, priceRevision, txtQueryError, txtPincodeError;
    TextView txtRightImageError, txtLeftImageError;
    EditText etName, etMobile, etEmail, etPincode, etQuery, etDay, etYear;
    RadioGroup ragioGrpGender;
    CustomPlaceAdapter customPlaceAdapter;
    RadioButton Male, Female;
    String[] minArray, secArray, hourArray, months;
    /**
     * Follows the gender radio group: it starts at "Male", is rewritten by the check-change
     * listener, and is the gender value put in the intent.
     */
    String genderValue = "Male";

    Button btnSubmit;
    LinearLayout linearLayoutPaymentMode;
    Spinner spinnerHour, spinnerMinute, spinnerSecond, spinner_month, spinner_country;
    QueryPresenter queryPresenter;
    /**
     * Zero-based position of the chosen month; validDay receives mMonthIndex + 1 so the presenter
     * sees months 1 to 12, and onClick uses the raw index into months.
     */
    int mMonthIndex;
    String[] countryNameArr;
    /**
     * Code for place lookups, taken from countryPlaceCodeArr at the same position as the chosen
     * country name, so code_arr and country_names must have the same length and order. Null until
     * the country spinner reports a selection.
     */
    public static String countryCode;
    String[] countryPlaceCodeArr;

    /**
     * Loads every label array from resources; it must run before initAdapters and before any
     * spinner listener fires, since both index these arrays by position. minArray and secArray
     * come from the same resource.
     */
    void initArrays() {
        minArray = getResources().getStringArray(R.array.minute_second_arr);
        secArray = getResources().getStringArray(R.array.minute_second_arr);
        hourArray = getResources().getStringArray(R.array.hour_arr);
        months = getResources().getStringArray(R.array.item_months);
        countryNameArr = getResources().getStringArray(R.array.country_names);
        countryPlaceCodeArr = getResources().getStringArray(R.array.code_arr);
    }

    /**
     * Binds each spinner to its array and records gender changes, then seeds the form with the
     * current date and time; that last step needs the adapters in place because setSelection works
     * on adapter positions.
     */
    public void initAdapters() {
        ArrayAdapter arrayAdapterHour = new ArrayAdapter(this, android.R.layout.simple_spinner_item, hourArray);
        arrayAdapterHour.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spinnerHour.setAdapter(arrayAdapterHour);

        ArrayAdapter arrayAdapteMin = new ArrayAdapter(this, android.R.layout.simple_spinner_item, minArray);
        arrayAdapteMin.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spinnerMinute.setAdapter(arrayAdapteMin);

        ArrayAdapter arrayAdapterSec = new ArrayAdapter(this, android.R.layout.simple_spinner_item, secArray);
        arrayAdapterSec.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spinnerSecond.setAdapter(arrayAdapterSec);

        ArrayAdapter arrayAdapterCountry = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, countryNameArr);
        spinner_country.setAdapter(arrayAdapterCountry);

        ArrayAdapter arrayAdapterMonth = new ArrayAdapter(this, android.R.layout.simple_spinner_item, months);
        arrayAdapterMonth.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spinner_month.setAdapter(arrayAdapterMonth);

        ragioGrpGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id, such as -1 when the group is cleared, leaves genderValue
                // unchanged.
                switch (checkedId) {
                    case R.id.RDmale:
                        genderValue = "Male";
                        break;
                    case R.id.RDfemale:
                        genderValue = "Female";
                        break;
                }

            }
        });
        setCurrentDateTimeInForm();
    }

    /**
     * The presenter must exist before any watcher or the month listener fires, since those call it
     * directly.
     */
    @Override
    public void attachPresenter() {
        queryPresenter = new QueryPresenter(this);
    }

    @Override
    public void initIntent() {

    }

    /**
     * Finds all views, then runs initArrays and initAdapters in that order because the adapters
     * need both the spinners and the arrays.
     */
    @Override
    public void initComponents() {
        spinner_country = (Spinner) findViewById(R.id.spinnerCountry);
        etDay = (EditText) findViewById(R.id.etday);
        etYear = (EditText) findViewById(R.id.etyear);
        priceRevision = (TextView) findViewById(R.id.priceRevision);
        etName = (EditText) findViewById(R.id.etName);
        place = (AutoCompleteTextView) findViewById(R.id.etplace);
        etMobile = (EditText) findViewById(R.id.etMobile);
        etEmail = (EditText) findViewById(R.id.etemail);
        etPincode = (EditText) findViewById(R.id.etpincode);
        etQuery = (EditText) findViewById(R.id.etBody);
        ragioGrpGender = (RadioGroup) findViewById(R.id.Gender_group);
        Male = (RadioButton) findViewById(R.id.RDmale);
        Female = (RadioButton) findViewById(R.id.RDfemale);
        linearLayoutPaymentMode = (LinearLayout) findViewById(R.id.offlinemode);
        btnSubmit = (Button) findViewById(R.id.submit);
        txtNameError = (TextView) findViewById(R.id.errorname);
        txtEmailError = (TextView) findViewById(R.id.erroremail);
        txtMobileError = (TextView) findViewById(R.id.errormobile);
        txtPlaceError = (TextView) findViewById(R.id.errorplace);
        txtPincodeError = (TextView) findViewById(R.id.errorpincode);
        txtQueryError = (TextView) findViewById(R.id.errorquery);
        // Assumes the layout starts with one gender button checked; with none checked the id is -1
        // and no button is found.
        int selectedId = ragioGrpGender.getCheckedRadioButtonId();
        RadioButton radioButton = (RadioButton) findViewById(selectedId);

        gender = radioButton.getText().toString();

        // The hour, minute and second spinners each sit inside an included layout that reuses the
        // id commonSpinner, so each is looked up inside its own container.
        spinnerHour = (Spinner) findViewById(R.id.spinner_hour).findViewById(R.id.commonSpinner);
        spinnerMinute = (Spinner) findViewById(R.id.spinner_minute).findViewById(R.id.commonSpinner);
        spinnerSecond = (Spinner) findViewById(R.id.spinner_second).findViewById(R.id.commonSpinner);
        spinner_month = (Spinner) findViewById(R.id.commonSpinner);

        initArrays();
        initAdapters();

    }

    @Override
    public void populateView(Bundle savedInstanceState) {

    }

    @Override
    public void apiCall() {

    }

    /**
     * Each text field gets a watcher tagged with an id from 0 to 7 that picks its check; the place
     * and query fields are cleared on touch, and day and year fall back to defaults when left
     * empty.
     */
    @Override
    public void initListerners() {
        etDay.addTextChangedListener(getTextWatcher(etDay, 0));
        etYear.addTextChangedListener(getTextWatcher(etYear, 1));
        etName.addTextChangedListener(getTextWatcher(etName, 2));
        place.addTextChangedListener(getTextWatcher(place, 3));
        etMobile.addTextChangedListener(getTextWatcher(etMobile, 4));
        etEmail.addTextChangedListener(getTextWatcher(etEmail, 5));
        etPincode.addTextChangedListener(getTextWatcher(etPincode, 6));
        etQuery.addTextChangedListener(getTextWatcher(etQuery, 7));
        


        // Runs on every touch event, not only the first, and returns false so focus, cursor and
        // keyboard handling still happen. Clearing the text fires the place watcher, which shows
        // the place error and calls the lookup with an empty string.
        place.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                place.setText("");
                return false;
            }
        });

        etQuery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etQuery.setText("");
                return false;
            }
        });

        // Set after the place watcher is attached, so this default text also triggers a place
        // lookup.
        place.setText(AppConstants.PLACE_DEFAULT);

        // There is no hasFocus check, so "01" is filled in whenever the field gains or loses focus
        // while empty.
        etDay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (etDay.length() < 1) {
                    etDay.setText("01");
                }
            }
        });
        // Only on losing focus does an empty year become "1900".
        etYear.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (etYear.length() < 1) {
                        etYear.setText("1900");
                    }
                }
            }
        });

        // Re-validates the day against the new month with a one-based month number; choosing the
        // second entry gives position 1 and month 2.
        spinner_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mMonthIndex = position;
                queryPresenter.validDay(AppUtils.getIntValue(etDay.getText().toString()), mMonthIndex + 1, AppUtils.getIntValue(etYear.getText().toString()));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Keeps countryCode in step with the chosen country; the place watcher passes it to
        // callAPI on the next place edit.
        spinner_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                countryCode = countryPlaceCodeArr[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The position indexes the same array the adapter shows, so the stored value is the
        // visible label.
        spinnerHour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                hour = hourArray[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerMinute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                minute = minArray[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerSecond.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                second = secArray[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        paymentMode = "Online";
        // Picks the entry at position 99 of country_names as the default, and its selection event
        // sets countryCode through the listener above.
        spinner_country.setSelection(99);

        btnSubmit.setOnClickListener(this);

    }

    /**
     * Builds one watcher per field; fieldId picks the branch: 0 day, 1 year, 2 name, 3 place, 4
     * mobile, 5 email, 6 pincode, 7 query. editText is only used to detach and reattach the
     * watcher, while each branch reads its own field directly.
     */
    private TextWatcher getTextWatcher(EditText editText, final int fieldId){
      return (new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
              // detach while handling so changes made here do not re-trigger the watcher
              editText.removeTextChangedListener(this);
              if (fieldId == 0){
                  // Day and year are converted with AppUtils.getIntValue and sent with the current
                  // one-based month; the presenter replies through onDay.
                  queryPresenter.validDay(AppUtils.getIntValue(etDay.getText().toString()), mMonthIndex + 1, AppUtils.getIntValue(etYear.getText().toString()));
              } else if (fieldId == 1){
                  queryPresenter.validateYear(AppUtils.getIntValue(etYear.getText().toString()));
                  // Moves the cursor after the last character so further typing appends.
                  etYear.setSelection(etYear.getText().length());
              } else if (fieldId == 2){
                  if (etName.length() < 1) {
                      txtNameError.setVisibility(View.VISIBLE);
                  } else {
                      txtNameError.setVisibility(View.GONE);
                  }
              } else if (fieldId == 3){
                  if (place.length() < 1) {
                      txtPlaceError.setVisibility(View.VISIBLE);
                  } else {
                      txtPlaceError.setVisibility(View.GONE);
                  }
                  // Every change to the place text, including a clear, asks the presenter for
                  // matching cities with the current countryCode; results arrive through
                  // onQueryPlace.
                  queryPresenter.callAPI(place.getText().toString(), "1", countryCode);
              } else if (fieldId == 4){
                  if (etMobile.length() < 1) {
                      txtMobileError.setVisibility(View.VISIBLE);
                  } else {
                      txtMobileError.setVisibility(View.GONE);
                  }
              } else if (fieldId == 5){
                  if (etEmail.length() < 1) {
                      txtEmailError.setVisibility(View.VISIBLE);
                  } else {
                      txtEmailError.setVisibility(View.GONE);
                  }
              } else if (fieldId == 6){
                  if (etPincode.length() < 1) {
                      txtPincodeError.setVisibility(View.VISIBLE);
                  } else {
                      txtPincodeError.setVisibility(View.GONE);
                  }
              } else if (fieldId == 7){
                  if (etQuery.length() < 1) {
                      txtQueryError.setVisibility(View.VISIBLE);
                  } else {
                      txtQueryError.setVisibility(View.GONE);
                  }
              }
              // Reattached here so the next edit of this field is handled again.
              editText.addTextChangedListener(this);
          }

          @Override
          public void afterTextChanged(Editable s) {

          }
      });
    }

    /**
     * The presenter's error callbacks are empty here; this screen shows field errors from the
     * watchers and onClick instead.
     */
    @Override
    public void onNameError() {

    }

    @Override
    public void onEmailError() {

    }

    @Override
    public void onAddressError() {

    }

    @Override
    public void onPincodeError() {

    }

    @Override
    public void onPlaceError() {

    }

    @Override
    public void onMobileNoError() {

    }

    @Override
    public void onMonth() {

    }

    @Override
    public void onLeftImageError() {

    }

    @Override
    public void onRightImageError() {

    }

    /**
     * Builds a day/month/year 24-hour string from Calendar, reformats it through AppUtils into a
     * 12-hour string with an am/pm marker, then extracts each part from that string. The hour is
     * parsed with the marker in the pattern and output as HH, so 2 pm comes out as 14. Each number
     * is then used as a spinner position, which relies on position n of the hour, minute and
     * second arrays holding value n.
     */
    void setCurrentDateTimeInForm() {
        Calendar calendar = Calendar.getInstance();

        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        int mMonth = calendar.get(Calendar.MONTH);
        int mYear = calendar.get(Calendar.YEAR);
        int mHour = calendar.get(Calendar.HOUR_OF_DAY);
        int mMinute = calendar.get(Calendar.MINUTE);
        int mSecond = calendar.get(Calendar.SECOND);

        // Calendar.MONTH is zero-based, the "MM" pattern is one-based
        String mNowDateString = mDay + "/" + (mMonth + 1) + "/" + mYear;
        String mNowTimeString = mHour + ":" + mMinute + ":" + mSecond;
        String mNowDateTimeString = mNowDateString + " " + mNowTimeString;

        String mFormattedDateTime = AppUtils.formatDateFromOnetoAnother(mNowDateTimeString, "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy hh:mm:ss a");
        String mDayFormatted = AppUtils.formatDateFromOnetoAnother(mFormattedDateTime, "dd/MM/yyyy hh:mm:ss", "dd");
        String mYearFormatted = AppUtils.formatDateFromOnetoAnother(mFormattedDateTime, "dd/MM/yyyy hh:mm:ss", "yyyy");
        int mHourFormatted = Integer.parseInt(AppUtils.formatDateFromOnetoAnother(mFormattedDateTime, "dd/MM/yyyy hh:mm:ss a", "HH"));
        int mMinuteFormatted = Integer.parseInt(AppUtils.formatDateFromOnetoAnother(mFormattedDateTime, "dd/MM/yyyy hh:mm:ss", "mm"));
        int mSecondFormatted = Integer.parseInt(AppUtils.formatDateFromOnetoAnother(mFormattedDateTime, "dd/MM/yyyy hh:mm:ss", "ss"));

        etDay.setText(mDayFormatted);
        etYear.setText(mYearFormatted);

        spinner_month.setSelection(mMonth);
        spinnerHour.setSelection(mHourFormatted);
        spinnerMinute.setSelection(mMinuteFormatted);
        spinnerSecond.setSelection(mSecondFormatted);

    }

    /**
     * Presenter callback: "0" clears the field, any other string replaces the text and the cursor
     * moves to its end.
     */
    @Override
    public void onDay(String mDay) {
        if (mDay.equalsIgnoreCase("0")) {
            etDay.setText("");
        } else {
            etDay.setText(mDay);
            etDay.setSelection(etDay.getText().length());
        }
    }

    /**
     * Same rule for the year: "0" empties the field, any other string is written with the cursor
     * placed after it.
     */
    @Override
    public void onYear(String mYear) {
        if (mYear.equalsIgnoreCase("0")) {
            etYear.setText("");
        } else {
            etYear.setText(mYear);
            etYear.setSelection(etYear.getText().length());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_query;
    }

    /**
     * Wraps the presenter's city list in a new adapter on each reply, so the suggestions reflect
     * the latest lookup; threshold 1 shows them after one typed character. The cast requires the
     * list to be an ArrayList.
     */
    @Override
    public void onQueryPlace(List<City> mCityList) {
        customPlaceAdapter = new CustomPlaceAdapter(getApplication(), R.layout.custom_city_adapter, (ArrayList<City>) mCityList);
        place.setThreshold(1);
        place.setAdapter(customPlaceAdapter);
    }

    /**
     * First marks each empty field's error label visible, then rechecks the email format and
     * pincode; none of these checks end the method, and only the combined condition below decides
     * whether to navigate.
     */
    @Override
    public void onClick(View v) {

        if (etName.getText().toString().equalsIgnoreCase("")) {
            txtNameError.setVisibility(View.VISIBLE);
        }
        if (etMobile.getText().toString().equalsIgnoreCase("")) {
            txtMobileError.setVisibility(View.VISIBLE);
        }
        if (place.getText().toString().equalsIgnoreCase("")) {
            txtPlaceError.setVisibility(View.VISIBLE);
        }
        if (etEmail.getText().toString().equalsIgnoreCase("")) {
            txtEmailError.setVisibility(View.VISIBLE);
        }
        if (etPincode.getText().toString().equalsIgnoreCase("")) {
            txtPincodeError.setVisibility(View.VISIBLE);
        }
        if (etQuery.getText().toString().equalsIgnoreCase("")) {
            txtQueryError.setVisibility(View.VISIBLE);
        }

        // Runs only when the email has more than one character; a failed format check rewrites the
        // label's text before showing it.
        if(etEmail.length() > 1) {
            boolean isValidEmail = AppUtils.isEmailValid(etEmail.getText().toString());
            if (!isValidEmail) {
                txtEmailError.setText("Please Enter Valid Email ID");
                txtEmailError.setVisibility(View.VISIBLE);
            }
        }
        if(etPincode.length() > 1) {
            // A true result from checkPincode is treated as an invalid pincode here.
            boolean isInvalidPincode = AppUtils.checkPincode(etPincode.getText().toString().trim());
            if (isInvalidPincode) {
                txtPincodeError.setText("Invalid Pin Code");
                txtPincodeError.setVisibility(View.VISIBLE);
            }
        }
        // Joins the trimmed day text, the months entry at mMonthIndex and the trimmed year with
        // slashes. For tob, a spinner that has never reported a selection leaves its field null,
        // and string concatenation then puts "null" in that place.
        String dob = etDay.getText().toString().trim() + "/" + months[mMonthIndex] + "/" + etYear.getText().toString().trim();
        String tob = hour + ":" + minute + ":" + second;

        // Requires more than one character in name, mobile and place, so a one-letter name fails;
        // a valid email; and a trimmed pincode of exactly six characters. Only then does the
        // network check choose between starting ActivityQuerySuccess and showing a toast.
        if (etName.length() > 1 && etMobile.length() > 1 && place.length() > 1 && AppUtils.isEmailValid(etEmail.getText().toString()) && etPincode.getText().toString().trim().length()==6) {
            if (NetworkManager.checkConnection(getApplicationContext())) {
                Intent intent = new Intent(ActivityQuery.this, ActivityQuerySuccess.class);
                // All text extras are trimmed; gender comes from genderValue, the value kept by
                // the radio listener.
                intent.putExtra("name", etName.getText().toString().trim());
                intent.putExtra("dob", dob);
                intent.putExtra("tob", tob);
                intent.putExtra("place", place.getText().toString().trim());
                intent.putExtra("mobile", etMobile.getText().toString().trim());
                intent.putExtra("pincode", etPincode.getText().toString().trim());
                intent.putExtra("gender", genderValue);
                intent.putExtra("email", etEmail.getText().toString().trim());
                intent.putExtra("query", etQuery.getText().toString().trim());
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.internet_msg), Toast.LENGTH_LONG).show();
            }
        }

    }

}
