/*
 * Renders the bonus score screen: it collects the view model's state flow, bundles the view
 * model's click handlers into one callback, and draws the layout in the theme with dark system
 * bars.
 */
package ru.calvovel.android.bonusannounce.presentation.score

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import ru.calvovel.android.commons.ui.compose.SetSystemBarsInDarkMode
import ru.calvovel.android.design.compose.theme.LitresTheme

@Composable
internal fun BonusScoreScreen(
    viewModel: BonusScoreViewModel,
    verticalScrollState: ScrollState,
) {
    val uiState = viewModel.uiStateFlow.collectAsState()
    // Keyed on viewModel, so recomposition reuses the same callback until the view model instance
    // changes.
    val callback = remember(viewModel) {
        with(viewModel) {
            BonusScoreCallback(::onFaqClick, ::onCloseClick, ::onActionButtonClick, ::onHomepageClick, ::onSupportClick)
        }
    }
    SetSystemBarsInDarkMode(true)
    LitresTheme {
        BonusScoreLayout(callback, verticalScrollState, uiState.value)
    }
}
