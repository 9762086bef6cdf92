package com.example.android_oa.Utils;

import android.content.Context;

/**
 * The app's own key/value settings, kept in the SharedPreferences file "AppConfig" through
 * SharedPref. get gives "" for a key never set.
 */
public class AppConfig {

    private static final String APP_CONFIG = "AppConfig";

    private SharedPref sharedPref;

    private AppConfig(SharedPref sharedPref) {
        this.sharedPref = sharedPref;
    }

    public static AppConfig getAppConfig(Context context) {
        return new AppConfig(SharedPref.getInstance(APP_CONFIG, context));
    }

    public String get(String key) {
        return sharedPref.getSharePrefString(key);
    }

    public void set(String key, String value) {
        sharedPref.putSharePrefString(key, value);
    }
}
