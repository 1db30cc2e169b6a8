/*
 * Keeps the app's small settings in one private SharedPreferences file, "lang_pref", behind static
 * methods that share a cached SharedPreferences and a static editor. Each method first makes sure
 * the cache is set, fetching the file from MainApplication on first use. It then either reads one
 * key with a fallback of "", 0 or false, or opens an editor, writes or removes keys and calls
 * apply. The stored data is a pending notification, a login flag, a few switches, a language
 * number and two place records: the default place and a one-time temporary place kept under the
 * same key names with a _TEMP suffix. No call order is needed, since every method sets up the
 * cache itself.
 */
package com.ralteria.kpsystem.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralteria.kpsystem.utils.AppConstants;
import com.ralteria.kpsystem.utils.MainApplication;

/**
 * Only static members, so callers use the class directly without making an instance.
 */
public class SharedPreferenceManager {
    /**
     * Set by the first method to run and then reused by every call; nothing here sets it back to
     * null.
     */
    private static SharedPreferences mSharedPreferences;
    /**
     * Each writing method replaces this with a fresh edit() and commits it with its own apply, so
     * one method's changes never wait on another's.
     */
    private static SharedPreferences.Editor editor;

    /*Start of section of setting and removing user's notification*/

    public static String getAnswerID() {
        // On the first call the file is opened in private mode, so only this app can read it.
        if (mSharedPreferences == null) {
            mSharedPreferences = MainApplication.getInstance()
                    .getSharedPreferences("lang_pref", Context.MODE_PRIVATE);
        }
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        // Gives "" both before any notification is saved and after destroyNotificationPref clears
        // it.
        return mSharedPreferences
                .getString("id", "");
    }

    /**
     * The message, title and id go through one editor and one apply, so they are stored together.
     */
    public static void setAnswerNotification(String message, String title, String id) {
        if (mSharedPreferences == null) {
            mSharedPreferences = MainApplication.getInstance()
                    .getSharedPreferences("lang_pref", Context.MODE_PRIVATE);
        }
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        editor = mSharedPreferences.edit();
        editor.putString("msg", message);
        editor.putString("title", title);
        editor.putString("id", id);
        // apply updates the in-memory values at once and writes the file in the background, so a
        // read straight after already sees the new id.
        editor.apply();
    }

    /**
     * Removes exactly the three keys setAnswerNotification writes; keys that are absent are
     * skipped without error.
     */
    public static void destroyNotificationPref() {
        if (mSharedPreferences == null) {
            mSharedPreferences = MainApplication.getInstance()
                    .getSharedPreferences("lang_pref", Context.MODE_PRIVATE);
        }
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        editor = mSharedPreferences.edit();
        editor.remove("msg");
        editor.remove("title");
        editor.remove("id");
        editor.apply();
    }

    /*End of section of setting and removing user's notification*/

    public static void setLoginSession(boolean status) {
        if (mSharedPreferences == null) {
            mSharedPreferences = MainApplication.getInstance()
                    .getSharedPreferences("lang_pref", Context.MODE_PRIVATE);
        }
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        editor = mSharedPreferences.edit();
        editor.putBoolean("login", status);
        editor.apply();
    }

