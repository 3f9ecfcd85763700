/*
 * Collects the app bar expanded flow for the view model's scope id and hands each value to the
 * collector, which stores it in the view model.
 */
package ru.calvovel.android.author.ui.author

import kotlinx.coroutines.CoroutineScope

internal class BlurAuthorViewModelSubscribeToIsAppBarExpandedStateClosure(
    private val model: BlurAuthorViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.subscribeToIsAppBarExpandedStateUseCase(model.scopeId)
            .collect(AppBarExpandedCollector(model))
    }
}
