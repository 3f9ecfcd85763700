/*
 * Hosts the feature screen: it loads the feature's Koin module while composed, gets a view model
 * built from the arguments, and draws a loading or data layout from the view model's state flow.
 * Purchase clicks only set local flags, and an effect keyed on those flags then calls the matching
 * view model method. Navigation actions from the view model are collected while the navigator
 * stays the same, and system back is intercepted until a purchase is clicked.
 */
package ru.calvovel.android.features.brivito.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.Flow
import org.koin.compose.getKoin
import org.koin.compose.module.CompositionKoinModuleLoader
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.subscription.BriviToArgs
import ru.calvovel.android.features.brivito.di.briviToModule

@Composable
fun BriviToScreen(
    args: BriviToArgs,
    composeFeatureNavigator: ComposeFeatureNavigator,
) {

    // Loads the feature module for as long as this screen stays in the composition
    val koin = getKoin()
    // With no keys, this runs once each time the screen enters the composition, so recompositions
    // do not load the module again.
    remember {
        CompositionKoinModuleLoader(listOf(briviToModule), koin, true, true)
    }
    val viewModel = koinViewModel<BriviToViewModel>(
        parameters = { parametersOf(args) }
    )

    val uiState by viewModel.uiStateFlow.collectAsState()
    val didClickBuyPpd = remember { mutableStateOf(false) }
    val didClickBuyWithSubscription = remember { mutableStateOf(false) }

    // Keyed on the view model so the same callback lambdas survive recomposition; the purchase
    // callbacks only flip flags rather than calling the view model directly.
    val callbacks = remember(viewModel) {
        BriviToCallbacks(
            onBackClick = viewModel::onBackClick,
            onPurchaseWithSubscriptionClick = { didClickBuyWithSubscription.value = true },
            onPurchaseBookClick = { didClickBuyPpd.value = true },
            onDontShowAgainChecked = viewModel::onDontShowAgainChecked
        )
    }

    when (val state = uiState) {
        is BriviToUiState.Loading -> {
            BriviToLoadingLayout()
        }

        is BriviToUiState.Data -> {
            BriviToDataLayout(
                data = state,
                callbacks = callbacks
            )
        }
    }

    HandleNavigationActionEffect(
        navigationActionFlow = viewModel.navigationFlow,
        composeFeatureNavigator = composeFeatureNavigator,
    )
    // Once either purchase flag is true, the handler is disabled, so system back is no longer
    // routed to the view model.
    val shouldHandleSystemBack = !(didClickBuyPpd.value || didClickBuyWithSubscription.value)
    BackHandler(
        enabled = shouldHandleSystemBack,
    ){
        if (shouldHandleSystemBack) {
            callbacks.onBackClick()
        }else{
            composeFeatureNavigator.popBackStackOrClose()
        }
    }

    // Restarts whenever either flag changes; if both are true, only the book purchase is sent.
    LaunchedEffect(didClickBuyPpd.value, didClickBuyWithSubscription.value){
        if (didClickBuyPpd.value) {
            viewModel.onPurchaseBookClick()
        } else if (didClickBuyWithSubscription.value) {
            viewModel.onPurchaseWithSubscriptionClick()
        }
    }

}

@Composable
private fun HandleNavigationActionEffect(
    navigationActionFlow: Flow<BriviToNavigationAction>,
    composeFeatureNavigator: ComposeFeatureNavigator
) {
   // Collection restarts if a different navigator is passed and is cancelled when the screen
   // leaves the composition.
   LaunchedEffect(composeFeatureNavigator){
       navigationActionFlow
           .collect(CloseScreenCollector(composeFeatureNavigator))
   }
}