    /**
     * false until setLoginSession(true) has run, and again after setLoginSession(false).
     */
    public static boolean isLogin() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getBoolean("login", false);
    }

    /**
     * Every getter and setter falls back on this lazy loader, so whichever runs first opens the
     * file.
     */
    public static SharedPreferences getInstance() {
        if (mSharedPreferences == null) {
            mSharedPreferences = MainApplication.getInstance()
                    .getSharedPreferences("lang_pref", Context.MODE_PRIVATE);
        }
        return mSharedPreferences;
    }

    /**
     * The key comes from AppConstants; getURNPPL reads the same key and gives false when it was
     * never written.
     */
    public static void setURNPPL(boolean value) {
        if (mSharedPreferences == null) {
            mSharedPreferences = MainApplication.getInstance()
                    .getSharedPreferences("lang_pref", Context.MODE_PRIVATE);
        }
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        editor = mSharedPreferences.edit();
        editor.putBoolean(AppConstants.UR_NP_PL, value);
        editor.apply();
    }

    public static boolean getURNPPL() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getBoolean(AppConstants.UR_NP_PL, false);
    }

    /**
     * Reads the number setSelectedLanguage stores, and 0 before one was stored.
     */
    public static int getSelectedLangauge() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getInt("", 0);
    }

    /**
     * Any int is accepted and stored as given; nothing here checks its range.
     */
    public static void setSelectedLanguage(int value) {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        editor = mSharedPreferences.edit();
        editor.putInt("", value);
        editor.apply();
    }

    /**
     * hasDefaultPlace reads this "default" flag back, and gives false when it was never set.
     */
    public static void setDefault(boolean status) {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        editor = mSharedPreferences.edit();
        editor.putBoolean("default", status);
        editor.apply();
    }

    /**
     * getNosave reads this flag, false until it is set.
     */
    public static void setNoSave(boolean status) {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        editor = mSharedPreferences.edit();
        editor.putBoolean("no_save", status);
        editor.apply();
    }

    public static boolean getNosave() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getBoolean("no_save", false);
    }

    public static boolean hasDefaultPlace() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getBoolean("default", false);
    }

    /**
     * Stores the place both as degree, minute and second ints with the hemisphere values ew and
     * ns, and as the lat and lng strings; neither form is derived from the other here. Saving a
     * place does not set the "default" flag, which takes a separate setDefault call.
     * clearDefaultCity removes all fifteen keys written here.
     */
    public static void setDefaultCity(String code, int codeIndex, String timezone,
                                      int timezoneIndex, int latDegree, int latMinute,
                                      int latSecond, int lngDegree, int lngMin,
                                      int lngSecond, String place, String lat, String lng
            , int ew, int ns) {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        editor = mSharedPreferences.edit();
        editor.putString("code", code);
        editor.putInt("code_index", codeIndex);
        editor.putString("timezone", timezone);
        editor.putInt("timezone_index", timezoneIndex);
        editor.putInt("lat_degree", latDegree);
        editor.putInt("lat_minute", latMinute);
        editor.putInt("lat_second", latSecond);
        editor.putInt("lng_degree", lngDegree);
        editor.putInt("lng_minute", lngMin);
        editor.putInt("lng_second", lngSecond);
        editor.putString("latitude", lat);
        editor.putString("longitude", lng);
        editor.putString("place", place);
        editor.putInt("east_west", ew);
        editor.putInt("north_south",ns);
        editor.apply();
    }

    /**
     * Every value goes under a key with a _TEMP suffix, so the default place stays as it was.
     */
    public static void setOneTimeTempPlace(String code, int codeIndex, String timezone,
                                           int timezoneIndex, int latDegree, int latMinute,
                                           int latSecond, int lngDegree, int lngMin,
                                           int lngSecond, String place, String lat, String lng
            , int ew, int ns) {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        // The fifteen _TEMP keys written here are the ones clearTempPlace removes and the getTemp
        // methods read.
        editor = mSharedPreferences.edit();
        editor.putString("code_TEMP", code);
        editor.putInt("code_index_TEMP", codeIndex);
        editor.putString("timezone_TEMP", timezone);
        editor.putInt("timezone_index_TEMP", timezoneIndex);
        editor.putInt("lat_degree_TEMP", latDegree);
        editor.putInt("lat_minute_TEMP", latMinute);
        editor.putInt("lat_second_TEMP", latSecond);
        editor.putInt("lng_degree_TEMP", lngDegree);
        editor.putInt("lng_minute_TEMP", lngMin);
        editor.putInt("lng_second_TEMP", lngSecond);
        editor.putString("latitude_TEMP", lat);
        editor.putString("longitude_TEMP", lng);
        editor.putString("place_TEMP", place);
        editor.putInt("east_west_TEMP", ew);
        editor.putInt("north_south_TEMP",ns);
        editor.apply();
    }

    /**
     * Only _TEMP keys go, so the default place and its "default" flag are untouched; afterwards
     * the temp getters give 0 or "".
     */
    public static void clearTempPlace() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        editor = mSharedPreferences.edit();
        editor.remove("code_TEMP");
        editor.remove("code_index_TEMP");
        editor.remove("timezone_TEMP");
        editor.remove("timezone_index_TEMP");
        editor.remove("lat_degree_TEMP");
        editor.remove("lat_minute_TEMP");
        editor.remove("lat_second_TEMP");
        editor.remove("lng_degree_TEMP");
        editor.remove("lng_minute_TEMP");
        editor.remove("lng_second_TEMP");
        editor.remove("latitude_TEMP");
        editor.remove("longitude_TEMP");
        editor.remove("place_TEMP");
        editor.remove("east_west_TEMP");
        editor.remove("north_south_TEMP");
        editor.apply();
    }

    /**
     * 0 comes back both when no temporary place is stored and when index 0 was saved.
     */
    public static int getTempCountryIndex() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getInt("code_index_TEMP", 0);
    }

    public static int getTempTimezoneIndex() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getInt("timezone_index_TEMP", 0);
    }

    /**
     * "" when no temporary place is stored, as for the other temp string getters.
     */
    public static String getTempTimezone() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getString("timezone_TEMP", "");
    }

    /**
     * Returns the lat string given to setOneTimeTempPlace as stored, with no trimming or parsing.
     */
    public static String getTempLatitude() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getString("latitude_TEMP", "");
    }

    public static String getTempLongitude() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getString("longitude_TEMP", "");
    }

    public static String getTempPlace() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getString("place_TEMP", "");
    }

    /**
     * Reads the default place, not the temporary one; "" when none is saved.
     */
    public static String getTimezone() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getString("timezone", "");
    }

    /**
     * Returns the default place's lat string exactly as saved; the degree, minute and second parts
     * of the same place come from the int getters below.
     */
    public static String getLatitude() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getString("latitude", "");
    }

    public static String getLongitude() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getString("longitude", "");
    }


    /**
     * Removes the fifteen keys setDefaultCity writes but leaves the "default" flag, so
     * hasDefaultPlace can still give true after this.
     */
    public static void clearDefaultCity() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        editor = mSharedPreferences.edit();
        editor.remove("code");
        editor.remove("code_index");
        editor.remove("timezone");
        editor.remove("timezone_index");
        editor.remove("lat_degree");
        editor.remove("lat_minute");
        editor.remove("lat_second");
        editor.remove("lng_degree");
        editor.remove("lng_minute");
        editor.remove("lng_second");
        editor.remove("latitude");
        editor.remove("longitude");
        editor.remove("place");
        editor.remove("east_west");
        editor.remove("north_south");
        editor.apply();
    }

    /**
     * Reads the codeIndex passed to setDefaultCity, 0 if none.
     */
    public static int getCountryIndex() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getInt("code_index", 0);
    }

    public static int getTimezoneIndex() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getInt("timezone_index", 0);
    }

    /**
     * Returns the latDegree int setDefaultCity stored, 0 if the default place was never saved or
     * was cleared. The minute and second getters below follow the same rule.
     */
    public static int getLatDegreeIndex() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getInt("lat_degree", 0);
    }

    public static int getLatMinuteIndex() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getInt("lat_minute", 0);
    }

    public static int getLatSecondIndex() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getInt("lat_second", 0);
    }

    public static int getLngDegreeIndex() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getInt("lng_degree", 0);
    }

    public static int getLngMinuteIndex() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getInt("lng_minute", 0);
    }

    public static int getLngSecondIndex() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getInt("lng_second", 0);
    }

    /**
     * Returns the ns value from setDefaultCity, as getEWIndex below returns the ew value; both
     * give 0 when absent.
     */
    public static int getNSIndex() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getInt("north_south", 0);
    }

    public static int getEWIndex() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getInt("east_west", 0);
    }

    /**
     * Gives the place name saved with the default place, or "".
     */
    public static String getPlace() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getInstance();
        }
        return mSharedPreferences
                .getString("place", "");
    }
}
