/*
 * Hosts the hard update screen: it gets the view model from Koin, draws the layout only while the
 * state is Content, turns one-off UI actions into navigation, and sends system back presses to the
 * view model.
 */
package ru.calvovel.android.softhardupdate.presentation.hard

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

import kotlinx.coroutines.flow.SharedFlow

import org.koin.compose.viewmodel.koinViewModel

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

@Composable
internal fun HardUpdateScreen(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    val viewModel = koinViewModel<HardUpdateViewModel>()
    val uiState by viewModel.uiStateFlow.collectAsState()
    // Remembered so the callback keeps its identity across recompositions unless the view model or
    // navigator changes.
    val callback = remember(viewModel, composeFeatureNavigator) {
        HardUpdateCallback(
            onActionClick = viewModel::onActionClick,
        )
    }
    // Any state other than Content draws nothing, while the action observer and back handler below
    // stay active.
    when (val state = uiState) {
        is HardUpdateUiState.Content -> {
            HardUpdateLayout(
                callback = callback,
                uiState = state,
            )
        }
        else -> {}
    }
    ObserveUiAction(viewModel.uiActionFlow, composeFeatureNavigator)
    BackHandler(onBack = viewModel::onBackButtonClick)
}

@Composable
private fun ObserveUiAction(
    flow: SharedFlow<HardUpdateUiAction>,
    navigator: ComposeFeatureNavigator,
) {
    // Keyed on navigator: a new navigator cancels the old collection and starts a new one, and
    // leaving composition stops it.
    LaunchedEffect(navigator) {
        flow.collect(UiActionCollector(navigator))
    }
}
