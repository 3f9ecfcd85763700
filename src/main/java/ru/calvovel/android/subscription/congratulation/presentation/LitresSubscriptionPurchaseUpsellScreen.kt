/*
 * Hosts a screen whose view model, created through Koin from the upsell arguments, drives what is
 * drawn through an observed UI state. Data shows a list of content blocks, Loading shows a
 * centered spinner, and Error shows an error view whose action calls load again. A transparent top
 * bar sits over every branch, and back or close both leave the screen. Separately from the UI
 * state, the screen sends a purchase result to its host fragment once for each purchase item type
 * id.
 */
package ru.calvovel.android.subscription.congratulation.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.ui.compose.LitresSnackbarHost
import ru.calvovel.android.core.models.subscription.LitresSubscriptionUpsellArgs
import ru.calvovel.android.design.compose.components.CommonErrorState
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ContentBlockLazyColumn
import ru.calvovel.android.subscription.congratulation.LitresSubscriptionPurchaseUpsellUiState
import ru.calvovel.android.subscription.congratulation.LitresSubscriptionPurchaseUpsellViewModel
import kotlinx.collections.immutable.PersistentList

@Composable
fun LitresSubscriptionPurchaseUpsellScreen(
    args: LitresSubscriptionUpsellArgs,
    composeNavigator: ComposeFeatureNavigator
) {
    // Koin passes args only when the view model is first created for this owner; later
    // recompositions get the same instance, so new args values do not reach it.
    val viewModel: LitresSubscriptionPurchaseUpsellViewModel = koinViewModel(
        parameters = { parametersOf(args) }
    )
    // Collection pauses while the lifecycle is below STARTED and resumes afterwards, so state
    // changes made in the background appear on return.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    Box(
        modifier = Modifier.background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        // In the Data branch, the visibility modifier is attached to the list itself.
        // sendVitrinaViewEvent runs each time the list turns visible, so it can fire more than
        // once per screen.
        when (val data = uiState.value) {
            is LitresSubscriptionPurchaseUpsellUiState.Data ->
                LitresSubscriptionPurchaseUpsellLayout(
                    Modifier.onVisibilityChanged { isVisible -> if (isVisible) viewModel.sendVitrinaViewEvent() },
                    data.blocks,
                    data.homeTab
                )

            // Loading is matched as a single value rather than by type, while Data and Error carry
            // fields read here.
            LitresSubscriptionPurchaseUpsellUiState.Loading -> LitresSubscriptionPurchaseUpsellShimmerLayout()
            is LitresSubscriptionPurchaseUpsellUiState.Error ->
                CommonErrorState(
                    modifier = Modifier.fillMaxSize(),
                    errorType = data.errorType,
                    function = { viewModel.load() }
                )
        }

        // Declared after the content inside the same Box, so the bar is drawn over the list, error
        // or spinner. Its transparent container lets the content show through.
        // Back and close both leave the screen.
        LitresTopAppBar(
            Modifier.align(Alignment.TopCenter),
            onNavigationClick = { composeNavigator.popBackStackOrClose() },
            onCloseClick = { composeNavigator.popBackStackOrClose() },
            containerColor = Color.Transparent
        )
    }

    // Report the completed purchase back to the host fragment
    LaunchedEffect(args.purchaseItemTypeId) {
        // The listener must register under the same request key string to receive this bundle. The
        // bundle holds a true flag and the campaign id taken from args.
        composeNavigator.hostFragment.setFragmentResult(
            "PURCHASE_SUBSCRIPTION_FRAGMENT_RESULT_KEY", bundleOf(
                "SubscriptionFragment.PURCHASE_SUBSCRIPTION_CREDIT_CARD" to true,
                "PURCHASE_SUBSCRIPTION_FRAGMENT_RESULT_ARG_KEY_CAMPAIGN_ID" to args.purchaseItemTypeId
            )
        )
    }
}

/**
 * The caller's modifier goes only on the list, not on the outer Box, so visibility callbacks
 * follow the list.
 */
@Composable
fun LitresSubscriptionPurchaseUpsellLayout(
    modifier: Modifier,
    blocks: PersistentList<ContentBlock>,
    homeTab: HomeTab
) {
    // Remembered so the list and the snackbar host keep sharing one state across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The extra 32 dp at the bottom lets the last block scroll above the screen edge.
        ContentBlockLazyColumn(
            modifier = modifier.fillMaxSize(),
            list = blocks,
            homeTab = homeTab,
            contentPadding = PaddingValues(bottom = 32.dp),
            snackbarHostState = snackbarHostState
        )
        // Declared after the list, so snackbars draw on top of it, 16 dp above the bottom.
        LitresSnackbarHost(
            snackbarHostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(bottom = 16.dp)
        )
    }
}

/**
 * Despite its name, this shows only a medium spinner centered on a full-screen Box.
 */
@Composable
fun LitresSubscriptionPurchaseUpsellShimmerLayout() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LitresSpinner(
            modifier = Modifier.align(Alignment.Center),
            size = SpinnerSize.M
        )
    }
}
