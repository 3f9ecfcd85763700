/*
 * Collects the global event flow for the view model's lifetime and passes each event to
 * handleGlobalEvent through GlobalEventCollector.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope

internal class WebtoonChaptersViewModelEnableGlobalListenersClosure(
    private val model: WebtoonChaptersViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.globalEventDelegate.eventFlow.collect(WebtoonChaptersViewModel.GlobalEventCollector(model))
    }
}
