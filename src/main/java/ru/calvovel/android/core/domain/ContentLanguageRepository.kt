/*
 * Gives the current content language code, which may be null; the default is "ru".
 */
package ru.calvovel.android.core.domain

interface ContentLanguageRepository {
    companion object {
        const val DEFAULT_LANG_CONTENT = "ru"
    }

    fun getCurrentContentLanguage(): String?
}
