package ru.calvovel.android.features.coupons.ui.layouts

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.features.coupons.ui.viewmodel.RedeemCouponViewModel

/**
 * Compose column body for the redeem coupon screen: the app bar followed by the main content.
 */
class RedeemCouponScreenContent(
    val navigator: ComposeFeatureNavigator,
    val screenState: State<ScreenState>,
    val context: Context,
    val viewModel: RedeemCouponViewModel,
    val dialogState: MutableState<Boolean>,
    val callbacks: RedeemCouponCallbacks
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        p1: ColumnScope,
        p2: Composer,
        p3: Int
    ) {
        // This body only checks mask 17 against 16, since the column scope is never tested for
        // changes here.
        if (p2.shouldExecute(p3 and 17 != 16, p3 and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -740149703,
                    p3,
                    -1,
                    "ru.calvovel.android.features.coupons.ui.layouts.RedeemCouponScreen.<anonymous> (RedeemCouponScreen.kt:62)",
                )
            }
            // The app bar comes first, so it sits above the content in the column.
            RedeemCouponAppbar(navigator, p2, 0)

            // The fixed changed value tells the callee which parameters' stability is already
            // known, so it can skip without comparing them again.
            RedeemCouponContent(
                screenState,
                context,
                viewModel,
                dialogState,
                callbacks,
                p2,
                changed = 24576
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
            return
        }
    }
}
