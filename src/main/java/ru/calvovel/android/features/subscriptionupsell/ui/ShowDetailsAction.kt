/*
 * Works as a details click handler: it logs the click and then launches a coroutine built from the
 * sheet state and view model.
 */
package ru.calvovel.android.features.subscriptionupsell.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.analytic.SourceInternal

class ShowDetailsAction(
    val sheetState: BottomSheetScaffoldState?,
    val viewModel: SubscriptionUpsellViewModel,
    val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // With no sheet state, nothing happens, not even analytics.
        if (sheetState == null) return
        // An already expanded sheet ignores the click, so no duplicate details event is logged.
        if (sheetState.bottomSheetState.currentValue == SheetValue.Expanded) return

        viewModel.trackAnalyticsEvent(
            eventName = "click_subscription_promo_popup_details",
            params = mapOf(
                "source_internal" to SourceInternal.SubscriptionUpsell.nameParam
            )
        )
        scope.launch(block = SubscriptionUpsellScreenCreateCallbacksClosure3x1(sheetState, viewModel))
    }
}
