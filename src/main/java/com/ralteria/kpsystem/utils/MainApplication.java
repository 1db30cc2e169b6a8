/*
 * Application subclass created once per process. attachBaseContext wraps the base context through
 * LocaleHelper with "en" before anything else runs. onCreate then stores the instance for
 * getInstance, sets the environment to SANDBOX, and installs Realm's default configuration. Realm
 * use elsewhere therefore depends on onCreate having run.
 */
package com.ralteria.kpsystem.utils;

import android.app.Application;
import android.content.Context;

import com.ralteria.kpsystem.core.AppEnvironment;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class MainApplication extends Application {


    private static MainApplication applicationInstance;

    private static MainApplication mInstance;
    AppEnvironment appEnvironment;
    /**
     * Returns null if called before onCreate has stored the instance.
     */
    public static synchronized MainApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        applicationInstance = this;
        appEnvironment = AppEnvironment.SANDBOX;
        initRealm();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base, "en"));
    }
    /**
     * Realm.init must come before the builder, and the default configuration is set so later
     * Realm.getDefaultInstance calls open this named file.
     */
    void initRealm() {
        Realm.init(this);
        RealmConfiguration mConfig = new RealmConfiguration.Builder()
                .name("tasky.realm")
                .schemaVersion(0)
                .build();
        Realm.setDefaultConfiguration(mConfig);
    }
    public AppEnvironment getAppEnvironment(){
        return appEnvironment;
    }
}
