/*
 * Hosts the shortened offer list flow. It gets the view model from Koin with the screen args,
 * shows the loading or the data layout depending on the model's UI state, and at the same time
 * collects the model's navigation actions into navigator calls.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.dravazo.presentation.ShortennedFlowNavigationAction
import ru.calvovel.android.dravazo.presentation.ShortennedFlowOfferListViewModel
import ru.calvovel.android.dravazo.presentation.ShortennedOfferListFlowUiState
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.dravazo.ShortennedFlowOfferListArgs

@Composable
fun ShortennedFlowOfferListScreen(
  args: ShortennedFlowOfferListArgs,
  composeFeatureNavigator: ComposeFeatureNavigator,
  model: ShortennedFlowOfferListViewModel = koinViewModel { parametersOf(args) },
) {
  // Each new value from uiStateFlow triggers recomposition.
  val state = model.uiStateFlow.collectAsState()
  // With no keys, remember builds the callbacks once. If a different model is passed later, they
  // still point to the first model.
  val callbacks = remember {
    ShortennedFlowOfferListCallbacks(
      onCloseClick = model::closeScreen,
      onButtonClick = model::onButtonClick,
      onBothPricesBlockButtonClick = model::onBothPricesBlockButtonClick
    )
  }
  // state.value is read again and cast in the branch, because a smart cast does not carry over to
  // a property getter.
  when (state.value) {
    is ShortennedOfferListFlowUiState.Data -> ShortennedFlowOfferListLayout(
      data = state.value as ShortennedOfferListFlowUiState.Data,
      callbacks = callbacks
    )
    is ShortennedOfferListFlowUiState.Loading -> ShortennedFlowLoadingLayout(
      onCloseClick = remember(model) { model::closeScreen }
    )
  }

  // Runs on every composition, whichever state is shown.
  HandleNavigationActionEffect(
    navigationActionFlow = model.navigationFlow,
    composeFeatureNavigator = composeFeatureNavigator
  )

}

@Composable
fun HandleNavigationActionEffect(
  navigationActionFlow: Flow<ShortennedFlowNavigationAction>,
  composeFeatureNavigator: ComposeFeatureNavigator,
) {
  // Keyed only on the navigator. Collection starts when the effect enters composition, restarts if
  // the navigator changes, and is cancelled when the effect leaves composition. A new flow passed
  // with the same navigator does not restart it.
  LaunchedEffect(key1 = composeFeatureNavigator) {
    // collect suspends for the life of the effect, handing each action to a collector bound to
    // this navigator.
    navigationActionFlow.collect(NavigationActionCollector(composeFeatureNavigator))
  }

}
