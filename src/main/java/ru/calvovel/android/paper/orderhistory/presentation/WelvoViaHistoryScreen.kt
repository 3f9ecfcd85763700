/*
 * Renders the order history screen. It loads a scoped Koin module, gets the view model from it,
 * and shows the view model's state flow as one of five layouts inside a Scaffold. User input goes
 * back through a single remembered callbacks object whose members are bound to view model methods,
 * and the action collector receives that same object. One-shot actions from the view model's
 * action flow are collected while the screen stays composed, and the collector also gets the
 * snackbar state and a coroutine scope. Any fragment result posted under the order details result
 * key triggers a refresh.
 */
package ru.calvovel.android.paper.orderhistory.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.koin.compose.getKoin
import org.koin.compose.module.CompositionKoinModuleLoader
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.isLandscape
import ru.calvovel.android.commons.extensions.isTablet10
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.snackbar.LitresSwipeSnackbarState
import ru.calvovel.android.paper.R
import ru.calvovel.android.paper.orderhistory.di.welvoViaHistoryModule
import ru.calvovel.android.paper.orderhistory.presentation.ui.ContentLayout
import ru.calvovel.android.paper.orderhistory.presentation.ui.EmptyLayout
import ru.calvovel.android.paper.orderhistory.presentation.ui.ErrorLayout
import ru.calvovel.android.paper.orderhistory.presentation.ui.LoadingLayout
import ru.calvovel.android.paper.orderhistory.presentation.ui.NotAuthorizedLayout

@Composable
internal fun WelvoViaHistoryScreen(composeFeatureNavigator: ComposeFeatureNavigator) {
    // Keeps the feature's Koin module loaded while this composition is alive
    val koin = getKoin()
    remember {
        CompositionKoinModuleLoader(listOf(welvoViaHistoryModule), koin, true, false)
    }

    // Comes after the loader above so that the module registered there is in place when Koin
    // resolves the view model.
    val viewModel = koinViewModel<WelvoViaHistoryViewModel>()
    // Collection is lifecycle-aware, so the state only updates while the host lifecycle is at
    // least STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on the view model, so the bound method references are rebuilt only when a new instance
    // arrives. The layout, the back handler and the action collector all use this one object.
    // onDetailsOrdersLoading is wired to onLoadMore.
    val callbacks = remember(viewModel) {
        WelvoViaHistoryCallbacks(
            onBackButtonClicked = viewModel::onBackButtonClicked,
            onRetryClicked = viewModel::onRetryClicked,
            onGoToBooksButtonClicked = viewModel::onGoToBooksButtonClicked,
            onOrderItemClicked = viewModel::onOrderItemClicked,
            onDetailsOrdersLoading = viewModel::onLoadMore,
            onAuthButtonClicked = viewModel::onAuthButtonClicked,
            onContentFirstVisible = viewModel::onContentFirstVisible,
            onUiActionConsumed = viewModel::onUiActionConsumed
        )
    }

    // Both survive recomposition and are shared between the snackbar host and the action
    // collector, which shows messages through them.
    val snackbarState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    val isTablet10 = context.isTablet10()
    val isLandscape = context.isLandscape()
    // Both flags must hold. On a 10-inch tablet in portrait, isTablet10 is true and isLandscape is
    // false, so isTabletLandscape is false. The loading and content layouts then get false, while
    // the snackbar still receives isTablet10 = true.
    val isTabletLandscape = isTablet10 && isLandscape

    // The content lambda discards its padding parameter, so the inset exclusion below adds no
    // padding to the layout itself.
    Scaffold(
        snackbarHost = { LoadingDataFailureSnackbar(isTabletLandscape, isTablet10, snackbarState) },
        contentWindowInsets = ScaffoldDefaults
            .contentWindowInsets
            .exclude(WindowInsets.navigationBars),
        content = { _ ->
            WelvoViaHistoryLayout(
                state = uiState.value,
                callbacks = callbacks,
                isTabletLandscape = isTabletLandscape
            )
        }
    )

    // Sends system back to the same view model handler as the top bar's navigation click.
    BackHandler(onBack = callbacks.onBackButtonClicked)

    ObserveActions(
        uiActionFlow = viewModel.uiAction,
        callbacks = callbacks,
        composeFeatureNavigator = composeFeatureNavigator,
        scope = scope,
        snackbarHostState = snackbarState
    )

    // The listener ignores the key and bundle, so any result posted under this key refreshes the
    // list. FragmentManager keeps one listener per key, so when the effect restarts with a new
    // navigator, the new listener replaces the old one instead of adding a second.
    LaunchedEffect(composeFeatureNavigator) {
        composeFeatureNavigator.hostFragment.setFragmentResultListener(
            "open_paper_order_details_result_key"
        ) { _, _ ->
            viewModel.onRefresh()
        }
    }
}

/**
 * Hosts snackbars across the full width and draws each one through PagerIndicatorRecomposer. That
 * composable takes isTablet10 before isTabletLandscape, the reverse of this function's parameter
 * order.
 */
@Composable
private fun LoadingDataFailureSnackbar(
    isTabletLandscape: Boolean,
    isTablet10: Boolean,
    snackbarState: SnackbarHostState
) {
    LitresSwipeSnackbarState(
        state = snackbarState,
        modifier = Modifier.fillMaxWidth(),
        content = { data ->
            PagerIndicatorRecomposer(data, isTablet10, isTabletLandscape)
        }
    )
}

