package com.ralteria.kpsystem.data.models;

/**
 * One element of the getCity response. Gson binds the fields from JSON keys of the same names;
 * natural order is by city name, so a city list can go through Collections.sort.
 */
public class City implements Comparable<City> {

    String city;
    String lat;
    String lng;
    String timezone;

    public String getCity() {
        return city;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getTimezone() {
        return timezone;
    }

    @Override
    public int compareTo(City other) {
        return city.compareToIgnoreCase(other.city);
    }
}
