/*
 * Runs the offer list screen. It gets a view model built from the args and collects its UI state
 * flow into Compose state. From that state it derives three values: the list state, the popup
 * state and the selected offer. Callbacks send user actions to the view model. A launched effect
 * passes the view model's navigation actions to the navigator, and ads stay hidden while the
 * screen is in composition.
 */
package ru.calvovel.android.dravazo.presentation.compose

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.dravazo.presentation.DravaZoListState
import ru.calvovel.android.dravazo.presentation.DravaZoListViewModel
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.dravazo.presentation.NavigationAction
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.ui.AdsReadFreeController
import ru.calvovel.android.core.models.dravazo.DravaZoListArgs
import ru.calvovel.android.design.compose.theme.LitresTheme

@Composable
fun DravaZoListScreen(
    args: DravaZoListArgs,
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // Koin passes the args to the view model's constructor as parameters, and only when it creates
    // a new instance for the current owner.
    val viewModel =
        koinViewModel<DravaZoListViewModel>(parameters = { parametersOf(args) })

    // Without an initial value this overload needs a StateFlow, so the first composition already
    // sees its current value.
    val uiState: State<DravaZoListState> =
        viewModel.uiStateFlow.collectAsState()

    // This is remembered without keys, so it is built once. It recomputes only when the states it
    // reads change, and readers recompose only when the result differs.
    val stateSupplier = remember {
        derivedStateOf(DravaZoStateSupplier(uiState, 0))
    }

    val popupStateSupplier = remember {
        derivedStateOf(DravaZoPopupStateSupplier(uiState, 0))
    }

    // Keyed on the view model, so the method references never point at an instance that has been
    // replaced.
    val callbacks = remember(viewModel) {
        DravaZoListCallbacks(
            onNavBackClick = viewModel::closeScreen,
            onBuyButtonClick = viewModel::onBuyButtonClick,
            onOfferSelected = viewModel::onItemSelected,
            onMoreInfoClick = viewModel::onMoreInfoClick,
            onDismissDialog = viewModel::onDismissTakeByBelverexDialog,
            onConfirmDialog = viewModel::onConfirmTakeByBelverex,
        )
    }

    LitresTheme {
        // The list layout once offers are loaded, the loading layout while there are none.
        val dravaZoListUiState = stateSupplier.value as DravaZoListUiState?
        if (dravaZoListUiState != null) {
            // Remembered inside this branch, so it is dropped when the state turns null and built
            // again when offers return.
            val selectedOfferState = remember {
                derivedStateOf(DravaZoListValueSupplier(uiState, 0))
            }
            // Generic types are erased, so these casts check only that the objects are State
            // instances.
            @Suppress("UNCHECKED_CAST")
            DravaZoListLayout(
                dravaZoListUiState,
                selectedOfferState as State<DravaZoItem>,
                popupStateSupplier as State<DravaZoPopupState>,
                callbacks
            )
        } else {
            DravaZoListLoadingLayout(callbacks.onNavBackClick)
        }
    }

    HandleNavigationActionEffect(
        navigationActionFlow = viewModel.navigationFlow,
        composeNavigator = composeFeatureNavigator
    )

    HandleReadFreeAdsVisibility()
}

@Composable
@Stable
private fun HandleNavigationActionEffect(
    navigationActionFlow: Flow<NavigationAction>,
    composeNavigator: ComposeFeatureNavigator,
) {
    // Keyed on the navigator only. Collection restarts when a different navigator arrives and is
    // cancelled when the screen leaves composition.
    LaunchedEffect(composeNavigator) {
        navigationActionFlow.collect(NavigationActionCollector(composeNavigator))
    }
}

@Composable
private fun HandleReadFreeAdsVisibility() {
    // The safe cast gives null for an activity that is not an AdsReadFreeController, and then both
    // steps of the effect do nothing.
    val activity = LocalActivity.current as? AdsReadFreeController

    // Ads are hidden while the screen is shown and restored once it leaves composition
    DisposableEffect(activity) {
        activity?.setAdsVisibility(false)
        // The result keeps this same activity, so when the key changes, the old activity gets its
        // ads back before the new one hides them.
        DravaZoListScreenHandleReadFreeAdsVisibilityLambdaInlinedOnDisposeClosure0x0x1(activity)
    }
}
