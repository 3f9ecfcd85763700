/*
 * Narrows a SplashState flow to finish-splash actions by dropping other states silently and
 * forwarding matching values unchanged to the wrapped collector.
 */
package ru.calvovel.android.splash.presentation.mvvm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only [RequiredAction.FinishSplash] values on to [collector].
 */
internal class FinishSplashFilterCollector(
    private val collector: FlowCollector<RequiredAction>
) : FlowCollector<SplashState> {
    override suspend fun emit(value: SplashState) {
        when (value) {
            is RequiredAction.FinishSplash -> collector.emit(value)
            else -> Unit
        }
    }
}
