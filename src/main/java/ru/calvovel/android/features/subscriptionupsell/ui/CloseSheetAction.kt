/*
 * Calling this object logs the upsell popup close click, tagged with its internal source, and then
 * launches a coroutine in the given scope. That coroutine is built from the sheet state, the
 * navigator and the animation flag.
 */
package ru.calvovel.android.features.subscriptionupsell.ui

import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.analytic.SourceInternal

class CloseSheetAction(
    val viewModel: SubscriptionUpsellViewModel,
    val animated: Boolean,
    val scope: CoroutineScope,
    val sheetState: BottomSheetScaffoldState,
    val navigator: ComposeFeatureNavigator
) : () -> Unit {
    override fun invoke() {
        // The event is tracked before launch, so it is sent even if the scope is already
        // cancelled.
        viewModel.trackAnalyticsEvent(
            eventName = "click_subscription_promo_popup_close",
            params = mapOf(
                "source_internal" to SourceInternal.SubscriptionUpsell.nameParam
            )
        )
        scope.launch(block = SubscriptionUpsellScreenCloseScreenClosure(sheetState, navigator, animated))
    }
}
