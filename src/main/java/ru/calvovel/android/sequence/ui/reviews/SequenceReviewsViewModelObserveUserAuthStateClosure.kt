/*
 * Suspend block that collects the model's account-info flow into a UserAuthStateCollector, so each
 * emitted user updates the model's UI state.
 */
package ru.calvovel.android.sequence.ui.reviews

import kotlinx.coroutines.CoroutineScope

internal class SequenceReviewsViewModelObserveUserAuthStateClosure(
    private val model: SequenceReviewsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.getAccountInfoUseCase()
            .collect(UserAuthStateCollector(model))
    }
}
