/*
 * Registers the coupon-redemption destination with a Navigation 3 entry provider, mapping each
 * ComposeScreen.RedeemCoupon key to its Compose screen.
 */
package ru.calvovel.android.features.coupons.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.features.coupons.ui.layouts.RedeemCouponScreen

fun EntryProviderScope<NavKey>.redeemCouponNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // The coupon code from the key and the shared navigator are passed to the screen.
    entry<ComposeScreen.RedeemCoupon> { screen ->
        RedeemCouponScreen(screen.couponCode, composeFeatureNavigator)
    }
}
