/*
 * Keeps the user's content language in preferences and ties it to the API domain.
 * setContentLanguage stores the new code. Unless the app is on a subscription domain, it then
 * switches LTDomainHelper to the domain that remote config lists for that language. Finally it
 * reports the language to analytics and to ContentLanguageObserver. Domain and language lists come
 * from remote config entries, and the getters read the stored code, so they reflect a change as
 * soon as it is saved.
 */
package ru.calvovel.android.network.helper;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.network.models.DomainConfig;
import ru.calvovel.android.network.models.LanguageConfig;
import ru.calvovel.android.network.observer.language.ContentLanguageObserver;
import ru.calvovel.android.network.util.ContentLanguageUtilsKt;
import ru.calvovel.android.network.util.SubscriptionDomainKt;
import ru.calvovel.android.remoteconfig.RemoteConfig;
import ru.calvovel.android.userproperty.UserAnalytics;

public class ContentLanguageHelper {
    public static final String CONTENT_LANG_RUSSIAN_ISO_3 = "rus";
    public static final String LT_LANG = "lt";
    public static final String LV_LANG = "lv";
    public static final String POLAND_LANG = "pl";
    public static final String EN_LANG = "en";

    /**
     * Get current content language
     */
    public static String getContentLanguage() {
        LTPreferences prefs = LTPreferences.getInstance();
        // Defaults to "ru" until a language is saved.
        return prefs.getString("ContentLanguageHelper.CONTENT_LANG", "ru");
    }

    public static String getISO639ContentLanguage() {
        String lang = getContentLanguage();
        // Converts the stored two-letter code to its three-letter ISO 639 form.
        return ContentLanguageUtilsKt.getLangFrom2ISOTo3ISO(lang);
    }

    /**
     * Change current content language
     */
    public static void setContentLanguage(String contentLanguage) {

        AppConfiguration appConfiguration = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration();
        // Read-free builds ignore the change entirely: nothing is stored or notified.
        if (appConfiguration.isReadFree()) {
            return;
        }
        LTPreferences prefs = LTPreferences.getInstance();
        // Saved first, so everything notified below already reads the new language.
        prefs.putString("ContentLanguageHelper.CONTENT_LANG", contentLanguage);

        if (!SubscriptionDomainKt.isSubscriptionDomain()) {
            DomainConfig config = getDomainConfig(contentLanguage);
            if (config != null) {
                LTDomainHelper.getInstance().changeDomain(config.getDomain());
            }
            else {
                // When remote config has no entry for the language, requests go back to the base
                // domain.
                LTDomainHelper.getInstance().changeDomain(LTDomainHelper.getInstance().getBaseDomain());
            }
        } else {
            // On a subscription domain the domain stays as it is; only the domain helper is told
            // that the language changed.
            LTDomainHelper.getInstance().notifyContentLanguageChanged();
        }
        UserAnalytics analytics = KoinJavaComponent.get(UserAnalytics.class);
        analytics.setUserParam("content_language", contentLanguage);
        ContentLanguageObserver.INSTANCE.notifyContentLanguageUpdated();
    }

    public static DomainConfig getDomainConfig(String contentLanguage) {
        AppConfiguration appConfiguration = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration();
        RemoteConfig remoteConfig = KoinJavaComponent.get(RemoteConfig.class);

        String configName = "content_domains_android_common";
        // Listen and read-free builds use their own domain list.
        if (appConfiguration.isListen() || appConfiguration.isReadFree()) {
            configName = "content_domains_cat2_android";
        }

        List<DomainConfig> result = remoteConfig.getObjectArray(DomainConfig.class, configName);

        if (result != null) {
            for (DomainConfig conf : result) {
                // The first entry whose id matches the code ignoring case wins, e.g. "LT" matches
                // "lt". The method returns null when the list is missing or has no match.
                if (conf.getId().equalsIgnoreCase(contentLanguage))
                    return conf;
            }
        }

        return null;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public static List<LanguageConfig> getLanguages() {
        Type type = new TypeToken<Map<String, List<LanguageConfig>>>(){}.getType();

        RemoteConfig remoteConfig = KoinJavaComponent.get(RemoteConfig.class);
        Map<String, List<LanguageConfig>> result = (Map<String, List<LanguageConfig>>) remoteConfig.getObjectOld(type,"content_languages");

        if (result != null) {
            // Lists are keyed by device language. A device set to a language with no entry gets
            // the "en" list, and null comes back when neither key exists or the config is absent.
            List<LanguageConfig> res = result.get(Locale.getDefault().getLanguage());
            if (res == null) return result.get("en");
            else return res;
        }

        return null;
    }

    /**
     * Check if current domain contains audio books
     */
    public static boolean domainContainsAudio() {
        String currentLang = getContentLanguage();
        // The match is exact and case-sensitive: only "lt" and "lv" report no audio, and every
        // other code, "pl" included, reports audio.
        return  !currentLang.equals(ContentLanguageHelper.LT_LANG) &&
                !currentLang.equals(ContentLanguageHelper.LV_LANG);
    }
}
