/*
 * Renders the subscription landing screen by connecting a view model to a stateless layout. Item
 * state and a search block state go down to the layout for drawing. One-off actions from the view
 * model come back through UiActionCollector, which shares the list state with the layout.
 */
package ru.calvovel.android.subscription.ui.compose

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionSearchBlockState
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionSearchCallback

@Composable
internal fun LitresSubscriptionLandingScreen(
    viewModel: LitresSubscriptionViewModel,
    onSetFragmentResultOpenLitresSubscription: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Collection pauses while the lifecycle is below STARTED, so the layout keeps the last value
    // it received.
    val state by viewModel.subscriptionItems.collectAsStateWithLifecycle()
    // The same list state goes to the layout and to the collector, so ScrollToTop moves the list
    // the user sees.
    val listState = rememberLazyListState()

    // Keyed on the view model, so the same reference is kept across recompositions.
    val onAction = remember(viewModel) { viewModel::onAction }

    // Built once per view model, and each callback forwards a search event straight to it.
    val searchState = remember(viewModel) {
        val callback = SubscriptionSearchCallback(
            onQueryChanged = viewModel::onSearchQueryChanged,
            onQueryCleared = viewModel::onSearchQueryCleared,
            onFieldFocused = viewModel::onSearchFieldFocused,
            onKeyboardClosed = viewModel::onSearchKeyboardClosed,
            onSearchClick = viewModel::onSearchClick,
        )

        SubscriptionSearchBlockState(
            fieldState = viewModel.searchFieldState,
            callback = callback,
        )
    }

    LitresSubscriptionLandingLayout(
        state = state,
        searchState = searchState,
        onAction = onAction,
        modifier = modifier,
        listState = listState,
    )

    val lifecycle = LocalLifecycleOwner.current
    // Actions are collected only while the lifecycle is at least STARTED, and collection restarts
    // when the view model or lifecycle owner changes.
    LaunchedEffect(viewModel, lifecycle) {
        viewModel.getUiActionFlow()
            .flowWithLifecycle(lifecycle.lifecycle, Lifecycle.State.STARTED)
            .collect(
                UiActionCollector(
                    listState = listState,
                    onSetFragmentResultOpenLitresSubscription = onSetFragmentResultOpenLitresSubscription
                )
            )
    }
}
