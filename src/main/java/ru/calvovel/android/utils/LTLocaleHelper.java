/*
 * Keeps the app's interface language as an index into LOCALES, stored in preferences under one
 * key. When nothing is stored, the index is derived from the system locale, falling back to
 * English, and saved. setCurrentLanguage stores a chosen index, applies it to the resources and
 * default locale, clears content caches and recreates the current activity; updateLanguage applies
 * the stored or derived language without clearing caches or recreating.
 */
package ru.calvovel.android.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.network.catalit.GenresManager;
import ru.calvovel.android.network.manager.LTRemoteConfigManager;

/**
 * Locale helper for changing localizations
 */

public class LTLocaleHelper {
    public static final String LOCALE_RU = "ru";
    public static final String LOCALE_UA = "ua";
    private static final String LOCALE_EN = "en";
    private static final String LOCALE_PL = "pl";
    private static final String LOCALE_LT = "lt";
    private static final String LOCALE_ET = "et";
    private static final String LOCALE_LV = "lv";
    private static final String LOCALE_DE = "de";
    private static final String LOCALE_ZH = "zh";
    private static final String LOCALE_HE = "iw";
    private static final String LOCALE_TR = "tr";
    private static final String LOCALE_ES = "es";

    /**
     * The stored preference is a position in this list, so order matters: 0 is en, 1 is ru, 2 is
     * pl, and reordering would change what saved values mean.
     */
    @SuppressWarnings("unchecked")
    public static final List<String> LOCALES = new ArrayList() {
        {
            add(LOCALE_EN);
            add(LOCALE_RU);
            add(LOCALE_PL);
        }
    };

    private static LTLocaleHelper sInstance;

    public static LTLocaleHelper getInstance() {
        if (sInstance == null) {
            sInstance = new LTLocaleHelper();
        }
        return sInstance;
    }

    /**
     * Example: a system language of "ru" gives index 1, "de" is not listed and falls back to index
     * 0 (en); the result is stored so later calls skip this branch.
     */
    public int getCurrentLanguage() {
        int currentLocale = LTPreferences.getInstance().getInt("ru.calvovel.android.read.ui.language.locale", -1);
        if (currentLocale == -1) {
            Resources res = LitresApp.getInstance().getResources();
            Configuration conf = res.getConfiguration();
            Locale locale = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = conf.getLocales().get(0);
            } else {
                locale = conf.locale;
            }
            if (LOCALES.contains(locale.getLanguage().toLowerCase())) {
                currentLocale = LOCALES.indexOf(locale.getLanguage());
            } else {
                currentLocale = LOCALES.indexOf(LOCALE_EN);
            }

            LTPreferences.getInstance().putInt("ru.calvovel.android.read.ui.language.locale", currentLocale);
        }
        return currentLocale;
    }

    public String getCurrentLanguageCode() {
        // The country from the default locale does not affect the returned code, which is just the
        // LOCALES entry.
        return new Locale(LOCALES.get(getCurrentLanguage()), Locale.getDefault().getCountry()).getLanguage();
    }

    public Locale getCurrentLocale() {
        return new Locale(LOCALES.get(getCurrentLanguage()), Locale.getDefault().getCountry());
    }

    /**
     * The index must lie within LOCALES, or LOCALES.get throws IndexOutOfBoundsException.
     */
    public void setCurrentLanguage(int currentLanguage) {
        LTPreferences.getInstance().putInt("ru.calvovel.android.read.ui.language.locale", currentLanguage);

        Resources res = LitresApp.getInstance().getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        Locale currentLocale = new Locale(LOCALES.get(currentLanguage).toLowerCase(), Locale.getDefault().getCountry());

        // From API 17 the layout direction is set with the locale; older versions only get the
        // locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(currentLocale);
            conf.setLayoutDirection(currentLocale);
        } else {
            conf.locale = currentLocale;
        }

        Locale.setDefault(currentLocale);
        // Reports the chosen language as a remote-config user parameter.
        LTRemoteConfigManager.getInstance().setUserParam("interface_language", currentLocale.getLanguage());
        res.updateConfiguration(conf, dm);
        Locale.setDefault(currentLocale);
        // Genre and book list caches are discarded so they are loaded again after the change.
        GenresManager.discardGenresCache();
        LTBookListManager.getInstance().discardAllCaches();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LitresApp.getInstance().getApplicationContext().getApplicationContext().createConfigurationContext(conf);
        } else {
            LitresApp.getInstance().getApplicationContext().getResources().updateConfiguration(conf, null);
        }

        // From API 26 the decor view direction is set directly: RTL only when the default language
        // is "iw", LTR otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LitresApp.getInstance().getCurrentActivity().getWindow().getDecorView().setLayoutDirection(
                    Locale.getDefault().getLanguage().equalsIgnoreCase(LOCALE_HE)
                            ? View.LAYOUT_DIRECTION_RTL
                            : View.LAYOUT_DIRECTION_LTR);
        }

        // Recreating the current activity inflates its views again with the new configuration;
        // this needs a current activity to exist.
        LitresApp.getInstance().getCurrentActivity().recreate();
    }


    public void updateLanguage() {
        // Uses the same system-locale fallback as getCurrentLanguage, but sets no layout
        // direction.
        int currentLanguage = LTPreferences.getInstance().getInt("ru.calvovel.android.read.ui.language.locale", -1);
        Resources res = LitresApp.getInstance().getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        Locale currentLocale;
        if (currentLanguage == -1) {
            Locale locale = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = conf.getLocales().get(0);
            } else {
                locale = conf.locale;
            }
            if (LOCALES.contains(locale.getLanguage().toLowerCase())) {
                currentLanguage = LOCALES.indexOf(locale.getLanguage());
            } else {
                currentLanguage = LOCALES.indexOf(LOCALE_EN);
            }

            LTPreferences.getInstance().putInt("ru.calvovel.android.read.ui.language.locale", currentLanguage);
        }
        currentLocale = new Locale(LOCALES.get(currentLanguage), Locale.getDefault().getCountry());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(currentLocale);
        } else {
            conf.locale = currentLocale;

        }

        LTRemoteConfigManager.getInstance().setUserParam("interface_language", currentLocale.getLanguage());
        res.updateConfiguration(conf, dm);
        Locale.setDefault(currentLocale);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LitresApp.getInstance().getApplicationContext().getApplicationContext().createConfigurationContext(conf);
        } else {
            LitresApp.getInstance().getApplicationContext().getResources().updateConfiguration(conf, null);
        }
    }
}
