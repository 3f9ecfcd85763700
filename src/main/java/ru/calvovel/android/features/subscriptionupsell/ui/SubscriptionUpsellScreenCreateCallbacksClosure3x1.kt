/*
 * Suspending action that fully expands the sheet and then logs a details-view event tagged with
 * the upsell source.
 */
package ru.calvovel.android.features.subscriptionupsell.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * Expands the sheet and tracks that the subscription details were viewed.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SubscriptionUpsellScreenCreateCallbacksClosure3x1(
    private val sheetState: BottomSheetScaffoldState,
    private val viewModel: SubscriptionUpsellViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // expand suspends until the sheet settles, so the event is tracked only after expansion;
        // if expand throws, for example on cancellation, nothing is tracked.
        sheetState.bottomSheetState.expand()
        viewModel.trackAnalyticsEvent(
            "view_subscription_promo_popup_details",
            mapOf("source_internal" to SourceInternal.SubscriptionUpsell.nameParam)
        )
    }
}
