/*
 * Shows the purchase congratulation screen. It resolves the view model for the purchase item type,
 * then passes its lifecycle-aware state and click handlers to the layout. It also sends the view
 * model's navigation actions to the navigator. Once per item type, it posts a fragment result to
 * the host fragment carrying a credit-card flag and the campaign id.
 */
package ru.calvovel.android.subscription.congratulation.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.models.purchase.asCampaignId
import ru.calvovel.android.subscription.congratulation.PurchaseCongratulationState
import ru.calvovel.android.subscription.congratulation.PurchaseCongratulationViewModel

@Composable
internal fun PurchaseCongratulationScreen(
    purchaseItemType: PurchaseItemType,
    composeFeatureNavigator: ComposeFeatureNavigator,
    viewModel: PurchaseCongratulationViewModel = koinViewModel { parametersOf(purchaseItemType) }
) {
    // Collection pauses while the lifecycle is below started, and Initial is shown until the first
    // state arrives.
    val state by viewModel.uiState.collectAsStateWithLifecycle(
        initialValue = PurchaseCongratulationState.Initial
    )

    // This is remembered without keys, so the handlers stay bound to the first view model instance
    // given.
    val callbacks = remember {
        PurchaseCongratulationCallbacks(
            onSuccessClick = viewModel::onSuccessClick,
            onHowToUseClick = viewModel::onHowToUseClick,
            onCloseClick = viewModel::closeScreen
        )
    }

    PurchaseCongratulationLayout(
        callbacks = callbacks,
        state = state,
    )

    HandleNavigationActionEffect(viewModel.navigationFlow, composeFeatureNavigator)

    // Because this is keyed on the item type, the result is posted again only when the type
    // changes, not on each recomposition.
    LaunchedEffect(purchaseItemType) {
        val data = bundleOf(
            "SubscriptionFragment.PURCHASE_SUBSCRIPTION_CREDIT_CARD" to true,
            "PURCHASE_SUBSCRIPTION_FRAGMENT_RESULT_ARG_KEY_CAMPAIGN_ID" to purchaseItemType.asCampaignId()
        )
        composeFeatureNavigator.hostFragment.setFragmentResult(
            "PURCHASE_SUBSCRIPTION_FRAGMENT_RESULT_KEY",
            data
        )
    }
}

/**
 * Обработчик событий от ViewModel
 */
@Composable
private fun HandleNavigationActionEffect(
    navigationActionFlow: Flow<PurchaseCongratulationViewModel.NavigationAction>,
    composeNavigator: ComposeFeatureNavigator
) {
    // Collection restarts only for a different flow instance and is cancelled when this effect
    // leaves composition.
    LaunchedEffect(navigationActionFlow) {
        navigationActionFlow.collect(NavigationActionCollector(composeNavigator))
    }
}
