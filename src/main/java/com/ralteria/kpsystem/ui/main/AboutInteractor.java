/*
 * Fetches the about-page content from the server in the given language and reports the outcome
 * through an OnFinishedListener. calAPI enqueues an asynchronous Retrofit call and returns at
 * once. Each request then ends in exactly one listener call, and it counts as success only when
 * the reply carries result text.
 */
package com.ralteria.kpsystem.ui.main;

import com.ralteria.kpsystem.data.models.AboutDataModel;
import com.ralteria.kpsystem.data.network.APIClient;
import com.ralteria.kpsystem.data.network.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutInteractor {

    public AboutInteractor() {
    }

    public void calAPI(final String language, final OnFinishedListener listener) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // The first argument is always the fixed value "1"; only the language varies between
        // calls.
        Call<AboutDataModel> call = apiInterface.getAboutus("1", language);
        // enqueue runs the request off the calling thread, and on Android Retrofit delivers
        // onResponse and onFailure on the main thread.
        call.enqueue(new Callback<AboutDataModel>() {
            @Override
            public void onResponse(Call<AboutDataModel> call, Response<AboutDataModel> response) {
                AboutDataModel resultObj = response.body();
                // A successful response with no body or no result text is treated as a failure.
                if (response.isSuccessful() && resultObj != null && resultObj.result != null ) {
                    listener.onResponseSuccess(resultObj);
                } else {
                    listener.onResponseFailure();
                }
            }

            @Override
            public void onFailure(Call<AboutDataModel> call, Throwable t) {
                listener.onResponseFailure();
            }
        });
    }

    public interface OnFinishedListener {
        void onResponseSuccess(AboutDataModel model);

        void onResponseFailure();
    }
}
