/*
 * Request body for the kpsystem endpoint, holding birth date, time, place, coordinates, two
 * integer offsets and a year, all set once through the constructor. The fields are package-private
 * and have no accessors, so outside this package their values are read only when the body is
 * serialized. Three non-static inner classes hold tithi fields with explicit JSON names, and each
 * instance of them is tied to an enclosing Shradh.
 */
package com.ralteria.kpsystem.data.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Shradh implements Serializable {

     String date_of_birth;
     String time_of_birth;
     String place;
     String latitude;
     /**
      * Has no SerializedName, so the JSON key is spelled logitude, exactly as the field name
      * stands.
      */
     String logitude;
     /**
      * No unit is stated here, and the constructor stores both offsets unchanged.
      */
     int rawOffSet;
     int dstOffSet;
     int year;

    public Shradh(String date_of_birth, String time_of_birth, String place, String latitude, String logitude, int rawOffSet, int dstOffSet, int year) {
        this.date_of_birth = date_of_birth;
        this.time_of_birth = time_of_birth;
        this.place = place;
        this.latitude = latitude;
        this.logitude = logitude;
        this.rawOffSet = rawOffSet;
        this.dstOffSet = dstOffSet;
        this.year = year;
    }

    public class BirthTithi implements Serializable {
        @SerializedName("tithiNo")
        public int tithiNo;

        @SerializedName("monthNo")
        public int monthNo;

        @SerializedName("date")
        public String date;

        @SerializedName("pakshNo")
        public int pakshNo;

        @SerializedName("monthType")
        public int monthType;

        @SerializedName("adhik")
        public int adhik;
    }

    public class Tithi implements Serializable {
        @SerializedName("tithiEndTime")
        public String tithiEndTime;

        @SerializedName("shradhUttamDay")
        public String shradhUttamDay;

        @SerializedName("mdhyankaal")
        public String mdhyankaal;

        @SerializedName("shradhNormalDay")
        public String shradhNormalDay;

        @SerializedName("tithiStartTime")
        public String tithiStartTime;
    }

    public class TithiData implements Serializable {
        @SerializedName("mdhyankaal")
        public String mdhyankaal;

        @SerializedName("dPakshNo")
        public int dPakshNo;

        @SerializedName("dTithiNo")
        public int dTithiNo;

        @SerializedName("dMonthNo")
        public int dMonthNo;

        /**
         * Holds a nested Tithi whose five string fields map by their SerializedName keys.
         */
        @SerializedName("mahalayShradhTithi")
        public Tithi mahalayShradhTithi;

        @SerializedName("dAdhik")
        public int dAdhik;

        @SerializedName("dMonthType")
        public int dMonthType;

        @SerializedName("yearlyShradhTithi")
        public Tithi yearlyShradhTithi;
    }

}
