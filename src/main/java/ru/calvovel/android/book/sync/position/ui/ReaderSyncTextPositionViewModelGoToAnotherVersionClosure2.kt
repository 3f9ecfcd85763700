package ru.calvovel.android.book.sync.position.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Opens the onboarding first if it has not been shown yet, otherwise runs the synchronization on the io dispatcher.
 */
internal class ReaderSyncTextPositionViewModelGoToAnotherVersionClosure2(
    private val skipOnboarding: Boolean,
    private val model: ReaderSyncTextPositionViewModel,
    private val currentPosition: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When onboarding was already shown, the launcher opens it and synchronization is skipped
        // entirely.
        if (!skipOnboarding) {
            val onboardingShown = model.isShownSyncOnboardingUseCase.invoke()
            if (!onboardingShown) {
                model.syncOnboardingLauncher.launch(model.createEntrySource(true))
                return
            }
        }
        // The inner scope is passed on, so work runSynchronization starts in it stays on the io
        // dispatcher.
        withContext(model.coroutineDispatcherProvider.io()) {
            model.runSynchronization(
                currentPosition,
                this,
            )
        }
    }
}
