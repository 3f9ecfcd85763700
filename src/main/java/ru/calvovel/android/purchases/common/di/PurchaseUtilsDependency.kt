/*
 * Lists the host callbacks the purchase code relies on for UI and formatting: snackbar messages, a
 * progress indicator, and navigation to the checkout completion, congratulation and my-books
 * screens. It also covers price-to-string formatting and flags for the Google Play build.
 */
package ru.calvovel.android.purchases.common.di

import android.content.Context
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.purchases.common.domain.model.CheckoutCompletionScreenArgs

interface PurchaseUtilsDependency {

    fun showSnackbarMessage(messageRes: Int)

    fun isAllPaymentsEnabledForGpBuild(): Boolean

    fun getFormattedPrice(price: Float) : String

    fun getFormattedPriceWithDot(price: Float): String

    /**
     * Overload that formats with an explicit Context instead of one held by the implementer.
     */
    fun getFormattedPrice(ctx: Context, price: Float) : String

    fun showCheckoutCompletionScreen(args: CheckoutCompletionScreenArgs)

    fun showPurchaseCongratulationScreen(
        purchaseItemType: PurchaseItemType,
        sourceInternal: SourceInternal
    )

    /**
     * Meant to be balanced by hideProgress once the work finishes.
     */
    fun showProgress()

    fun hideProgress()

    fun isGooglePlayEnabled() : Boolean
    
    fun showMyBooksScreen()
}
