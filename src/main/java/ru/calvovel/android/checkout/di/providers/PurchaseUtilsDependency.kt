/*
 * Declares the callbacks that checkout purchase code needs from its host: showing and hiding
 * progress, formatting prices, checking which payment options the build allows, showing a
 * snackbar, and opening the completion, order-done, my-books and WelvoViaDone screens.
 */
package ru.calvovel.android.checkout.di.providers

import android.content.Context
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.order.done.OrderDoneParams
import ru.calvovel.android.core.models.paper.WelvoViaDoneArgs
import ru.calvovel.android.core.models.purchase.RebillDomain

interface PurchaseUtilsDependency {
    fun showProgress()
    fun hideProgress()
    fun getFormattedPriceWithDot(price: Float): String
    fun getFormattedPrice(price: Float): String
    fun getFormattedPrice(ctx: Context, price: Float): String

    fun isAllPaymentsEnabledForGpBuild(): Boolean
    fun isGooglePlayEnabled(): Boolean

    fun showSnackbarMessage(messageRes: Int)

    fun showWelvoViaDoneScreen(args: WelvoViaDoneArgs)

    /**
     * Only purchaseTraceId and sourceInternal are required; the art id, order id and bonuses may
     * be null.
     */
    fun showCheckoutCompletionScreen(artId: Long?, orderId: Int?, earnedBonuses: Float?, purchaseTraceId: String, sourceInternal: SourceInternal)
    fun showMyBooksScreen()

    fun showOrderDoneFragment(orderDoneParams: OrderDoneParams, rebillInfo: RebillDomain?, contextBookId: Long?, chaptersRange: String?, earnedBonuses: Float)
}
