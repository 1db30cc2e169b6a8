/*
 * Declares the Retrofit endpoints the app calls. Each method returns an unexecuted Call, which the
 * caller must enqueue or execute before any request is sent. POST methods send their model as the
 * request body through the configured converter, and Query parameters are appended to the URL.
 */
package com.ralteria.kpsystem.data.network;

import com.ralteria.kpsystem.data.models.AboutDataModel;
import com.ralteria.kpsystem.data.models.Answer;
import com.ralteria.kpsystem.data.models.AstroUser;
import com.ralteria.kpsystem.data.models.City;
import com.ralteria.kpsystem.data.models.DashaModel;
import com.ralteria.kpsystem.data.models.KPDasha;
import com.ralteria.kpsystem.data.models.KPModel;
import com.ralteria.kpsystem.data.models.QueryData;
import com.ralteria.kpsystem.data.models.Shradh;
import com.ralteria.kpsystem.data.models.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIInterface {

    /**
     * Both dasha calls take the same KPDasha body and return a list of DashaModel periods.
     */
    @POST("api/dasha/subperiod")
    Call<List<DashaModel>> getKPSubperiod(@Body KPDasha kpDasha);

    @POST("api/dasha/vimshotri")
    Call<List<DashaModel>> getKpDasha(@Body KPDasha kpDasha);

    /**
     * Sends the Shradh as the body and hrno as a URL query parameter in the same request.
     */
    @POST("api/kundli/kpsystem")
    Call<KPModel> getKPSystem(@Body Shradh shradh, @Query("hrno") String hrNo);

    @GET("api/result/membership?")
    Call<AboutDataModel> getAboutus(@Query("type") String type, @Query("lang") String lang);

    /**
     * A path that starts with a slash resolves from the host root of the base URL, while the
     * relative paths above are appended to the base path.
     */
    @POST("/api/savedata/queryData")
    Call<QueryData> saveQueryData(@Body QueryData queryData);

    /**
     * All four filters are sent as query strings, and Retrofit leaves out any parameter whose
     * value is null.
     */
    @GET("api/city/city?")
    Call<List<City>> getCity(@Query("tblname") String tableName, @Query("name") String name, @Query("no") String no, @Query("status") String status);

    @GET("/api/result/allquery?")
    Call<List<Answer>> getAnswerList(@Query("deviceid") String deviceId, @Query("app") String app);

    @POST("/api/savedata/astrouser")
    Call<AstroUser> postUser(@Body AstroUser user);

    @GET("/api/result/query?")
    Call<Answer> getAnswer(@Query("id") String id);

    @POST("/api/SaveData/deviceinfo")
    Call<User> saveUserInfo(@Body User user);


}
