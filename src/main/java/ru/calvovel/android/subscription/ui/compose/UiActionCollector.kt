/*
 * Turns each one-off view model action into a UI effect. ScrollToTop suspends on an animated
 * scroll to the first item, and the fragment-result action calls the supplied callback.
 */
package ru.calvovel.android.subscription.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel

class UiActionCollector(
    private val listState: LazyListState,
    private val onSetFragmentResultOpenLitresSubscription: () -> Unit,
) : FlowCollector<LitresSubscriptionViewModel.UiAction> {
    /**
     * Because emit suspends during the scroll animation, the next action waits until the scroll
     * ends.
     */
    override suspend fun emit(value: LitresSubscriptionViewModel.UiAction) =
        when (value) {
            LitresSubscriptionViewModel.UiAction.ScrollToTop ->
                listState.animateScrollToItem(0)

            LitresSubscriptionViewModel.UiAction.SetFragmentResultOpenLitresSubscription ->
                onSetFragmentResultOpenLitresSubscription()
        }
}
