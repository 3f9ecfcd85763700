/*
 * Suspend function object that ignores its CoroutineScope argument and calls the view model's
 * sendStartFlowAnalytics.
 */
package ru.calvovel.android.ralvano.root

import kotlinx.coroutines.CoroutineScope

internal class RalvaNoViewModelClosure2x1(
    private val viewModel: RalvaNoViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.sendStartFlowAnalytics()
    }
}
