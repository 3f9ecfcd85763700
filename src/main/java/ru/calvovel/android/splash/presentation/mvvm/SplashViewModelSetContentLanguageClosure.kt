/*
 * Applies the given language id as the content language, then has the splash orchestrator skip its
 * current step and continue; the scope argument is unused.
 */
package ru.calvovel.android.splash.presentation.mvvm

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.network.helper.ContentLanguageHelper

internal class SplashViewModelSetContentLanguageClosure(
    private val languageId: String,
    private val model: SplashViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ContentLanguageHelper.setContentLanguage(languageId)
        model.splashOperationOrchestrator.skipStepAndContinue()
    }
}
