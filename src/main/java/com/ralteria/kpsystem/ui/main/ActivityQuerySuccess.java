/*
 * Shown after a consultation query is submitted, this screen saves the query to the server and
 * mails its details. initIntent reads the query fields from the launching intent into fields,
 * converts the date of birth, and posts a QueryData record marked "Offline" and "Pending". A 2xx
 * reply then starts a background thread that mails those same fields, so the fields are shared
 * state between the main thread and the mail thread. The home button returns to MainActivity. The
 * class also holds a SHA-512 hex helper, further mail helpers, and a task that fetches a merchant
 * hash over HTTP before starting the payment SDK flow with mTxnParam.
 */
package com.ralteria.kpsystem.ui.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.core.AppPreference;
import com.ralteria.kpsystem.data.models.QueryData;
import com.ralteria.kpsystem.data.network.APIClient;
import com.ralteria.kpsystem.data.network.APIInterface;
import com.ralteria.kpsystem.mail.MailSender;
import com.ralteria.kpsystem.ui.BaseActivity;
import com.ralteria.kpsystem.ui.MainActivity;
import com.ralteria.kpsystem.utils.AppConstants;
import com.ralteria.kpsystem.utils.AppUtils;
import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityQuerySuccess extends BaseActivity {

    private boolean isDisableExitConfirmation = false;
    String paymentstatus = "Offline";
    Button btnHome;
    /**
     * Filled by initIntent and read later by the mail threads, so initIntent must have run before
     * any mail helper starts.
     */
    String mName,mEmail,mMobile,mPlace,mDob,mTob,mQuery,mPincode,mGender,paymentmodeStatus;
    /**
     * onPostExecute of GetHashesFromServerTask dereferences this, so it must be set before that
     * task finishes with a non-empty hash.
     */
    private PayUmoneySdkInitializer.PaymentParam mTxnParam;
    private AppPreference mPaymentParams;


    /**
     * btnHome is bound here and dereferenced in initListerners, so this must run first.
     */
    public void initComponents() {
        btnHome = findViewById(R.id.continueBtn);
    }

    public void apiCall(){

    }


    /**
     * Reads every query field from the intent extras, and then submits the query straight away.
     * Any extra that is missing stays null and goes into the request and the mail as null.
     */
    public void initIntent() {
        mName = getIntent().getStringExtra("name");
        mEmail = getIntent().getStringExtra("email");
        mMobile = getIntent().getStringExtra("mobile");
        mPlace = getIntent().getStringExtra("place");
        mDob = getIntent().getStringExtra("dob");
        mTob = getIntent().getStringExtra("tob");
        mQuery = getIntent().getStringExtra("query");
        mPincode = getIntent().getStringExtra("pincode");
        mGender = getIntent().getStringExtra("gender");

        // Makes English the process-wide default locale, so later code that formats with the
        // default locale gets English month names and Latin digits.
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;

        // The converted value replaces mDob, so both the saved record and the later mail carry the
        // "dd/MM/yyyy" form. For example, "05/Mar/1990" becomes "05/03/1990".
        mDob = AppUtils.formatDateFromOnetoAnother(mDob,"dd/MMM/yyyy","dd/MM/yyyy");

        apiToSaveData(mName,mEmail,mMobile,mGender,mPincode,mPlace,mDob,mTob,mQuery,"Offline","Pending");

    }


    /**
     * The parameters shadow the fields of the same names. Inside this method, and inside the
     * callback it creates, the names refer to the arguments and not to the fields.
     */
    void apiToSaveData(final String mName, final String mEmail, final String mMobile,final String mGender,final String mPincode,
                       final String mPlace,final String mDob, final String mTob, final String mQuery,final String paymentmode, final String paymentstatus){

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        QueryData queryData;

        // The constructor takes its arguments in an order that differs from this method's
        // parameter order, so keep the positions as written. The fixed values "KP App", "0" and
        // "Consultancy" are sent with every query, along with the device ID.
        queryData = new QueryData(mName,mDob,mTob, mPlace,mGender,mEmail, mMobile, paymentmode, paymentstatus, mPincode, "KP App","0",mQuery,getDeviceID(), "Consultancy");

        Call<QueryData> call = apiInterface.saveQueryData(queryData);

        // Runs asynchronously, and Retrofit on Android delivers both callbacks on the main thread,
        // which is why they can show a Toast directly.
        call.enqueue(new Callback<QueryData>() {
            @Override
            public void onResponse(Call<QueryData> call, Response<QueryData> response) {
                // Only a 2xx reply sends the mail. A non-2xx reply, like onFailure (no usable
                // reply), tells the user that the query was not sent.
                if(response.isSuccessful()){
                    // The mail carries the lowercase status "pending". The record saved above
                    // carries "Pending".
                    sendPaymentSuccessMailOffline("pending","Offline");
                } else {
                    Toast.makeText(ActivityQuerySuccess.this, "Request Failed", Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void onFailure(Call<QueryData> call, Throwable t) {
                Log.e("Tag", "Unable to submit post to API.");
                Toast.makeText(ActivityQuerySuccess.this, "Request Failed", Toast.LENGTH_LONG).show();
            }
        });


    }




    public void initListerners() {

        // Returns to the main screen. If MainActivity is already in the back stack,
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above it, and finish() closes this screen
        // as well.
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    public void populateView(Bundle savedInstanceState) {

    }

    @Override
    public void attachPresenter() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_query_success_response;
    }


    /**
     * Returns the SHA-512 digest of str as lowercase hex, two characters per byte, so the result
     * is 128 characters long. The string is encoded with the platform default charset. If SHA-512
     * is unavailable, the result is an empty string.
     */
    public static String hashCal(String str) {
        byte[] hashseq = str.getBytes();
        StringBuilder hexString = new StringBuilder();
        try {
            MessageDigest algorithm = MessageDigest.getInstance("SHA-512");
            algorithm.reset();
            algorithm.update(hashseq);
            byte messageDigest[] = algorithm.digest();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
                // "ffffffff". A single-digit result such as "a" (from byte 10) gets the leading
                // "0" below, which makes it "0a".
                String hex = Integer.toHexString(0xFF & aMessageDigest);
                if (hex.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(hex);
            }
        } catch (NoSuchAlgorithmException ignored) {
        }
        return hexString.toString();
    }

    /**
     * Sends the mail on a new thread because Android does not allow network I/O on the main
     * thread. Any exception is only logged, and the user is not told.
     */
    void sendPaymentSuccessMailOffline(final String status, final String paid){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MailSender mailSender = new MailSender(getApplicationContext(),
                            AppConstants.userName, AppConstants.password);
                    mailSender.sendPaymentMail(mName,mEmail,mMobile,mGender,mDob,mTob,mPlace,mPincode,status,mQuery,AppConstants.SENDERMAIL,"Query Generated From The KP Plus");

                } catch (Exception e) {
                    Log.e("SendMail", e.getMessage(), e);
                }
            }

        });
        thread.start();
    }

    /**
     * Works the same way as the offline variant; only the subject line differs.
     */
    void sendPaymentSuccessMail(final String status, final String paid){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MailSender mailSender = new MailSender(getApplicationContext(),
                            AppConstants.userName, AppConstants.password);
                    mailSender.sendPaymentMail(mName,mEmail,mMobile,mGender,mDob,mTob,mPlace,mPincode,status,mQuery,AppConstants.SENDERMAIL,"Query Generated From The APP (Online)");

                } catch (Exception e) {
                    Log.e("SendMail", e.getMessage(), e);
                }
            }

        });
        thread.start();
    }

    /**
     * Mails a cancellation notice from the sender address to the user's address, on a background
     * thread.
     */
    void queryCancellationMail(){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MailSender mailSender = new MailSender(getApplicationContext(),
                            AppConstants.userName, AppConstants.password);
                    mailSender.sendCancellationMail(AppConstants.SENDERMAIL,mEmail);

                } catch (Exception e) {
                    Log.e("SendMail", e.getMessage(), e);
                }
            }

        });
        thread.start();
    }

    /**
     * Mails a receipt message to the user's address on a background thread. Failures are only
     * logged.
     */
    void querySucess(){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MailSender mailSender = new MailSender(getApplicationContext(),
                            AppConstants.userName, AppConstants.password);
                    mailSender.sendSuccessMgs(AppConstants.SENDERMAIL,mEmail,"Query Received successfully by Starchart Desk");

                } catch (Exception e) {
                    Log.e("SendMail", e.getMessage(), e);
                }
            }

        });
        thread.start();
    }



    /**
     * Returns Settings.Secure.ANDROID_ID, which is sent with each saved query to identify the
     * device.
     */
    public String getDeviceID() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * Expects to be executed with one argument, an already form-encoded POST body. It posts that
     * body to a fixed script, takes the hash from the JSON reply on a background thread, and then
     * starts the payment flow on the main thread.
     */
    class GetHashesFromServerTask extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread, so the dialog can be created and shown here.
            // onPostExecute dismisses it.
            progressDialog = new ProgressDialog(ActivityQuerySuccess.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            String merchantHash = "";
            try {
                URL url = new URL("https://script.hashhost.example/checksum.php");

                String postParam = params[0];

                // Content-Length must count bytes, not characters, so the header below uses the
                // length of this UTF-8 array.
                byte[] postParamsByte = postParam.getBytes("UTF-8");

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                conn.setRequestProperty("Content-Length", String.valueOf(postParamsByte.length));
                conn.setDoOutput(true);
                conn.getOutputStream().write(postParamsByte);

                InputStream responseInputStream = conn.getInputStream();
                StringBuffer responseStringBuffer = new StringBuffer();
                byte[] byteContainer = new byte[1024];
                // Reads in chunks of up to 1024 bytes until read returns -1 at the end of the
                // stream, appending each chunk as text.
                for (int i; (i = responseInputStream.read(byteContainer)) != -1; ) {
                    responseStringBuffer.append(new String(byteContainer, 0, i));
                }

                JSONObject response = new JSONObject(responseStringBuffer.toString());

                // Takes the value of either "result" or "payment_hash". If the reply holds both,
                // whichever key the iterator yields last wins.
                Iterator<String> payuHashIterator = response.keys();
                while (payuHashIterator.hasNext()) {
                    String key = payuHashIterator.next();
                    switch (key) {
                        case "result":
                            merchantHash = response.getString("result");
                            break;
                        case "payment_hash":
                            merchantHash = response.getString(key);
                            break;
                        default:
                            break;
                    }
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (
                    JSONException e) {
                e.printStackTrace();
            }

            return merchantHash;
        }

        @Override
        protected void onPostExecute(String merchantHash) {
            super.onPostExecute(merchantHash);

            progressDialog.dismiss();

            // An empty hash, which is also what a failed request yields, stops here with a toast,
            // and the payment flow is not started.
            if (merchantHash.isEmpty() || merchantHash.equals("")) {
                Toast.makeText(ActivityQuerySuccess.this, "Could not generate hash", Toast.LENGTH_SHORT).show();
            } else {
                mTxnParam.setMerchantHash(merchantHash);
                //Start the PayUMoney flow with the merchant hash as payment hash


                if (AppPreference.selectedTheme != -1) {
                    PayUmoneyFlowManager.startPayUMoneyFlow(mTxnParam,
                            ActivityQuerySuccess.this,
                            AppPreference.selectedTheme,
                            mPaymentParams.isOverrideResultScreen());
                } else {
                    PayUmoneyFlowManager.startPayUMoneyFlow(mTxnParam,
                            ActivityQuerySuccess.this,
                            R.style.Base_DialogWindowTitle_AppCompat,
                            mPaymentParams.isOverrideResultScreen());
                }
            }
        }
    }







}
