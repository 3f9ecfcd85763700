/*
 * Renders the search query field as composable content hosted by the fragment, reading state and
 * an event flow from its view model. A remembered effect built from the field's focus requester,
 * the keyboard controller and that flow runs while the flow stays the same. The field's callbacks
 * send typed text, focus gains and search actions back to the view model.
 */
package ru.calvovel.search.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.search.ui.compose.CenteredHintSearchField

/**
 * Implementing the composable function type lets an instance be passed wherever a composable
 * content lambda is expected.
 */
class SearchQueryInputContent(private val fragment: FilterableSearchFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val viewModel: FilterableSearchViewModel = fragment.viewModel
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        val searchEventsFlow = fragment.viewModel.eventsForCompose
        // One requester survives recompositions, so the effect and the field share it.
        val searchFieldFocusRequester = remember { FocusRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current

        // The block is rebuilt when the fragment, flow or keyboard controller changes; the
        // requester needs no key because it never changes.
        val setupQueryInputEffect: suspend CoroutineScope.() -> Unit = remember(fragment, searchEventsFlow, keyboardController) {
            FilterableSearchFragmentSetupQueryInputClosure1x1x1x1x1(searchFieldFocusRequester, keyboardController, searchEventsFlow, fragment)
        }

        // Keyed only on the flow: a rebuilt block alone does not restart an effect that is already
        // running.
        LaunchedEffect(searchEventsFlow, block = setupQueryInputEffect)

        // The dashboard shows no input, so the search field must not keep focus there
        if (uiState.value.content is MainSearchContent.Dashboard) LocalFocusManager.current.clearFocus()

        // Typing asks the view model for suggestions and sending the query loads results.
        CenteredHintSearchField(
            value = uiState.value.query,
            onValueChange = fragment.viewModel::loadSuggestionsForAQuery,
            // Only gaining focus is forwarded; losing focus does nothing.
            onFocusChanged = { if (it) fragment.viewModel.onInputFocusGained() },
            onSearch = { fragment.viewModel.loadDataForAQuery() },
            focusRequester = searchFieldFocusRequester,
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp)
        )
    }
}
