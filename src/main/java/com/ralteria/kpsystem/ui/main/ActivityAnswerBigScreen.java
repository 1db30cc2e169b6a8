/*
 * Shows one question and its answer in a WebView. When online, a non-empty stored answer ID
 * triggers a server fetch behind a progress dialog; otherwise the title and answer come from the
 * intent extras. On either path the answer HTML is followed by the same fixed footer, and the
 * source label reads an underlined "Your Query". Offline, only a toast appears.
 */
package com.ralteria.kpsystem.ui.main;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.core.NetworkManager;
import com.ralteria.kpsystem.data.SharedPreferenceManager;
import com.ralteria.kpsystem.data.models.Answer;
import com.ralteria.kpsystem.data.network.APIClient;
import com.ralteria.kpsystem.data.network.APIInterface;
import com.ralteria.kpsystem.ui.BaseActivity;
import com.ralteria.kpsystem.utils.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityAnswerBigScreen extends BaseActivity {

    WebView answerView;
    /**
     * status becomes true after a fetched answer is shown; isFirstTime is true only when the
     * stored-ID path was taken.
     */
    boolean status = false, isFirstTime;
    AlertDialog alertDialog;
    TextView txtQuetion,txtSource;

    public ActivityAnswerBigScreen() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_answer_on_big_screen;
    }

    @Override
    public void initComponents() {
        answerView = findViewById(R.id.answer);
        txtSource=findViewById(R.id.sourcename);
        txtQuetion=findViewById(R.id.question);

        // Reset each time the screen initialises, so it reflects only the current launch.
        isFirstTime = false;
        if (NetworkManager.checkConnection(this)) {

            // an answer id stored from a notification is fetched from the server, otherwise the intent extras are shown
            String id = SharedPreferenceManager.getAnswerID();
            if (id == null || id.equalsIgnoreCase("")) {
                String title=getIntent().getStringExtra("title");
                String ans=getIntent().getStringExtra("ans");
                txtQuetion.setText(title);
                // Html.fromHtml turns the tag into an underline span, so the label shows
                // underlined text rather than literal tags.
                txtSource.setText(Html.fromHtml("<u>Your Query</u>"));
                // The answer HTML is followed by a fixed footer block. Both are loaded as a page
                // without a base URL, so the '#' of the footer's colours starts no URL fragment.
                answerView.loadDataWithBaseURL(null, ans+"<div style=\"background:#b50808;color:#fff;text-align:center;padding: 5px;margin-top:10px;\"><label><b>Commited for Best Solutions <br> STARGUIDE <br>5550100000, 5550200000</b></label></div>","text/html","utf-8",null);

            } else {
                isFirstTime = true;
                // Runs before the request is sent, whatever the request's outcome.
                SharedPreferenceManager.destroyNotificationPref();
                // alertDialog is set before calAPI, which dismisses it in both callbacks; on the
                // extras path it stays null, which onDestroy allows for.
                alertDialog = CustomProgressDialog.getProgressDialog(this);
                alertDialog.show();
                calAPI(id);
            }
        } else {
            Toast.makeText(this, "No Internet Connection!!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void attachPresenter() {

    }


    @Override
    public void initIntent() {

    }

    @Override
    public void populateView(Bundle savedInstanceState) {

    }

    @Override
    public void initListerners() {

    }

    @Override
    public void apiCall() {

    }


    /**
     * Dismisses the dialog of a request still running, so its reply finds no window to remove.
     */
    @Override
    protected void onDestroy() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Fetches a single answer by its ID and, on success, fills the question, the label and the
     * WebView.
     */
    public void calAPI(String aid) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<Answer> call = apiInterface.getAnswer(aid);
        call.enqueue(new Callback<Answer>() {
            @Override
            public void onResponse(Call<Answer> call, Response<Answer> response) {
                Answer resultObj = response.body();
                // Dismissed before the body is inspected, so the dialog closes on every response.
                alertDialog.dismiss();
                // An unsuccessful or empty response shows nothing but the failure toast.
                if (response.isSuccessful() && resultObj != null) {
                    // Marks that the fetched answer has reached the views.
                    status = true;
                    // The fetched question replaces any existing text, and the answer gets the
                    // same footer as on the extras path.
                    txtQuetion.setText(resultObj.getQtn());
                    txtSource.setText(Html.fromHtml("<u>Your Query</u>"));
                    answerView.loadDataWithBaseURL(null, resultObj.getAns()+"<div style=\"background:#b50808;color:#fff;text-align:center;padding: 5px;margin-top:10px;\"><label><b>Commited for Best Solutions <br> STARGUIDE <br>5550100000, 5550200000</b></label></div>","text/html","utf-8",null);
                } else {
                    // A response that arrives but fails shows the same message as a network
                    // failure below.
                    Toast.makeText(getApplicationContext(), "Request Failed", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Answer> call, Throwable t) {
                alertDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Request Failed", Toast.LENGTH_LONG).show();
            }
        });
    }
}
