/*
 * Collects search events while the fragment is at least started and moves Compose focus to the
 * query input when asked. Each event, whether handled or not, is then reported back to the view
 * model.
 */
package ru.calvovel.search.ui.searhwithdashboard

import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.calvovel.search.ui.SearchEvents

internal class FilterableSearchFragmentForAbSetupQueryInputClosure1x1x1x1x1(
    private val focusRequester: FocusRequester,
    private val action: Flow<SearchEvents>,
    private val fragment: FilterableSearchFragmentForAb
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection is cancelled when the fragment falls below started and begins again when it
        // is started once more.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            action.collect {
                when (it) {
                    is SearchEvents.RequestFocus -> focusRequester.requestFocus()
                    is SearchEvents.ShowToast -> {
                    }
                    // This input has no keyboard controller; the fragment's touch listener hides it.
                    is SearchEvents.HideKeyBoard -> Unit
                }
                fragment.viewModel.onEventsForComposeConsumed()
            }
        }
    }
}
