/*
 * A suspend body that collects the view model's block-user events into ObserveStatesCollector,
 * suspending until that flow completes.
 */
package ru.calvovel.android.reviews.ui.compose.reply

import kotlinx.coroutines.CoroutineScope

internal class WriteReplyForCommentViewModelObserveStatesClosure(
    private val model: WriteReplyForCommentViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.subscribeToBlockUserUseCase()
            .collect(ObserveStatesCollector(model))
    }
}
