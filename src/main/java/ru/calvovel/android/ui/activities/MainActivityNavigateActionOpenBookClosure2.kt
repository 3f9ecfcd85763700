package ru.calvovel.android.ui.activities

import kotlinx.coroutines.CoroutineScope

// Reopens the most recently opened book from the reader.
internal class MainActivityNavigateActionOpenBookClosure2(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * Opens whatever id the flow holds at call time, tagged with the "source_reader" source.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.openBook(activity.viewModel.lastOpenedBookIdFlow.value, "source_reader")
    }
}
