package com.oblelio.anixart;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's settings and session store. It wraps the default shared preferences, the same
 * store that the preference screens write, so a setting changed there is read here.
 */
public class Prefs {

    private final SharedPreferences preferences;

    public Prefs(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
