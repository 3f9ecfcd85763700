/*
 * Manages the interface language as an index into LOCALES, stored in preferences under
 * EXTRA_LOCALE. getCurrentLanguage picks the index from the system locale on first use, falling
 * back to "ru" for the SCHOOL configuration and "en" otherwise, and stores it. setCurrentLanguage
 * stores a chosen index and applies the locale to resources, the default Locale and the remote
 * config user parameter. It then discards the book list cache and triggers the activity actions
 * and the language observer. updateLanguage reapplies the stored or derived locale without any of
 * those notifications.
 */
package ru.calvovel.android.managers.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.common.di.helpers.AppConfigurationHelper;

import java.util.List;
import java.util.Locale;

import app.core.managers.actions.locale.ChannelSetupAction;

import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.lifecycle.ActivityShownObserver;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LocalsKt;
import ru.calvovel.android.network.manager.LTRemoteConfigManager;

import app.core.managers.actions.locale.LocaleUpdateAction;

public class LTLocaleHelper {

	private static final String EXTRA_LOCALE = "ru.calvovel.android.read.ui.language.locale";

	public Context context;
	public AppConfiguration appConfiguration;
	public static final List<String> LOCALES = LocalsKt.getLocales();

	/**
	 * getInstance creates the instance on its first call and then reuses it.
	 */
	public static LTLocaleHelper instance;

	public LTLocaleHelper() {
		appConfiguration = AppConfigurationHelper.getAppConfiguration(CoreDependencyStorage.INSTANCE);
		context = CoreDependencyStorage.INSTANCE.getCoreDependency().getContext();
	}

	public static LTLocaleHelper getInstance() {
		if (instance == null) {
			instance = new LTLocaleHelper();
		}
		return instance;
	}

	public int getCurrentLanguage() {
		// -1 means no language has been stored yet.
		int localePos = LTPreferences.getInstance().getInt(EXTRA_LOCALE, -1);
		if (localePos == -1) {
			Configuration configuration = context.getResources().getConfiguration();

            Locale currentLocale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currentLocale = configuration.getLocales().get(0);
            } else {
                currentLocale = configuration.locale;
            }
			// Example: a system language "de" that is not in LOCALES gives the index of "ru" for
			// SCHOOL and of "en" otherwise.
			if (LOCALES.contains(currentLocale.getLanguage().toLowerCase())) {
				localePos = LOCALES.indexOf(currentLocale.getLanguage());
			} else {
				if (appConfiguration == AppConfiguration.SCHOOL) {
					localePos = LOCALES.indexOf("ru");
				} else {
					localePos = LOCALES.indexOf("en");
				}
			}
			LTPreferences.getInstance().putInt(EXTRA_LOCALE, localePos);
		}

		// An out-of-range index is reported to Crashlytics and 0 is returned. The stored value is
		// left as it is, so the report repeats on later calls.
		if (localePos >= LOCALES.size()) {
			FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Wrong postion for locale " + localePos + " " + LTPreferences.getInstance().getInt(EXTRA_LOCALE, -1)));
			return 0;
		}

		return localePos;
	}

	public String getCurrentLanguageCode() {
		// Combines the selected language with the current default country and returns only the
		// language part.
		return new Locale(getLanguageByNumber(getCurrentLanguage()), Locale.getDefault().getCountry()).getLanguage();
	}

	public Locale getCurrentLocale() {
		return new Locale(getLanguageByNumber(getCurrentLanguage()), Locale.getDefault().getCountry());
	}

	public String getLanguageByNumber(int languageNumber) {
		// An index at or beyond the list size maps to the first entry.
		return LOCALES.get(languageNumber >= LOCALES.size() ? 0 : languageNumber);
	}

	public void setCurrentLanguage(int pos) {
		LTPreferences.getInstance().putInt(EXTRA_LOCALE, pos);

		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		Configuration configuration = resources.getConfiguration();
		// Uses the lowercased language code with the current default country.
		Locale locale = new Locale(getLanguageByNumber(pos).toLowerCase(), Locale.getDefault().getCountry());
        int apiVersion = Build.VERSION.SDK_INT;
		configuration.setLocale(locale);
		configuration.setLayoutDirection(locale);

		Locale.setDefault(locale);

        LTRemoteConfigManager.getInstance().setUserParam("interface_language", locale.getLanguage());

		resources.updateConfiguration(configuration, metrics);
		Locale.setDefault(locale);

		// Discards the book list cache once the new locale is applied.
		CoreDependencyStorage.INSTANCE.getCoreDependency().getBookListManager().discardBookListManagerCache();

        // On API 24 and later a configuration context is created. Earlier versions call
        // updateConfiguration again, this time without display metrics.
        if (apiVersion >= Build.VERSION_CODES.N) {
            context.createConfigurationContext(configuration);
        } else {
            context.getResources().updateConfiguration(configuration, null);
        }

        // ChannelSetupAction runs only on API 26 and later. LocaleUpdateAction and the
        // content-language notification always run.
        if (apiVersion >= Build.VERSION_CODES.O) {
            ActivityShownObserver.INSTANCE.performAction(ChannelSetupAction.INSTANCE);
        }
        ActivityShownObserver.INSTANCE.performAction(LocaleUpdateAction.INSTANCE);
        InterfaceLanguageObserver.INSTANCE.notifyContentLanguageUpdated();
	}

	/**
	 * Unlike getCurrentLanguage, the fallback here is always "en" whatever the app configuration.
	 * It sets no layout direction and notifies no observers.
	 */
	public void updateLanguage() {
		int localePos = LTPreferences.getInstance().getInt(EXTRA_LOCALE, -1);

		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		Configuration configuration = resources.getConfiguration();

		if (localePos == -1) {
			Locale currentLocale;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				currentLocale = configuration.getLocales().get(0);
			} else {
				currentLocale = configuration.locale;
			}

			if (LOCALES.contains(currentLocale.getLanguage().toLowerCase())) {
				localePos = LOCALES.indexOf(currentLocale.getLanguage());
			} else {
				localePos = LOCALES.indexOf("en");
			}
			LTPreferences.getInstance().putInt(EXTRA_LOCALE, localePos);
		}

		Locale locale = new Locale(getLanguageByNumber(localePos), Locale.getDefault().getCountry());
        int sdkVersion = Build.VERSION.SDK_INT;
		configuration.setLocale(locale);

        LTRemoteConfigManager.getInstance().setUserParam("interface_language", locale.getLanguage());

		resources.updateConfiguration(configuration, metrics);
		Locale.setDefault(locale);

        if (sdkVersion >= Build.VERSION_CODES.N) {
            context.createConfigurationContext(configuration);
        } else {
            context.getResources().updateConfiguration(configuration, null);
        }
	}

}
