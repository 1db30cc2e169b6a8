package com.ralteria.kpsystem.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralteria.kpsystem.R;

/**
 * Checks a registration field as it is typed and shows the result on its TextInputLayout: an
 * empty field, or an invalid e-mail, gets the same error that the register button gives.
 */
public class MyTextWatcher implements TextWatcher {

    private final Activity activity;
    private final TextInputEditText editText;
    private final TextInputLayout layout;

    public MyTextWatcher(Activity activity, TextInputEditText editText, TextInputLayout layout) {
        this.activity = activity;
        this.editText = editText;
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString().trim();
        String error = null;
        int id = editText.getId();
        if (id == R.id.etName && text.isEmpty()) {
            error = "Please Enter name";
        } else if (id == R.id.etMobile && text.isEmpty()) {
            error = "Please Enter Mobile No.";
        } else if (id == R.id.etEmail && text.isEmpty()) {
            error = "Please Enter Email";
        } else if (id == R.id.etEmail && !AppUtils.isEmailValid(text)) {
            error = "Invalid Email";
        }
        layout.setError(error);
        layout.setErrorEnabled(error != null);
        if (error != null && editText.requestFocus()) {
            // keeps the keyboard up on the field to correct
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
