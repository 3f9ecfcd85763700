/*
 * Gson-mapped setting: an enabled flag plus lists of titles keyed by language code.
 */
package ru.calvovel.android.models.remoteConfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import ru.calvovel.android.currency.LTLocaleHelper;

public class LetterTitlesToSupport {
    @SerializedName("enabled")
    public boolean enabled;

    public static String DEFAULT_LANG_CODE = "en";
    @SerializedName("titles")
    public Map<String, List<String>> titles;

    /**
     * Uses the list for LTLocaleHelper's current language code; a code with no key, say "de" when
     * only "en" exists, falls back to the "en" list.
     */
    public List<String> getTitles() {
        String curLangCode = LTLocaleHelper.getInstance().getCurrentLanguageCode();
        if (titles.containsKey(curLangCode))
            return titles.get(curLangCode);
        return titles.get(DEFAULT_LANG_CODE);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
