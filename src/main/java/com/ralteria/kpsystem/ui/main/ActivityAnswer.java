/*
 * Lists the answers the server holds for this device. On start it loads static HTML into a WebView
 * and attaches an empty adapter. When online, it shows a progress dialog and requests the answers
 * keyed by the device's Android ID. The reply is copied into the shared list and a fresh adapter
 * is set. Then either relativeLayout is hidden, or the no-query text is shown. Both callbacks
 * dismiss the dialog.
 */
package com.ralteria.kpsystem.ui.main;

import android.app.AlertDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.core.NetworkManager;
import com.ralteria.kpsystem.data.models.Answer;
import com.ralteria.kpsystem.data.network.APIClient;
import com.ralteria.kpsystem.data.network.APIInterface;
import com.ralteria.kpsystem.ui.BaseActivity;
import com.ralteria.kpsystem.ui.main.adapters.AnswerAdapter;
import com.ralteria.kpsystem.utils.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityAnswer extends BaseActivity {

    RecyclerView recyclerView;
    AnswerAdapter answerAdapter;
    List<Answer> list;
    WebView webView;
    AlertDialog alertDialog;
    TextView noQueryTxt;
    RelativeLayout relativeLayout;

    public ActivityAnswer() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_answer;
    }

    @Override
    public void initComponents() {

        relativeLayout = findViewById(R.id.relativeLayout);

        webView = findViewById(R.id.static_content);

        noQueryTxt = findViewById(R.id.noquery);
        // Hidden until a successful reply arrives with an empty answer list.
        noQueryTxt.setVisibility(View.GONE);

        String content = getString(R.string.astroans);
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

        recyclerView = findViewById(R.id.recyclerview);

        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // This is the same list instance the adapters read, and the callback appends to it, so a
        // second reply would add to earlier items instead of replacing them.
        list = new ArrayList<>();//adapter data list

        answerAdapter = new AnswerAdapter(this, list);

        recyclerView.setAdapter(answerAdapter);

        if (NetworkManager.checkConnection(ActivityAnswer.this)) {
            // calAPI needs alertDialog set first, since both of its callbacks dismiss it.
            alertDialog = CustomProgressDialog.getProgressDialog(ActivityAnswer.this);
            alertDialog.show();

            calAPI(getDeviceID());
        } else {
            Toast.makeText(ActivityAnswer.this, getString(R.string.internet_msg), Toast.LENGTH_LONG).show();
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

    public void calAPI(String did) {

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<List<Answer>> call = apiInterface.getAnswerList(did, "KP App");
        call.enqueue(new Callback<List<Answer>>() {
            @Override
            public void onResponse(Call<List<Answer>> call, Response<List<Answer>> response) {
                List<Answer> resultObj = response.body();
                if (response.isSuccessful() && resultObj != null) {
                    for (Answer a : resultObj) {
                        // Each element is copied into a new Answer through its six fields rather
                        // than added directly.
                        Answer answer = new Answer(a.getId(), a.getQtn(), a.getDate(), a.getStatus(), a.getAns(), a.getSource());
                        list.add(answer);
                    }
                    // A new adapter replaces the one from initComponents, so the RecyclerView
                    // rebinds to the filled list.
                    answerAdapter = new AnswerAdapter(ActivityAnswer.this, list);
                    recyclerView.setAdapter(answerAdapter);
                    // With one or more answers, relativeLayout is hidden; with zero, noQueryTxt
                    // appears and relativeLayout stays visible.
                    if (list.size() > 0) {
                        relativeLayout.setVisibility(View.GONE);
                    } else {
                        noQueryTxt.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An unsuccessful status or an empty body leaves the list unchanged and shows
                    // only this toast.
                    Toast.makeText(getApplicationContext(), "Server is not responding, please check back later!", Toast.LENGTH_SHORT).show();
                }
                // Runs after both successful and unsuccessful responses, so the dialog does not
                // stay up once a reply is handled.
                alertDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<Answer>> call, Throwable t) {
                alertDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Request Failed", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Returns Settings.Secure.ANDROID_ID, the value passed as the request's device argument.
     */
    public String getDeviceID() {
        String androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidId;
    }
}
