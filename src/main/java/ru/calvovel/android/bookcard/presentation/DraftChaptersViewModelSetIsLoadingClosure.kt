/*
 * Suspend block that, when invoked, sets the view model's loader visibility flag.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope

internal class DraftChaptersViewModelSetIsLoadingClosure(
    private val model: DraftChaptersViewModel,
    private val isLoading: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read when this runs, so all other fields keep their latest values.
        val state = model.currentStateValue.copy(isLoaderVisible = isLoading)
        model.setState(state)
    }
}
