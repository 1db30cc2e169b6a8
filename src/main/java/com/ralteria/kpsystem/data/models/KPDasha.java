package com.ralteria.kpsystem.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of both dasha calls. lon carries KPModel.moonValue; the sub-period call also names the
 * clicked period by its planet number and its start and end dates.
 */
public class KPDasha {

    String dob;
    String tob;
    String lon;
    String planetNo;
    String startDate;
    String endDate;
    int status;
    @SerializedName("temp_date")
    String tempDate;

    public KPDasha(String dob, String tob, String lon) {
        this.dob = dob;
        this.tob = tob;
        this.lon = lon;
    }

    public KPDasha(String dob, String tob, String lon, String planetNo, String startDate, String endDate, int status, String tempDate) {
        this(dob, tob, lon);
        this.planetNo = planetNo;
        this.startDate = startDate;
        this.endDate = endDate;
        this.status = status;
        this.tempDate = tempDate;
    }
}
