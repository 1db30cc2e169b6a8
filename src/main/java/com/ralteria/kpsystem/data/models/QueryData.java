/*
 * Holds one consultation query as a request body of fifteen String fields. The constructor sets
 * each field once, and there are no getters or setters. The constructor parameters follow the
 * field order one for one. Because every parameter is a String, arguments passed in the wrong
 * order still compile and end up under the wrong key.
 */
package com.ralteria.kpsystem.data.models;

/**
 * Body of saveQueryData: one consultation query with the asker's birth and contact details. The
 * fields are sent under their own names.
 */
public class QueryData {

    String name;
    String dob;
    String tob;
    String place;
    String gender;
    String email;
    String mobile;
    String paymentmode;
    String paymentstatus;
    String pincode;
    String app;
    String status;
    String query;
    String deviceid;
    String type;

    public QueryData(String name, String dob, String tob, String place, String gender, String email,
                     String mobile, String paymentmode, String paymentstatus, String pincode, String app,
                     String status, String query, String deviceid, String type) {
        this.name = name;
        this.dob = dob;
        this.tob = tob;
        this.place = place;
        this.gender = gender;
        this.email = email;
        this.mobile = mobile;
        this.paymentmode = paymentmode;
        this.paymentstatus = paymentstatus;
        this.pincode = pincode;
        this.app = app;
        this.status = status;
        this.query = query;
        this.deviceid = deviceid;
        this.type = type;
    }
}
