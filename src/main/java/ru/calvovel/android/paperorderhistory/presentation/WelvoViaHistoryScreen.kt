/*
 * Builds the order history screen from a Koin-provided view model. State flows from the view
 * model's uiState into WelvoViaHistoryLayout, which draws one body per state variant. User events
 * flow back through a callbacks object made of view model method references. One-off actions from
 * uiAction go to a UiActionCollector, which is given the navigator, a coroutine scope, the
 * Scaffold's snackbar state and an error message. A fragment result listener on the host fragment
 * sends details-screen results back to the view model, and getOrdersList returns a fixed list of
 * five orders.
 */
package ru.calvovel.android.paperorderhistory.presentation

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import org.koin.compose.module.rememberKoinModules
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.displayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.snackbar.LitresSwipeSnackbarState
import ru.calvovel.android.paper.R
import ru.calvovel.android.paperorderhistory.di.welvoViaHistoryModule
import ru.calvovel.android.paperorderhistory.presentation.ui.ContentLayout
import ru.calvovel.android.paperorderhistory.presentation.ui.EmptyLayout
import ru.calvovel.android.paperorderhistory.presentation.ui.ErrorLayout
import ru.calvovel.android.paperorderhistory.presentation.ui.LoadingLayout
import ru.calvovel.android.paperorderhistory.presentation.ui.NotAuthorizedLayout

@Composable
fun WelvoViaHistoryScreen(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // With unloadOnForgotten set, Koin loads the module when this composable enters composition
    // and unloads it when it is forgotten. It has to run before koinViewModel so the view model
    // definition can be found.
    rememberKoinModules(unloadOnForgotten = true) { listOf(welvoViaHistoryModule) }
    val viewModel: WelvoViaHistoryViewModel = koinViewModel()
    // Collection pauses while the lifecycle is below STARTED, so state is not collected while the
    // screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Keying remember on the view model keeps the same callbacks instance across recompositions.
    // Children that receive it are then not recomposed only because a new object was built. It is
    // rebuilt only if a different view model is supplied.
    val callbacks = remember(viewModel) {
        WelvoViaHistoryCallbacks(
            onBackButtonClicked = viewModel::onBackButtonClicked,
            onRetryClicked = viewModel::onRetryClicked,
            onGoToBooksButtonClicked = viewModel::onGoToBooksButtonClicked,
            onOrderItemClicked = viewModel::onOrderItemClicked,
            onLoadMore = viewModel::onLoadMore,
            onAuthButtonClicked = viewModel::onAuthButtonClicked
        )
    }

    // A single remembered host state is shared by the Scaffold's snackbar slot and ObserveActions.
    // Snackbars shown from the action collector therefore appear in this Scaffold and survive
    // recomposition.
    val snackbarHostState = remember {
        SnackbarHostState()
    }

    val coroutineScope = rememberCoroutineScope()
    val isTablet = LocalContext.current.displayBreakpoint == DisplayBreakpoint.TABLET_10
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Separated panels need both conditions. For example, a TABLET_10 device in portrait gives
    // false, and a phone in landscape also gives false.
    val isSeparatedPanelsMode = isTablet && isLandscape

    Scaffold(
        snackbarHost = {
            LoadingDataFailureSnackbar(
                isTablet = isTablet,
                state = snackbarHostState,
            )
        },
    ) { contentPadding ->
        WelvoViaHistoryLayout(
            state = uiState,
            callbacks = callbacks,
            isSeparatedPanelsMode = isSeparatedPanelsMode
        )
    }

    // System back goes to the same view model callback as the toolbar close button, so both exits
    // behave the same.
    BackHandler(onBack = callbacks.onBackButtonClicked)

    ObserveActions(
        viewModel.uiAction,
        composeFeatureNavigator,
        coroutineScope,
        snackbarHostState,
    )

    // The effect is keyed on the navigator and registers the listener on its host fragment. Each
    // result bundle delivered under this key is handed to the view model unchanged.
    LaunchedEffect(composeFeatureNavigator) {
        composeFeatureNavigator.hostFragment.setFragmentResultListener(
            "open_paper_order_details_result_key"
        ) { requestKey, bundle ->
            viewModel.onOpenWelvoViaDetails(bundle)
        }
    }
}

/**
 * On tablets the snackbar is capped at 360dp wide; otherwise it fills the width. In both cases 4dp
 * of horizontal padding is added after the width is chosen.
 */
@Composable
private fun LoadingDataFailureSnackbar(
    isTablet: Boolean,
    state: SnackbarHostState
) {
    LitresSwipeSnackbarState(
        state = state,
        modifier = (if (isTablet) Modifier.widthIn(max = 360.dp) else Modifier.fillMaxWidth())
            .padding(horizontal = 4.dp),
        content = { snackbarData ->
            Snackbar(snackbarData = snackbarData)
        },
    )
}

/**
 * The error text is resolved here during composition because stringResource is composable and
 * cannot be called inside the coroutine. collect on a SharedFlow does not complete, so collection
 * lasts until this leaves composition or the navigator key changes and restarts it.
 */
