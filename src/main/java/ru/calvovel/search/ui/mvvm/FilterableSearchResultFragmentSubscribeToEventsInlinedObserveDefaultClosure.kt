/*
 * Handles one-off search events by passing each ShowToast event's text to the fragment's snackbar
 * display.
 */
package ru.calvovel.search.ui.mvvm

import kotlinx.coroutines.flow.FlowCollector

internal class FilterableSearchResultFragmentSubscribeToEventsInlinedObserveDefaultClosure(
    private val fragment: FilterableSearchResultFragment
) : FlowCollector<SearchEvents> {
    override suspend fun emit(value: SearchEvents) {
        when (value) {
            is SearchEvents.ShowToast -> fragment.showSnack(value.text)
        }
    }
}
