/*
 * Declares a getter and setter pair for each field of a stored record: a name, birth date and
 * time, place, country, coordinates, time zone, a code and offsets.
 */
package io.realm;

public interface KundliRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * The horary flag is a primitive boolean, so it always holds a value and can never be null,
     * unlike the String fields.
     */
    public boolean realmGet$isHorary();
    public void realmSet$isHorary(boolean value);
    public String realmGet$dob();
    public void realmSet$dob(String value);
    public String realmGet$tob();
    public void realmSet$tob(String value);
    /**
     * Coordinates are held as Strings, and nothing here checks that they parse as numbers.
     */
    public String realmGet$latittude();
    public void realmSet$latittude(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$timezone();
    public void realmSet$timezone(String value);
    public String realmGet$pob();
    public void realmSet$pob(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$rawoffset();
    public void realmSet$rawoffset(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$dstoffset();
    public void realmSet$dstoffset(String value);
}
