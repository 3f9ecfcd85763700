package ru.calvovel.android.book.sync.position.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Re-reads the onboarding data after the "don't show" state has changed.
 */
internal class TextAndAudioSyncOnboardingViewModelOnDontShowStateChangedClosure1x1(
    private val model: TextAndAudioSyncOnboardingViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; setupData runs on whatever context the caller launched this
     * in.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.setupData()
    }
}
