/*
 * Decides how a product purchase should proceed: free, paid from the account, an in-app purchase,
 * a given or offered payment method, or a manual choice. It checks, in order, whether the item is
 * free, whether a method is forced or preferred, and whether in-app buying is available. The
 * outcome is a sealed Result, and the in-app failures are Parcelable Failure objects.
 */
package ru.calvovel.android.checkout.domain.scenario

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.inAppDataOrNull
import ru.calvovel.android.checkout.parts.create.product.domain.usecase.CheckForceUsePaymentMethodUseCase
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.purchasecommon.di.PurchaseUtilsDependency
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

/**
 * Domain-сценарий подготовки данных для покупки.
 *   Сделан как обертка над [CheckForceUsePaymentMethodUseCase]
 */
class CheckBeforePurchaseScenario(
    private val checkForcePaymentMethodUseCase: CheckForceUsePaymentMethodUseCase,
    private val purchaseUtilsDependency: PurchaseUtilsDependency
) {

    operator fun invoke(
        checkoutSum: CheckoutSum.Product,
        preferredPaymentMethod: PaymentMethodDomain?,
        sourceInternal: SourceInternal
    ): Result {
        val checkoutItem = checkoutSum.checkoutItem

        // Freeness is judged on the item's finalPrice, not on the computed sum. This check returns
        // before the forced-method use case is ever called.
        if (checkoutItem.finalPrice == 0f) {
            return Result.ProductAsFree
        }

        // A null result means no method is forced for this user, item and source.
        val forcePaymentMethod: PaymentMethodDomain? =
            checkForcePaymentMethodUseCase.invoke(
                userPaymentInfo = checkoutSum.userPaymentInfo,
                checkoutItem = checkoutItem,
                sourceInternal = sourceInternal,
                preferredPaymentMethod = preferredPaymentMethod
            )

        // InApp wins over every later branch. If either the forced or the preferred method is
        // InApp, the result is InApp or an error, even when the other one is a different method.
        if (forcePaymentMethod == PaymentMethodDomain.InApp ||
            preferredPaymentMethod == PaymentMethodDomain.InApp
        ) {

            if (!purchaseUtilsDependency.isGooglePlayEnabled()) {
                return Result.Error(failure = Failure.InApp.GooglePlayNotAvailable)
            }

            // этот случай можно пока оставить так
            val checkoutItemCanBuyInApp =
                checkoutItem.inAppDataOrNull() != null
            // An item without in-app data cannot be sold through the store, even when the store is
            // enabled.
            if (!checkoutItemCanBuyInApp) return Result.Error(failure = Failure.InApp.CheckoutItemCantBuy)

            return Result.BuyWithDefinedPaymentMethod(
                paymentMethod = PaymentMethodDomain.InApp
            )
        }

        // Branches are tried top to bottom, so a zero sum is handled before any forced or
        // preferred method.
        return when {
            // A zero sum, for example after the balance deduction brings it to 0, offers paying
            // from the account. Renewable sums, BriviTo items and Webtoon items are excluded from
            // this.
            checkoutSum.price == 0f &&
                checkoutSum !is CheckoutSum.Product.Renewable &&
                checkoutItem !is CheckoutItem.Product.OneTime.BriviTo &&
                checkoutSum.checkoutItem !is CheckoutItem.Product.OneTime.Art.Webtoon
            -> {
                Result.OfferToBuyFromAccount
            }

            // A forced method is only offered, while a preferred one below is used directly.
            forcePaymentMethod != null -> {
                Result.OfferPaymentMethod(paymentMethod = forcePaymentMethod)
            }

            preferredPaymentMethod != null -> {
                Result.BuyWithDefinedPaymentMethod(paymentMethod = preferredPaymentMethod)
            }

            else -> {
                /**
                 * Когда мы всё проверили, и мы не можем выбрать автоматически,
                 *   предлагаем выбрать способ оплаты руками.
                 */
                Result.OfferChoosePaymentMethod
            }
        }
    }

    /**
     * These are the outcomes of the check. Only Error carries a Failure.
     */
    sealed interface Result {
        object OfferChoosePaymentMethod : Result

        object OfferToBuyFromAccount : Result

        data class OfferPaymentMethod(val paymentMethod: PaymentMethodDomain) : Result

        data class BuyWithDefinedPaymentMethod(val paymentMethod: PaymentMethodDomain) : Result

        data class Error(val failure: Failure) : Result

        object ProductAsFree : Result
    }

    /**
     * Failure is Parcelable, so it can travel in a Parcel or Bundle, unlike Result.
     */
    @Parcelize
    sealed class Failure : Parcelable {
        @Parcelize
        sealed class InApp : Failure() {
            @Parcelize
            object GooglePlayNotAvailable : InApp() {
                /**
                 * This returns a fixed label in place of the default object toString.
                 */
                override fun toString(): String {
                    return "PreparePaymentTypes.InApp.GooglePlayNotAvailable"
                }
            }

            @Parcelize
            object CheckoutItemCantBuy : InApp() {
                override fun toString(): String {
                    return "PreparePaymentTypes.InApp.CheckoutItemCantBuy"
                }
            }
        }
    }
}
