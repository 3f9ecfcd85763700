/*
 * Shows the sequence page by observing the view model's UI state and drawing one of three layouts
 * for data, error or loading. The view model comes from the given Koin scope, built with the route
 * argument and scope id. Every user action from any layout goes through one callbacks object,
 * which forwards it to the navigator or the view model.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.sequence.ui.layout.SequenceDataLayout
import ru.calvovel.android.sequence.ui.layout.SequenceErrorLayout
import ru.calvovel.android.sequence.ui.layout.SequenceLoadingLayout

@Composable
fun SequenceScreen(
    scope: Scope,
    scopeId: String,
    composeNavigator: ComposeFeatureNavigator,
    info: ComposeScreen.SequenceScreen,
    viewModel: BlurSequenceViewModel = koinViewModel(scope = scope) {
        // These parameters are passed to the view model's Koin definition in this order.
        parametersOf(info.arg, scopeId)
    }
) {
    val uiState = viewModel.sequenceUiState.collectAsState()

    // This is remembered without keys, so it keeps the navigator and view model references from
    // the first composition.
    val callbacks = remember {
        SequenceCallbacks(
            onBackClick = composeNavigator::popBackStackOrClose,
            onAppBarStateChanged = viewModel::setIsAppBarExpandedState,
            onAuthorClicked = viewModel::openAuthorPage,
            onGoToParentSequenceClick = viewModel::openParentSequence,
            onHowToBuySequenceClick = viewModel::openSaleSequenceBottomSheet,
            onReloadSequenceInfo = viewModel::reloadSequenceInfo
        )
    }

    // The when is exhaustive over the three states, so a new state type has to be handled here.
    when (val state = uiState.value) {
        is SequenceUiState.SequenceData -> SequenceDataLayout(
            data = state,
            callbacks = callbacks,
            sequenceId = scopeId
        )

        SequenceUiState.Error -> SequenceErrorLayout(callbacks)
        SequenceUiState.Loading -> SequenceLoadingLayout(callbacks)
    }
}