@Composable
private fun ObserveActions(
    uiActionFlow: SharedFlow<WelvoViaHistoryUiAction>,
    composeFeatureNavigator: ComposeFeatureNavigator,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    val loadingDataFailureErrorMsg = stringResource(R.string.error_data_load)
    LaunchedEffect(composeFeatureNavigator) {
        uiActionFlow.collect(
            UiActionCollector(
                composeFeatureNavigator,
                scope,
                snackbarHostState,
                loadingDataFailureErrorMsg
            )
        )
    }
}

/**
 * The toolbar and the 8dp spacer are always drawn; only the part below them depends on the state
 * variant.
 */
@Composable
private fun WelvoViaHistoryLayout(
    state: WelvoViaHistoryUiState,
    callbacks: WelvoViaHistoryCallbacks,
    isSeparatedPanelsMode: Boolean
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The close action uses the same back callback as the system back handler.
        LitresTopAppBar(
            onCloseClick = callbacks.onBackButtonClicked,
            icon = null,
            title = { Text(stringResource(R.string.paper_order_history_toolbar_title)) },
            containerColor = MaterialTheme.colorScheme.background,
        )

        LitresSpacer(height = 8.dp)

        // Only the Content and Loading bodies receive the separated-panels flag. The other bodies
        // take just the callback they need, or the error type in the Error case.
        when (state) {
            is WelvoViaHistoryUiState.Content -> {
                ContentLayout(
                    items = state.items,
                    callbacks = callbacks,
                    isSeparatedPanelsMode = isSeparatedPanelsMode
                )
            }

            is WelvoViaHistoryUiState.Loading -> {
                LoadingLayout(isSeparatedPanelsMode)
            }

            is WelvoViaHistoryUiState.NotAuthorized -> {
                NotAuthorizedLayout(onAuthButtonClicked = callbacks.onAuthButtonClicked)
            }

            is WelvoViaHistoryUiState.Error -> {
                ErrorLayout(
                    errorType = state.type,
                    onRetryClick = callbacks.onRetryClicked
                )
            }

            is WelvoViaHistoryUiState.Empty -> {
                EmptyLayout(onGoToBooksButtonClicked = callbacks.onGoToBooksButtonClicked)
            }
        }
    }
}

/**
 * The five orders are numbered 1, 2, 3, 5 and 9, and each has a different status. When date is set
 * (DELIVERED, EXPIRING), totalPrice is null; the other three orders have a price and no date.
 */
fun getOrdersList(): List<WelvoViaHistoryUiState.Content.Item.Order> {
    return listOf(
        WelvoViaHistoryUiState.Content.Item.Order(
            number = 1,
            placeOrderDate = "03.02.2025",
            imageUrl = "https://cdn.bookshop.example/pub/c/cover_415/25440816.webp",
            title = "Ведьмак",
            author = "Анджей Сапковский",
            status = WelvoViaHistoryUiState.Content.Item.Order.Status.COMPLETED,
            totalPrice = "729 Р",
            date = null
        ),
        WelvoViaHistoryUiState.Content.Item.Order(
            number = 2,
            placeOrderDate = "03.02.2025",
            imageUrl = "https://cdn.bookshop.example/pub/c/cover_415/25440816.webp",
            title = "Тонкое искусство пофигизма. Большая книга о соцсетях",
            author = "Марк Мэнсон",
            status = WelvoViaHistoryUiState.Content.Item.Order.Status.CANCELLED,
            totalPrice = "1 419 Р",
            date = null
        ),
        WelvoViaHistoryUiState.Content.Item.Order(
            number = 3,
            placeOrderDate = "03.02.2025",
            imageUrl = "https://cdn.bookshop.example/pub/c/cover_415/25440816.webp",
            title = "Тонкое искусство пофигизма. ",
            author = "Марк Мэнсон",
            status = WelvoViaHistoryUiState.Content.Item.Order.Status.DELIVERED,
            totalPrice = null,
            date = "23 февраля"
        ),
        WelvoViaHistoryUiState.Content.Item.Order(
            number = 5,
            placeOrderDate = "03.02.2025",
            imageUrl = "https://cdn.bookshop.example/pub/c/cover_415/25440816.webp",
            title = "Тонкое искусство пофигизма. ",
            author = "Марк Мэнсон",
            status = WelvoViaHistoryUiState.Content.Item.Order.Status.CANCELLING,
            totalPrice = "1 419 Р",
            date = null
        ),
        WelvoViaHistoryUiState.Content.Item.Order(
            number = 9,
            placeOrderDate = "03.02.2025",
            imageUrl = "https://cdn.bookshop.example/pub/c/cover_415/25440816.webp",
            title = "Тонкое искусство пофигизма. ",
            author = "Марк Мэнсон",
            status = WelvoViaHistoryUiState.Content.Item.Order.Status.EXPIRING,
            totalPrice = null,
            date = "23 февраля"
        ),
    )
}
