/*
 * Collects the view model's UI events and hands each one to a UiEventCollector for the same
 * fragment.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope

internal class FilterableBooksListFragmentSubscribeToUiEventsClosure(
    val fragment: FilterableBooksListFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection runs only while the fragment's view lifecycle is at least STARTED, and it
        // restarts when the view returns there.
        fragment.bookListViewModel.uiEvents
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(UiEventCollector<FilterableBooksListViewModel.UiEvent>(fragment))
    }
}
