package com.ralteria.kpsystem.data.network;

import android.os.Handler;
import android.os.Looper;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.utils.MainApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app: the server named by the base_url setting, Gson bodies, and
 * callbacks delivered on the main thread.
 */
public class APIClient {

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(MainApplication.getInstance().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}
