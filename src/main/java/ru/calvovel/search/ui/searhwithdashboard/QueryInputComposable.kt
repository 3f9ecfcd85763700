/*
 * Draws the search query field from the view model's UI state, collected with lifecycle awareness,
 * and sends text changes, focus gains and submit actions back to the view model. A launched effect
 * tied to the view model's compose event flow lets those events move focus to the field through a
 * remembered focus requester. While the content is the dashboard, focus is cleared on each
 * recomposition.
 */
package ru.calvovel.search.ui.searhwithdashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.calvovel.search.ui.compose.CenteredHintSearchField

internal class QueryInputComposable(
    private val fragment: FilterableSearchFragmentForAb
) {
    @Composable
    operator fun invoke() {
        val uiState by fragment.viewModel.uiState.collectAsStateWithLifecycle()

        // The dashboard is shown without an active search field
        if (uiState.content is MainSearchContent.Dashboard) {
            val focusManager = LocalFocusManager.current
            focusManager.clearFocus()
        }

        val paddings = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        // Remembered so the same requester survives recomposition, because a new instance each
        // time would not stay attached to the field.
        val focusRequester = remember { FocusRequester() }
        val eventsFlow = fragment.viewModel.eventsForCompose
        // Focus requests from the view model reach the field through its focus requester.
        LaunchedEffect(eventsFlow) {
            FilterableSearchFragmentForAbSetupQueryInputClosure1x1x1x1x1(focusRequester, eventsFlow, fragment)(this)
        }

        CenteredHintSearchField(
            uiState.query,
            fragment.viewModel::loadSuggestionsForAQuery,
            // Only gaining focus is forwarded; losing focus does nothing.
            { if (it) fragment.viewModel.onInputFocusGained() },
            { fragment.viewModel.loadDataForAQuery() },
            paddings,
            focusRequester
        )
    }
}
