package com.example.android_oa.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in the private SharedPreferences file of the given name. AppConfig keeps its
 * settings through this class too.
 */
public class SharedPref {

    private SharedPreferences preferences;

    private SharedPref(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Android keeps one SharedPreferences per name, so every instance of a name reads and writes
     * the same values.
     */
    public static SharedPref getInstance(String name, Context context) {
        return new SharedPref(context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /**
     * "" when the key was never stored.
     */
    public String getSharePrefString(String key) {
        return preferences.getString(key, "");
    }

    public void putSharePrefString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
