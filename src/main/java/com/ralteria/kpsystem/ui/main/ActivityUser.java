/*
 * Registration form for name, mobile number and email. A user whose login session is already set
 * is sent on to MainActivity from onStart. login checks the fields in order and stops at the first
 * problem, showing an error on that field. Once every field passes and a connection is available,
 * it shows a progress dialog and posts an AstroUser record. A successful reply marks the session
 * as logged in and opens MainActivity in a fresh task.
 */
package com.ralteria.kpsystem.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.core.NetworkManager;
import com.ralteria.kpsystem.data.SharedPreferenceManager;
import com.ralteria.kpsystem.data.models.AstroUser;
import com.ralteria.kpsystem.data.network.APIClient;
import com.ralteria.kpsystem.data.network.APIInterface;
import com.ralteria.kpsystem.ui.MainActivity;
import com.ralteria.kpsystem.utils.AppUtils;
import com.ralteria.kpsystem.utils.CustomProgressDialog;
import com.ralteria.kpsystem.utils.MyTextWatcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityUser extends BaseActivityWithNoMenu {

    TextInputEditText etName,etMobile,etMail;
    TextInputLayout layoutName,layoutMobile,layoutMail;
    APIInterface apiInterface;
    AlertDialog alertDialog;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every start of this screen, not only the first, so returning here after
        // logging in also redirects to MainActivity.
        if(SharedPreferenceManager.isLogin()){
            startActivity(new Intent(ActivityUser.this, MainActivity.class));
            finish();
        }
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

    }

    @Override
    public void initComponents() {
        etName = (TextInputEditText)findViewById(R.id.etName);
        etMobile = (TextInputEditText)findViewById(R.id.etMobile);
        etMail = (TextInputEditText)findViewById(R.id.etEmail);
        layoutName = findViewById(R.id.layoutName);
        layoutMobile = findViewById(R.id.layoutMobile);
        layoutMail = findViewById(R.id.layoutEmail);
    }

    @Override
    public void initListerners() {
        // Each watcher is given its field and the layout that wraps it.
        etName.addTextChangedListener(new MyTextWatcher(this,etName,layoutName));
        etMobile.addTextChangedListener(new MyTextWatcher(this,etMobile,layoutMobile));
        etMail.addTextChangedListener(new MyTextWatcher(this,etMail,layoutMail));
    }

    /**
     * Takes a View so it can act as a click handler. The checks run top to bottom, and only the
     * first failing field gets an error and focus.
     */
    public void login(View view) {
        // length counts characters, so input made only of spaces passes this check.
        if(etName.length()<1){
            etName.setError("Please Enter name");
            etName.requestFocus();
        }else if(etMobile.length()<1){
            etMobile.setError("Please Enter Mobile No.");
            etMobile.requestFocus();
        }else if(etMail.length()<1){
            etMail.setError("Please Enter Email");
            etMail.requestFocus();
        }else if(!AppUtils.isEmailValid(etMail.getText().toString())){
            etMail.setError("Invalid Email");
            etMail.requestFocus();
        }else {
            if (NetworkManager.checkConnection(this)) {
                // A new dialog is created on each attempt and kept in the field so the callbacks
                // can dismiss it.
                alertDialog = CustomProgressDialog.getProgressDialog(this);
                alertDialog.show();
                calAPI(etName.getText().toString(), etMail.getText().toString(), etMobile.getText().toString());
            } else {
                Toast.makeText(this, getString(R.string.internet_msg), Toast.LENGTH_LONG).show();
            }
        }
    }

    public void calAPI(String name,String mail,String mobile){
        apiInterface = APIClient.getClient().create(APIInterface.class);
        String manufacturer = android.os.Build.MANUFACTURER;
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // Sends the device maker and the SDK level as a string (for example "33"), together with
        // the fixed app label "KP Plus".
        AstroUser astroUser = new AstroUser(name,mail,mobile,manufacturer,""+currentapiVersion,"KP Plus");
        Call<AstroUser> call = apiInterface.postUser(astroUser);
        call.enqueue(new Callback<AstroUser>() {
            @Override
            public void onResponse(Call<AstroUser> call, Response<AstroUser> response) {
                // The dialog is dismissed before the reply is checked, so it closes on success and
                // on error alike.
                alertDialog.dismiss();
                // A reply with an error status is a refused registration: the form stays.
                if (!response.isSuccessful()) {
                    Toast.makeText(getApplicationContext(),"Request Failed",Toast.LENGTH_LONG).show();
                    return;
                }
                // Once this flag is set, onStart sends the user straight to MainActivity on later
                // launches.
                SharedPreferenceManager.setLoginSession(true);
                Intent intent = new Intent(ActivityUser.this, MainActivity.class);
                // Clearing the task removes this form from the back stack, so Back from
                // MainActivity does not return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onFailure(Call<AstroUser> call, Throwable t) {
                alertDialog.dismiss();
                Toast.makeText(getApplicationContext(),"Request Failed",Toast.LENGTH_LONG).show();
            }
        });
    }
}
