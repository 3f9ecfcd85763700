/*
 * Manages the interface language as a code stored in preferences, limited to the codes from
 * LocalsKt.getLocales. The constructor migrates an older index-based preference into a code and
 * clears, then reports through a callback, any stored value that is not supported. The getters
 * turn an empty stored code into the device language, or "en", and save it; the UI then works with
 * the code's index in LOCALES. setCurrentLanguage and updateLanguage apply the locale to the app
 * resources, the JVM default and analytics; only setCurrentLanguage also clears the book list
 * cache and notifies observers.
 */
package ru.calvovel.android.currency;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.compose.foundation.text.selection.MergedLogHelpers;

import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LocalsKt;
import ru.calvovel.android.userproperty.UserAnalytics;

/**
 * This class contains available Locales to be used in Application
 */
public class LTLocaleHelper {

    /**
     * Created lazily by getInstance with no locking.
     */
    public static LTLocaleHelper instance;
    public final Lazy<UserAnalytics> userAnalytics = KoinJavaComponent.inject(UserAnalytics.class);
    public final Lazy<OnInterfaceLanguageResetCallback> onInterfaceLanguageResetCallback = KoinJavaComponent.inject(OnInterfaceLanguageResetCallback.class);

    public final LTPreferences pref;
    /**
     * Indexes into this list are the language numbers used by getCurrentLanguage,
     * getLanguageByNumber and setCurrentLanguage.
     */
    public final List<String> LOCALES;
    public final List<String> oldLocales;
    public final Context context;

    public LTLocaleHelper() {
        pref = LTPreferences.getInstance();
        LOCALES = LocalsKt.getLocales();
        oldLocales = LocalsKt.getOldLocales();
        context = CoreDependencyStorage.INSTANCE.getCoreDependency().getContext();
        String currentCode = pref.getString("ru.calvovel.android.read.ui.language.locale.code", "");
        // A stored code that is already supported needs no migration.
        if (currentCode != null && !currentCode.isEmpty() && LOCALES.contains(currentCode)) {
            return;
        }
        // -1 means no legacy index is stored. The legacy key is removed only when its index fits
        // oldLocales. Example: index 2 with three old locales gives oldLocales[2], which is then
        // kept only if LOCALES contains it.
        int currentIndex = pref.getInt("ru.calvovel.android.read.ui.language.locale", -1);
        if (currentIndex != -1 && oldLocales.size() > currentIndex) {
            pref.remove("ru.calvovel.android.read.ui.language.locale");
            currentCode = oldLocales.get(currentIndex);
        } else {
            currentCode = pref.getString("ru.calvovel.android.read.ui.language.locale.code", "");
            // Codes that are not supported also end up here and are blanked below, with the reset
            // callback.
            if (currentCode == null) {
                currentCode = "";
            }
        }
        if (LOCALES.contains(currentCode)) {
            pref.putString("ru.calvovel.android.read.ui.language.locale.code", currentCode);
        } else {
            pref.putString("ru.calvovel.android.read.ui.language.locale.code", "");
            onInterfaceLanguageResetCallback.getValue().onInterfaceReset();
        }
    }

    /**
     * Gets helper instance
     *
     * @return an instance of helper
     */
    public static LTLocaleHelper getInstance() {
        if (instance == null) {
            instance = new LTLocaleHelper();
        }
        return instance;
    }

