/*
 * Records in preferences when genres were last updated, keeping one timestamp per art type, and
 * clears all of them when the interface language is reset.
 */
package ru.calvovel.android.genres.data

import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.currency.OnInterfaceLanguageResetCallback

class GenreCacheTimeDataSource(
    private val preferences: BaseLTPreferences,
    private val currentTimeProvider: CurrentTimeProvider
) : OnInterfaceLanguageResetCallback {
    /**
     * Any aType other than 1 or 2, such as 0, falls back to the key with no type suffix.
     */
    fun saveGenreUpdateTime(aType: Int) {
        // aType 2 is the audio book type, 1 the text book type
        val key = if (aType == 2) {
            "LTPurchaseManager.genres_date.key.atype_audio"
        } else if (aType == 1) {
            "LTPurchaseManager.genres_date.key.atype_text"
        } else {
            "LTPurchaseManager.genres_date.key"
        }
        // The stored value is CurrentTimeProvider's offset-adjusted time.
        preferences.putLong(key, currentTimeProvider.currentTimeWithOffset)
    }

    /**
     * Clears the update times of every art type.
     */
    fun discardGenresCache() = with(preferences) {
        remove("LTPurchaseManager.genres_date.key")
        remove("LTPurchaseManager.genres_date.key.atype_audio")
        remove("LTPurchaseManager.genres_date.key.atype_text")
    }

    /**
     * After a language reset none of the three timestamp keys remains.
     */
    override fun onInterfaceReset() = discardGenresCache()
}
