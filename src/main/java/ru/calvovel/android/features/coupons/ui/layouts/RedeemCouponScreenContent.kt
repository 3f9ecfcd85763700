/*
 * Lays out the redeem coupon screen as a column holding the app bar over the main content, passing
 * the navigator to the bar and everything else through unchanged.
 */
package ru.calvovel.android.features.coupons.ui.layouts

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.features.coupons.ui.viewmodel.RedeemCouponUIState
import ru.calvovel.android.features.coupons.ui.viewmodel.RedeemCouponViewModel

@Composable
internal fun ColumnScope.RedeemCouponScreenContent(
    navigator: ComposeFeatureNavigator,
    screenState: State<RedeemCouponUIState>,
    context: Context,
    viewModel: RedeemCouponViewModel,
    dialogState: MutableState<String>,
    callbacks: RedeemCouponCallbacks
) {
    // The app bar comes first so it sits above the content in the column.
    RedeemCouponAppbar(navigator)

    RedeemCouponContent(
        screenState,
        context,
        viewModel,
        dialogState,
        callbacks,
    )
}
