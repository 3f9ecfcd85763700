/*
 * Keeps the user's dark theme choice as one of the three DarkThemeSettings values in preferences
 * and maps it to AppCompatDelegate night modes. The constructor loads the saved value, and
 * setCurrentSettings writes it back under the same key and applies it at once. getSpinnerValue
 * supplies labels whose positions match the setting constants. isModeDark combines the setting
 * with the night bit of the currently shown activity.
 */
package ru.calvovel.android.managers;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.lifecycle.ActivityShownObserver;
import ru.calvovel.android.core.preferences.LTPreferences;

public class LTDarkThemeManager {
	public final static LTDarkThemeManager instance = new LTDarkThemeManager();

	public int currentSettings;


	@IntDef({DarkThemeSettings.TURN_ON, DarkThemeSettings.TURN_OFF, DarkThemeSettings.DEFAULT})
	@Retention(RetentionPolicy.SOURCE)
	public @interface DarkThemeSettings {
		int TURN_ON = 0;
		int TURN_OFF = 1;
		int DEFAULT = 2;
	}

	public LTDarkThemeManager() {

		// Below API 29 the default is TURN_OFF; from API 29 it is DEFAULT, which follows the
		// system.
		int defaultSettingsValue = Build.VERSION.SDK_INT<29 ? DarkThemeSettings.TURN_OFF : DarkThemeSettings.DEFAULT;

		currentSettings = LTPreferences.getInstance()
				.getInt("ru.calvovel.android.models.LTDarkThemeManager.currentSettings", defaultSettingsValue);
	}

	public static LTDarkThemeManager getInstance() {
		return instance;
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
			default:
				// DEFAULT follows the system only on Q and later and means day mode before that.
				// Any value outside the three constants also lands here.
				return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : AppCompatDelegate.MODE_NIGHT_NO;
		}
	}

	/**
	 * Label order matches TURN_ON=0 and TURN_OFF=1, so a spinner index equals the setting value.
	 * The DEFAULT label (index 2) exists only on Q and later, which gives two entries on older
	 * devices. A null context falls back to the application context from CoreDependencyStorage.
	 */
	public CharSequence[] getSpinnerValue(@Nullable Context context) {
		if(context == null) {
			context = CoreDependencyStorage.INSTANCE.getCoreDependency().getContext();
		}

		List<String> list = new ArrayList<>();
		list.add(context.getString(R.string.settings_dark_theme_turn_on));
		list.add(context.getString(R.string.settings_dark_theme_turn_off));
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
			list.add(context.getString(R.string.settings_dark_theme_default));
		}

		return list.toArray(new String[0]);
	}

	/**
	 * Returns false when no activity is shown. Otherwise it is dark when forced on, or when
	 * following the system and the activity's configuration has UI_MODE_NIGHT_YES.
	 */
	public boolean isModeDark(){
		Activity activity = ActivityShownObserver.INSTANCE.getCurrentShownActivity();
		if(activity==null) {
			return false;
		}
		int defaultMode = activity.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
		int mode = getCurrentSettingsAppCompatDelegate();
		return (mode == AppCompatDelegate.MODE_NIGHT_YES)
				|| (mode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM && defaultMode==Configuration.UI_MODE_NIGHT_YES);
	}

	public void setCurrentSettings(@DarkThemeSettings int currentSettings) {
		this.currentSettings = currentSettings;
		LTPreferences.getInstance().putInt("ru.calvovel.android.models.LTDarkThemeManager.currentSettings", this.currentSettings);

		// Applies the new mode through AppCompatDelegate immediately after persisting it.
		AppCompatDelegate.setDefaultNightMode(getCurrentSettingsAppCompatDelegate());
	}
}
