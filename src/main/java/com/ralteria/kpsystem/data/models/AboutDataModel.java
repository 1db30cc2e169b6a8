/*
 * Holds the single result string that Gson reads from the membership response.
 */
package com.ralteria.kpsystem.data.models;

import com.google.gson.annotations.SerializedName;

public class AboutDataModel {

    @SerializedName("result")
    public String result;

}
