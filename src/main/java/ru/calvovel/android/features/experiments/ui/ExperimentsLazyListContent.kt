/*
 * Fills the lazy list with a header, a callbacks item, then one row per experiment. The rows come
 * from the filtered list when one exists and from the full list otherwise. Callbacks and revision
 * are passed through to the rows.
 */
package ru.calvovel.android.features.experiments.ui

import androidx.compose.foundation.lazy.LazyListScope

class ExperimentsLazyListContent(
    private val uiState: UiState,
    private val callbacks: Callbacks,
    private val revision: Long,
) :
    (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        with(listScope) {
            item(content = ExperimentsListHeader(callbacks, revision))
            item(content = ExperimentsCallbacksItem(callbacks, 0))

            // Without an applied filter the whole list is shown
            val filteredExperiments = uiState.filteredExperiments ?: uiState.experimentsList
            // Count, content type and row content all read the same list, so every index stays in
            // range. For example, a filter keeping 3 of 10 experiments gives 3 rows after the two
            // fixed items, and an empty filter result shows none.
            items(
                count = filteredExperiments.size,
                contentType = ExperimentsListScreenContentLambdaInlinedItemsIndexedDefaultClosure1x1x0x2(
                    filteredExperiments
                ),
                itemContent = ExperimentsListScreenContentLambdaInlinedItemsIndexedDefaultClosure1x1x0x3(
                    filteredExperiments,
                    callbacks,
                    revision,
                )
            )
        }
    }
}