    /**
     * Returns index of current application's language
     *
     * @return index of current application's language
     */
    public int getCurrentLanguage() {
        String currentCode = pref.getString("ru.calvovel.android.read.ui.language.locale.code", "");
        if (currentCode == null) {
            currentCode = "";
        }
        if (currentCode.isEmpty()) {
            // Takes the first device locale's language in lower case if supported. Otherwise "en"
            // is saved, even though "en" is not checked against LOCALES.
            Locale currentLocale = context.getResources().getConfiguration().getLocales().get(0);
            if (LOCALES.contains(currentLocale.getLanguage().toLowerCase())) {
                currentCode = currentLocale.getLanguage().toLowerCase();
            } else {
                currentCode = "en";
            }
            pref.putString("ru.calvovel.android.read.ui.language.locale.code", currentCode);
        }
        int position = LOCALES.indexOf(currentCode);
        // Reached when the stored code is not in LOCALES, for example a saved "en" that is not
        // supported. The error is logged as a non-fatal and index 0 is used.
        if (position == -1) {
            // This case should never happen
            String message = "Wrong postion for locale " + position
                    + " " + LTPreferences.getInstance().getString("ru.calvovel.android.read.ui.language.locale.code", "");
            MergedLogHelpers.a("non_fatal_priority", "error")
                    .recordException(new IllegalStateException(message));
            return 0;
        }
        return position;
    }

    /**
     * Returns current application's language code
     *
     * @return current application's language code
     */
    public String getCurrentLanguageCode() {
        return getCurrentLocale().getLanguage();
    }

    /**
     * Returns current application's Locale
     *
     * @return current application's Locale
     */
    public Locale getCurrentLocale() {
        int i = getCurrentLanguage();
        // Maps the code to an index and back, so an unsupported stored code produces the first
        // locale.
        Locale locale = new Locale(getLanguageByNumber(i));
        return locale;
    }

    /**
     * Returns language code by its index
     *
     * @param i requested language
     * @return language code of a taken language
     */
    public String getLanguageByNumber(int i) {
        // An index at or past the end wraps to 0. A negative index is not guarded and makes
        // List.get throw.
        if (i >= LOCALES.size()) {
            i = 0;
        }
        return LOCALES.get(i);
    }

    /**
     * Saves the code first, then applies it. Unlike updateLanguage, this also sets the layout
     * direction, clears the book list cache and notifies observers.
     */
    public void setCurrentLanguage(int i) {
        String code = getLanguageByNumber(i);
        pref.putString("ru.calvovel.android.read.ui.language.locale.code", code);
        final Context context = this.context;
        Resources resources = context.getResources();

        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        Locale locale = new Locale(getLanguageByNumber(i));
        conf.setLocale(locale);
        conf.setLayoutDirection(locale);
        Locale.setDefault(locale);
        userAnalytics.getValue().setUserParam("interface_language", locale.getLanguage());
        resources.updateConfiguration(conf, dm);

        Locale.setDefault(locale);
        CoreDependencyStorage.INSTANCE.getCoreDependency().getBookListManager().discardBookListManagerCache();
        context.createConfigurationContext(conf);

        // Observers are notified last, after resources and the default locale already carry the
        // new language.
        InterfaceLanguageObserver.INSTANCE.notifyLanguageUpdated();
    }

    /**
     * Reapplies the saved code, for example to refresh resources, without clearing the cache or
     * notifying observers.
     */
    public void updateLanguage() {
        String code = pref.getString("ru.calvovel.android.read.ui.language.locale.code", "");
        if (code == null) {
            code = "";
        }
        Context context = this.context;
        Resources resources = context.getResources();

        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        // An empty code is resolved from the first locale of the resources' own configuration, as
        // getCurrentLanguage does, and saved.
        if (code.isEmpty()) {
            Locale currentLocale = conf.getLocales().get(0);
            if (LOCALES.contains(currentLocale.getLanguage().toLowerCase())) {
                code = currentLocale.getLanguage().toLowerCase();
            } else {
                code = "en";
            }
            pref.putString("ru.calvovel.android.read.ui.language.locale.code", code);
        }
        Locale locale = new Locale(code);
        conf.setLocale(locale);
        userAnalytics.getValue().setUserParam("interface_language", locale.getLanguage());
        resources.updateConfiguration(conf, dm);

        Locale.setDefault(locale);

        context.createConfigurationContext(conf);
    }
}
