/*
 * Implements LanguageProvider by delegating both checks to Utils, with the content check fixed to
 * the "ru" language code.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.providers.LanguageProvider
import ru.calvovel.android.utils.Utils

class LanguageProviderImpl : LanguageProvider {
    /**
     * The getter runs the check on every access; nothing is cached.
     */
    override val isRuLanguageContent: Boolean get() {
        return Utils.isThatLangContent("ru")
    }

    override fun isThatLangInterface(lang: String): Boolean {
        return Utils.isThatLangInterface(lang)
    }
}
