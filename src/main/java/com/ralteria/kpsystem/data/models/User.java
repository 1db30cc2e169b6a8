/*
 * Request and response body for the device-info endpoint, carrying device and token ids, an app
 * name and a server result string.
 */
package com.ralteria.kpsystem.data.models;

import com.google.gson.annotations.SerializedName;

public class User {

    String deviceid;
    String tokenid;

    /**
     * The constructor never sets this; it is filled only when a response is parsed, and it has no
     * getter.
     */
    @SerializedName("result")
    String result;

    String app;

    public User(String deviceid, String tokenid, String app) {
        this.deviceid = deviceid;
        this.tokenid = tokenid;
        this.app = app;

    }

    public String getTokenid() {
        return tokenid;
    }

    public void setTokenid(String tokenid) {
        this.tokenid = tokenid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }
}
