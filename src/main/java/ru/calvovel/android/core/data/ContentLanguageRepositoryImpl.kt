/*
 * Reads the content language code from preferences under a fixed key, falling back to "ru" when
 * nothing is stored there.
 */
package ru.calvovel.android.core.data

import ru.calvovel.android.core.domain.ContentLanguageRepository
import ru.calvovel.android.core.preferences.LTPreferences

class ContentLanguageRepositoryImpl(private val preferences: LTPreferences) :
    ContentLanguageRepository {
    /**
     * Gets current content language
     */
    override fun getCurrentContentLanguage(): String? {
        return preferences.getString("ContentLanguageHelper.CONTENT_LANG", "ru")
    }
}
