/*
 * Collects the one-shot input events from action while the fragment's own lifecycle is at least
 * STARTED. A focus request goes to the text field, a hide request closes the software keyboard,
 * and a toast request is ignored here. After each event the view model is told that it was
 * consumed.
 */
package ru.calvovel.search.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class FilterableSearchFragmentSetupQueryInputClosure1x1x1x1x1(
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
    private val action: Flow<SearchEvents>,
    private val fragment: FilterableSearchFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle cancels the collection when the lifecycle drops below STARTED, starts
        // it again on return, and suspends until the lifecycle is destroyed.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            action.collect { event ->
                when (event) {
                    is SearchEvents.RequestFocus -> focusRequester.requestFocus()
                    is SearchEvents.HideKeyBoard -> keyboardController?.hide()
                    is SearchEvents.ShowToast -> Unit
                }
                // Runs after every event, including the ignored toast, so the view model can clear
                // each event once it has been handled.
                fragment.viewModel.onEventsForComposeConsumed()
            }
        }
    }
}
