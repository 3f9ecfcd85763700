/*
 * Abstracts the UI and formatting helpers that purchase flows depend on: price formatting, a
 * progress indicator, snackbars, the screens shown after an order or checkout finishes, and flags
 * describing payment availability in the Google Play build.
 */
package ru.calvovel.android.purchasecommon.di

import android.content.Context
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.order.done.OrderDoneParams
import ru.calvovel.android.core.models.paper.WelvoViaDoneArgs
import ru.calvovel.android.core.models.purchase.RebillDomain

interface PurchaseUtilsDependency {

    fun getFormattedPrice(price: Float): String
    fun getFormattedPriceWithDot(price: Float): String
    fun getFormattedPrice(ctx: Context, price: Float): String
    fun showProgress()
    fun hideProgress()
    fun showSnackbarMessage(messageRes: Int)
    fun showOrderDoneFragment(
        orderDoneParams: OrderDoneParams,
        rebillInfo: RebillDomain?,
        contextBookId: Long?,
        chaptersRange: String?,
        earnedBonuses: Float,
    )
    fun showWelvoViaDoneScreen(args: WelvoViaDoneArgs)
    /**
     * Unlike showOrderDoneFragment, artId, orderId and earnedBonuses may be null here, while
     * purchaseTraceId and sourceInternal are always required.
     */
    fun showCheckoutCompletionScreen(
        artId: Long?,
        orderId : Int?,
        earnedBonuses: Float?,
        purchaseTraceId: String,
        sourceInternal: SourceInternal,
    )
    fun isGooglePlayEnabled() : Boolean
    fun isAllPaymentsEnabledForGpBuild(): Boolean
    fun showMyBooksScreen()
}
