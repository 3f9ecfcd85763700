/*
 * Shows the soft update screen with its view model from Koin. Only the Content state draws the
 * layout, while None draws nothing. The close button and the system back button both call
 * onCloseClick. One-shot actions from uiActionFlow go to UiActionCollector, which turns them into
 * navigation.
 */
package ru.calvovel.android.softhardupdate.presentation.soft

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.SharedFlow
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

@Composable
fun SoftUpdateScreen(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    val viewModel = koinViewModel<SoftUpdateViewModel>()

    val uiState by viewModel.uiStateFlow.collectAsState()

    // The callback is remembered, so the layout gets the same object on each recomposition until
    // the view model or the navigator changes.
    val callback = remember(viewModel, composeFeatureNavigator) {
        SoftUpdateCallback(
            onCloseClick = viewModel::onCloseClick,
            onActionClick = viewModel::onActionClick,
        )
    }

    (uiState as? SoftUpdateUiState.Content)?.let { state ->
        SoftUpdateLayout(
            callback = callback,
            uiState = state,
        )
    }

    ObserveUiAction(
        uiActionFlow = viewModel.uiActionFlow,
        composeFeatureNavigator = composeFeatureNavigator,
    )

    BackHandler(onBack = viewModel::onCloseClick)
}

@Composable
private fun ObserveUiAction(
    uiActionFlow: SharedFlow<SoftUpdateUiAction>,
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // The effect is keyed on the navigator, so a new navigator cancels the running collection and
    // starts again with a new collector.
    LaunchedEffect(composeFeatureNavigator) {
        uiActionFlow.collect(UiActionCollector(composeFeatureNavigator))
    }
}
