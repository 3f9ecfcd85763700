package ru.calvovel.android.splash.presentation.mvvm

import kotlinx.coroutines.CoroutineScope

internal class SplashViewModelSyncGalvenorClosure(
    private val model: SplashViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Calls syncGalvenorUseCase with false; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.syncGalvenorUseCase(false)
    }
}
