/*
 * Keeps the app's dark theme choice as one of three int settings and persists it in preferences.
 * It maps the choice to an AppCompat night mode, which is applied as soon as the choice changes. A
 * single shared instance loads the saved choice when the class initializes.
 */
package ru.calvovel.android.models;

import android.content.Context;
import android.os.Build;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AppCompatDelegate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.core.preferences.LTPreferences;

public class LTDarkThemeManager {

    public final static LTDarkThemeManager sInstance = new LTDarkThemeManager();
    public int currentSettings;

    public LTDarkThemeManager() {
        // The key is the class name plus .currentSettings. Without a saved value, devices below
        // API 29 default to TURN_OFF and newer ones to DEFAULT.
        currentSettings = LTPreferences.getInstance()
                .getInt(LTDarkThemeManager.class.getName() + ".currentSettings",
                        Build.VERSION.SDK_INT < 29 ? DarkThemeSettings.TURN_OFF : DarkThemeSettings.DEFAULT);
    }

    public static LTDarkThemeManager getInstance() {
        return sInstance;
    }

    public int getCurrentSettings() {
        return currentSettings;
    }

    public int getCurrentSettingsAppCompatDelegate() {
        switch (currentSettings) {
            case DarkThemeSettings.TURN_ON:
                return AppCompatDelegate.MODE_NIGHT_YES;
            case DarkThemeSettings.TURN_OFF:
                return AppCompatDelegate.MODE_NIGHT_NO;
        }
        // DEFAULT, or any unknown value, follows the system on API 29 and later and falls back to
        // light mode before that.
        if (Build.VERSION.SDK_INT >= 29) {
            return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        } else {
            return AppCompatDelegate.MODE_NIGHT_NO;
        }
    }

    public CharSequence[] getSpinnerValue(Context context) {
        if (context == null) {
            context = LitresApp.getInstance();
        }
        // Entries follow the constant values, so the spinner position equals the setting: 0 on, 1
        // off, 2 default, with the last shown only on API 29 and later.
        List<String> values = new ArrayList<>();
        values.add(context.getString(R.string.settings_dark_theme_turn_on));
        values.add(context.getString(R.string.settings_dark_theme_turn_off));
        if (Build.VERSION.SDK_INT >= 29) {
            values.add(context.getString(R.string.settings_dark_theme_default));
        }
        return values.toArray(new String[0]);
    }

    public void setCurrentSettings(int value) {
        currentSettings = value;
        LTPreferences.getInstance().putInt(LTDarkThemeManager.class.getName() + ".currentSettings", currentSettings);
        // The new mode is applied to the app immediately after it is saved.
        AppCompatDelegate.setDefaultNightMode(getCurrentSettingsAppCompatDelegate());
    }

    @IntDef({DarkThemeSettings.TURN_ON, DarkThemeSettings.TURN_OFF, DarkThemeSettings.DEFAULT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DarkThemeSettings {
        int TURN_ON = 0;
        int TURN_OFF = 1;
        int DEFAULT = 2;
    }
}
