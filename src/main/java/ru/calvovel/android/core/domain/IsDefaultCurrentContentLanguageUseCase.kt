/*
 * Returns true only when the repository's current language equals DEFAULT_LANG_CONTENT; null or
 * any other code gives false.
 */
package ru.calvovel.android.core.domain

class IsDefaultCurrentContentLanguageUseCase(private val currentContentLanguageRepository: ContentLanguageRepository) {
    operator fun invoke() =
        currentContentLanguageRepository.getCurrentContentLanguage() == ContentLanguageRepository.DEFAULT_LANG_CONTENT
}
