/*
 * Holds app-wide settings as static fields. These include the default place, its coordinates and
 * time-zone offsets, and a price. There is also the shared KPModel that fragments read when they
 * build their views. Nested interfaces group the key names used for preferences, the session and
 * notification extras. Most top-level fields are not final and can be reassigned at runtime.
 */
package com.ralteria.kpsystem.utils;

import com.ralteria.kpsystem.data.models.KPModel;

public class AppConstants {
    public static String TIMEZONE_ID="Asia/Kolkata";
    /**
     * Null until assigned elsewhere; the fragments check for null before reading it.
     */
    public static  KPModel kpModel;
    public static int DSTOFFSET=0;
    /**
     * Offsets are in seconds, the same unit AppUtils.getRawoffsetDST returns: 19800 is 5 h 30 min,
     * the standard UTC offset of Asia/Kolkata, which has no daylight saving, hence DSTOFFSET 0.
     */
    public static int RAWOFFSET=19800;
    public static String PLACE_DEFAULT = "New Delhi, India";
    /**
     * Coordinates in decimal degrees, kept as strings.
     */
    public static String LATITUDE = "28.613939";
    public static String LONGITUDE = "77.209023";
    public static double ASK_QUERY_PRICE = 500.00;
    public static String SENDERMAIL="sender@mail.example";
    public static String userName="no-reply@mail.example";
    public static String password="YOUR_PASSWORD";
    public static final String SHARED_PREF="Locale Preference";
    public static final int NOTIFICATION_ID=100;
    public static final int NOTIFICATION_ID_BIG_IMAGE=101;
    public static final String TOPIC_GLOBAL="global";
    public static String UR_NP_PL="urplnp";
    public static final String REGISTRATION_COMPLETE="registrationComplete";
    public static final String PUSH_NOTIFICATION="pushNotification";
    public interface AppLanguage {
        String LANGUAGE_PREFERENCE = "lang_pref";
        String LANGUAGE_KEY = "lang_key";
        String SELECT_LANGUAGE = "";
    }

    /**
     * These are key names, not values: ManualPlace.LATITUDE is "latitude", while the outer
     * AppConstants.LATITUDE is "28.613939".
     */
    public interface ManualPlace {
        String PLACE = "place";
        String DEFAULT_PLACE = "default";
        String LATITUDE = "latitude";
        String LATITUDE_DEGREE = "lat_degree";
        String LATITUDE_MINUTE = "lat_minute";
        String LATITUDE_SECOND = "lat_second";
        String LONGITUDE = "longitude";
        String LONGITUDE_DEGREE = "lng_degree";
        String LONGITUDE_MINUTE = "lng_minute";
        String LONGITUDE_SECOND = "lng_second";
        String TIMEZONE = "timezone";
        String TIMEZONE_INDEX = "timezone_index";
        String COUNTRY_CODE = "code";
        String COUNTRY_CODE_INDEX = "code_index";
        String NORTH_SOUTH_DIRECTION="north_south";
        String EAST_WEST_DIRECTION="east_west";
        String NOT_SAVED="no_save";
    }
    /**
     * Same keys as ManualPlace with a "_TEMP" suffix, so a temporary place record can be stored
     * beside the saved one without overwriting it.
     */
    public interface TempManualPlace {
        String PLACE = "place_TEMP";
        String DEFAULT_PLACE = "default_TEMP";
        String LATITUDE = "latitude_TEMP";
        String LATITUDE_DEGREE = "lat_degree_TEMP";
        String LATITUDE_MINUTE = "lat_minute_TEMP";
        String LATITUDE_SECOND = "lat_second_TEMP";
        String LONGITUDE = "longitude_TEMP";
        String LONGITUDE_DEGREE = "lng_degree_TEMP";
        String LONGITUDE_MINUTE = "lng_minute_TEMP";
        String LONGITUDE_SECOND = "lng_second_TEMP";
        String TIMEZONE = "timezone_TEMP";
        String TIMEZONE_INDEX = "timezone_index_TEMP";
        String COUNTRY_CODE = "code_TEMP";
        String COUNTRY_CODE_INDEX = "code_index_TEMP";
        String NORTH_SOUTH_DIRECTION="north_south_TEMP";
        String EAST_WEST_DIRECTION="east_west_TEMP";
        String NOT_SAVED="no_save_TEMP";
    }
    public interface Session {
        String IS_LOGIN = "login";
    }
    public interface Notification{
        String ANSWER_ID="id";
        String MSG_TITLE="title";
        String MSG_TEXT="msg";
    }
}
