package com.ralteria.kpsystem.data.models;

/**
 * Body of postUser: the registered user and the device it registered from.
 */
public class AstroUser {

    String name;
    String email;
    String mobile;
    String manufacturer;
    String version;
    String app;

    public AstroUser(String name, String email, String mobile, String manufacturer, String version, String app) {
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.manufacturer = manufacturer;
        this.version = version;
        this.app = app;
    }
}
