/*
 * Outcome of language selection: set automatically, or the user must choose from the list.
 */
package ru.calvovel.android.splash.presentation.mvvm.processors

import ru.calvovel.android.network.models.LanguageConfig

sealed interface LanguageProcessorResult {
    data object Finished : LanguageProcessorResult
    data class UserShouldSelect(val languages: List<LanguageConfig>) : LanguageProcessorResult
}
