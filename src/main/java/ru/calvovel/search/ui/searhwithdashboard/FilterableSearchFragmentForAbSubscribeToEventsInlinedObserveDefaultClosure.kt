package ru.calvovel.search.ui.searhwithdashboard

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.search.ui.SearchEvents

/**
 * Handles the view model's one-shot events; focus requests go to the compose query input.
 */
internal class FilterableSearchFragmentForAbSubscribeToEventsInlinedObserveDefaultClosure(
    private val fragment: FilterableSearchFragmentForAb,
) : FlowCollector<SearchEvents> {
    override suspend fun emit(value: SearchEvents) {
        when (value) {
            is SearchEvents.ShowToast -> fragment.showSnack(value.text)
            is SearchEvents.HideKeyBoard -> fragment.hideKeyBoard(fragment.view)
            is SearchEvents.RequestFocus -> Unit
        }
    }
}
