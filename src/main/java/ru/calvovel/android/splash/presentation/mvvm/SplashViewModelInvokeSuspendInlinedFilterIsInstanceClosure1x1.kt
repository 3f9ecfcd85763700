/*
 * Exposes a SplashState flow as a RequiredAction flow. Each collection collects upstream again and
 * yields only FinishSplash values through FinishSplashFilterCollector.
 */
package ru.calvovel.android.splash.presentation.mvvm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SplashViewModelInvokeSuspendInlinedFilterIsInstanceClosure1x1(
    private val upstream: Flow<SplashState>
) : Flow<RequiredAction> {
    override suspend fun collect(collector: FlowCollector<RequiredAction>) {
        upstream.collect(FinishSplashFilterCollector(collector))
    }
}
