package ru.calvovel.android.core.models.remoteConfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Темы обращения
 */
public class LetterTitlesToSupport {

    /**
     * This field is public and not final, so any code can change the fallback language for every
     * instance.
     */
    public static String DEFAULT_LANG_CODE = "en";

    @SerializedName("titles")
    Map<String, List<String>> titles;

    @SerializedName("enabled")
    private boolean enabled;

    /**
     * Получение списка возможных тем
     *
     * @param currentLangCode настоящий язык
     * @return лист тем
     */
    public List<String> getTitles(String currentLangCode) {
        // Throws NullPointerException if the config supplied no "titles" map. If neither the
        // current language nor DEFAULT_LANG_CODE has an entry, this returns null.
        if (titles.containsKey(currentLangCode)) {
            return titles.get(currentLangCode);
        }
        //Use default language if there is no data for current language
        return titles.get(DEFAULT_LANG_CODE);
    }

    /**
     * Статус
     *
     * @return {@code true} если функция включена
     */
    public boolean isEnabled() {
        return enabled;
    }
}
