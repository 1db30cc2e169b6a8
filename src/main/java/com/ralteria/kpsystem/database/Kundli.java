/*
 * Stores the birth details of one saved chart as a Realm object. Each public getter and setter
 * calls the matching realmGet$ or realmSet$ method instead of touching the field. Those proxy
 * methods are the only code in the class that reads or writes the private fields. isHorary,
 * country and code have a public setter but no public getter, so their values come back only
 * through realmGet$.
 */
package com.ralteria.kpsystem.database;

import io.realm.KundliRealmProxyInterface;
import io.realm.RealmObject;

/**
 * A saved chart: the birth details of one form entry, stored in Realm. Each field is read and
 * written through its realmGet$/realmSet$ pair, as KundliRealmProxyInterface names them.
 */
public class Kundli extends RealmObject implements KundliRealmProxyInterface {

    /**
     * Defaults to 0 until setId is called; this class never assigns an id by itself.
     */
    private int id;
    private String name;
    private boolean isHorary;
    private String dob;
    private String tob;
    /**
     * Coordinates and offsets are kept as Strings, so no numeric check happens when they are set;
     * a getter returns exactly the text that was stored.
     */
    private String latittude;
    private String longitude;
    private String timezone;
    private String pob;
    private String country;
    private String rawoffset;
    private String code;
    private String dstoffset;

    /**
     * The public accessors go through the realmGet$/realmSet$ methods rather than the fields. An
     * override of those methods, by Java dispatch, is therefore reached by every getter and
     * setter.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Write-only from the public side: the flag is read back only through realmGet$isHorary.
     */
    public void setHorary(boolean isHorary) {
        realmSet$isHorary(isHorary);
    }

    public String getDob() {
        return realmGet$dob();
    }

    public void setDob(String dob) {
        realmSet$dob(dob);
    }

    public String getTob() {
        return realmGet$tob();
    }

    public void setTob(String tob) {
        realmSet$tob(tob);
    }

    public String getLatittude() {
        return realmGet$latittude();
    }

    public void setLatittude(String latittude) {
        realmSet$latittude(latittude);
    }

    public String getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(String longitude) {
        realmSet$longitude(longitude);
    }

    public String getTimezone() {
        return realmGet$timezone();
    }

    public void setTimezone(String timezone) {
        realmSet$timezone(timezone);
    }

    public String getPob() {
        return realmGet$pob();
    }

    public void setPob(String pob) {
        realmSet$pob(pob);
    }

    /**
     * Like setHorary, country has no public getter; realmGet$country returns it.
     */
    public void setCountry(String country) {
        realmSet$country(country);
    }

    public String getRawoffset() {
        return realmGet$rawoffset();
    }

    public void setRawoffset(String rawoffset) {
        realmSet$rawoffset(rawoffset);
    }

    /**
     * code is likewise readable only through realmGet$code.
     */
    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getDstoffset() {
        return realmGet$dstoffset();
    }

    public void setDstoffset(String dstoffset) {
        realmSet$dstoffset(dstoffset);
    }

    /**
     * The KundliRealmProxyInterface methods below are plain field reads and writes, one get/set
     * pair per field. A new field needs a pair here as well as its public accessors.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public boolean realmGet$isHorary() {
        return isHorary;
    }

    @Override
    public void realmSet$isHorary(boolean value) {
        this.isHorary = value;
    }

    @Override
    public String realmGet$dob() {
        return dob;
    }

    @Override
    public void realmSet$dob(String value) {
        this.dob = value;
    }

    @Override
    public String realmGet$tob() {
        return tob;
    }

    @Override
    public void realmSet$tob(String value) {
        this.tob = value;
    }

    @Override
    public String realmGet$latittude() {
        return latittude;
    }

    @Override
    public void realmSet$latittude(String value) {
        this.latittude = value;
    }

    @Override
    public String realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(String value) {
        this.longitude = value;
    }

    @Override
    public String realmGet$timezone() {
        return timezone;
    }

    @Override
    public void realmSet$timezone(String value) {
        this.timezone = value;
    }

    @Override
    public String realmGet$pob() {
        return pob;
    }

    @Override
    public void realmSet$pob(String value) {
        this.pob = value;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public void realmSet$country(String value) {
        this.country = value;
    }

    @Override
    public String realmGet$rawoffset() {
        return rawoffset;
    }

    @Override
    public void realmSet$rawoffset(String value) {
        this.rawoffset = value;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(String value) {
        this.code = value;
    }

    @Override
    public String realmGet$dstoffset() {
        return dstoffset;
    }

    @Override
    public void realmSet$dstoffset(String value) {
        this.dstoffset = value;
    }
}