@Composable
private fun ObserveActions(
    uiActionFlow: Flow<WelvoViaHistoryUiAction>,
    callbacks: WelvoViaHistoryCallbacks,
    composeFeatureNavigator: ComposeFeatureNavigator,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    // Resolved here because stringResource is composable and cannot be called inside the effect's
    // coroutine. The message is captured when the effect starts.
    val loadingDataFailureErrorMsg = stringResource(id = R.string.error_data_load)
    // collect suspends until the effect is cancelled, which happens when the screen leaves
    // composition or the navigator changes. UiActionCollector serves as the flow collector and
    // receives each emitted action, together with the navigator, scope, callbacks, snackbar state
    // and message.
    LaunchedEffect(composeFeatureNavigator) {
        uiActionFlow.collect(
            UiActionCollector(
                composeFeatureNavigator,
                scope,
                callbacks,
                snackbarHostState,
                loadingDataFailureErrorMsg
            )
        )
    }
}

/**
 * Stacks a top bar with an empty title and an 8 dp gap above exactly one state-specific layout.
 */
@Composable
private fun WelvoViaHistoryLayout(
    state: WelvoViaHistoryUiState,
    callbacks: WelvoViaHistoryCallbacks,
    isTabletLandscape: Boolean
) {
    // The Column and the top bar use the same theme background, so the bar does not stand out from
    // the content.
    val background = MaterialTheme.colorScheme.background
    Column(
        modifier = Modifier
            .background(color = background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LitresTopAppBar(
            onClick = callbacks.onBackButtonClicked,
            actions = null,
            title = { },
            color = background,
        )

        LitresSpacer(
            verticalSpacing = 8.dp
        )

        // Each state picks its own layout. Loading receives isTabletLandscape as its isTablet
        // flag, so a tablet in portrait gets false, just as a phone does.
        when (state) {
            is WelvoViaHistoryUiState.Content -> ContentLayout(
                items = state.items,
                callbacks = callbacks,
                isTabletLandscape = isTabletLandscape
            )

            is WelvoViaHistoryUiState.Error -> ErrorLayout(
                type = state.type,
                onRetryClick = callbacks.onRetryClicked
            )

            is WelvoViaHistoryUiState.Loading -> LoadingLayout(
                isTablet = isTabletLandscape
            )

            is WelvoViaHistoryUiState.Empty -> EmptyLayout(
                onGoToBooksButtonClicked = callbacks.onGoToBooksButtonClicked
            )

            is WelvoViaHistoryUiState.NotAuthorized -> NotAuthorizedLayout(
                onAuthButtonClicked = callbacks.onAuthButtonClicked
            )
        }
    }
}

/**
 * Returns a fixed sample list of five orders, one each for COMPLETED, CANCELLED, DELIVERED,
 * CANCELLING and EXPIRING. The ids are 1, 2, 3, 5 and 9, and all five share one cover. Only the
 * DELIVERED and EXPIRING entries have a delivery date, and those same two have a null price, so
 * both nullable fields appear in both their set and null forms.
 */
fun getOrdersList() = listOf(
    WelvoViaHistoryUiState.Content.Item.Order(
        id = 1,
        coverUrl = "https://cdn.bookstore.example/pub/c/cover_415/25440816.webp",
        orderedDate = "03.02.2025",
        status = WelvoViaHistoryUiState.Content.Item.Order.Status.COMPLETED,
        deliveryDate = null,
        author = "Анджей Сапковский",
        title = "Ведьмак",
        price = "729 Р",
    ),
    WelvoViaHistoryUiState.Content.Item.Order(
        id = 2,
        coverUrl = "https://cdn.bookstore.example/pub/c/cover_415/25440816.webp",
        orderedDate = "03.02.2025",
        status = WelvoViaHistoryUiState.Content.Item.Order.Status.CANCELLED,
        deliveryDate = null,
        author = "Марк Мэнсон",
        title = "Тонкое искусство пофигизма. Большая книга о соцсетях",
        price = "1 419 Р",
    ),
    WelvoViaHistoryUiState.Content.Item.Order(
        id = 3,
        coverUrl = "https://cdn.bookstore.example/pub/c/cover_415/25440816.webp",
        orderedDate = "03.02.2025",
        status = WelvoViaHistoryUiState.Content.Item.Order.Status.DELIVERED,
        deliveryDate = "23 февраля",
        author = "Марк Мэнсон",
        title = "Тонкое искусство пофигизма. ",
        price = null,
    ),
    WelvoViaHistoryUiState.Content.Item.Order(
        id = 5,
        coverUrl = "https://cdn.bookstore.example/pub/c/cover_415/25440816.webp",
        orderedDate = "03.02.2025",
        status = WelvoViaHistoryUiState.Content.Item.Order.Status.CANCELLING,
        deliveryDate = null,
        author = "Марк Мэнсон",
        title = "Тонкое искусство пофигизма. ",
        price = "1 419 Р",
    ),
    WelvoViaHistoryUiState.Content.Item.Order(
        id = 9,
        coverUrl = "https://cdn.bookstore.example/pub/c/cover_415/25440816.webp",
        orderedDate = "03.02.2025",
        status = WelvoViaHistoryUiState.Content.Item.Order.Status.EXPIRING,
        deliveryDate = "23 февраля",
        author = "Марк Мэнсон",
        title = "Тонкое искусство пофигизма. ",
        price = null,
    )
)
