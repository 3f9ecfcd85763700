package ru.calvovel.search.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the view model's one-shot events; focus requests go to the compose query input.
 */
internal class FilterableSearchFragmentSubscribeToEventsInlinedObserveDefaultClosure(
    private val fragment: FilterableSearchFragment,
) : FlowCollector<SearchEvents> {
    override suspend fun emit(value: SearchEvents) {
        when (value) {
            is SearchEvents.ShowToast -> fragment.showSnack(value.text)
            is SearchEvents.HideKeyBoard -> fragment.hideSoftKeyboard()
            is SearchEvents.RequestFocus -> Unit
        }
    }
}
