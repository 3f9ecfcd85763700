/*
 * Suspend closure that stores the captured language id as the content language through
 * ContentLanguageHelper, ignoring the coroutine scope it receives.
 */
package ru.calvovel.android.profile.presentation.profile

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.network.helper.ContentLanguageHelper

internal class ProfileViewModelSetContentLanguageClosure(
    private val languageId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ContentLanguageHelper.setContentLanguage(languageId)
    }
}
