package com.ralteria.kpsystem.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the chosen language ("hi" or "en") and gives back a context whose resources use it.
 */
public class LocaleHelper {

    /**
     * Applies the kept language, or the device's when none is kept yet.
     */
    public static Context onAttach(Context context) {
        return onAttach(context, Locale.getDefault().getLanguage());
    }

    /**
     * Applies the kept language, or defaultLanguage when none is kept yet.
     */
    public static Context onAttach(Context context, String defaultLanguage) {
        String language = getPreferences(context).getString(AppConstants.AppLanguage.LANGUAGE_KEY, defaultLanguage);
        return setLocale(context, language);
    }

    /**
     * Keeps the language and returns a context in it. Activities created afterwards pick it up in
     * attachBaseContext.
     */
    public static Context setLocale(Context context, String language) {
        getPreferences(context).edit().putString(AppConstants.AppLanguage.LANGUAGE_KEY, language).apply();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(AppConstants.AppLanguage.LANGUAGE_PREFERENCE, Context.MODE_PRIVATE);
    }
}
