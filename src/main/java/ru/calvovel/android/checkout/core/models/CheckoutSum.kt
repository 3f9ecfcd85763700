/*
 * Models the amount a checkout charges, as a top-up, a one-time product purchase or a renewable
 * product purchase, each with the user's payment info and a CheckoutItem. Every type is both
 * Parcelable and kotlinx-serializable, so it can travel in Android bundles or in serialized form.
 * The Factory turns a purchase item and its order into one of these subtypes. It reads prices from
 * the order's fund allocation, builds one PurchaseProcessState from the order id and payment
 * links, and then branches on the item type. It returns null only when a renewable item yields no
 * CheckoutItem.
 */
package ru.calvovel.android.checkout.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.getTopUpDefaultSum

@Serializable
@Parcelize
sealed class CheckoutSum : Parcelable {
    /**
     * The subclasses default this to null, but the factory always fills it.
     */
    abstract val purchaseProcessState: PurchaseProcessState?
    abstract val price: Float
    abstract val userPaymentInfo: UserPaymentInfo
    abstract val checkoutItem: CheckoutItem

    @Serializable
    @Parcelize
    data class TopUp(
        override val purchaseProcessState: PurchaseProcessState? = null,
        override val price: Float,
        val minimalSum: Float,
        override val userPaymentInfo: UserPaymentInfo,
        val checkoutId: String
    ) : CheckoutSum() {
        /**
         * This is computed on each read from checkoutId and price, so it has no backing field and
         * is neither parcelled nor serialized. A copy with a new price also changes this item's
         * sum.
         */
        override val checkoutItem: CheckoutItem.TopUp
            get() = CheckoutItem.TopUp(checkoutId, sum = price)
    }

    @Serializable
    @Parcelize
    sealed class Product : CheckoutSum() {
        /**
         * Every product the factory builds sets this to the same value as price.
         */
        abstract val minimalPrice: Float
        abstract override val checkoutItem: CheckoutItem.Product

        /**
         * This comes from the checkout item's finalPrice, not from price, so the two can differ.
         */
        val productPrice: Float
            get() = checkoutItem.finalPrice

        @Serializable
        @Parcelize
        data class OneTime(
            override val purchaseProcessState: PurchaseProcessState? = null,
            override val price: Float,
            override val minimalPrice: Float,
            override val userPaymentInfo: UserPaymentInfo,
            override val checkoutItem: CheckoutItem.Product.OneTime,
            val availableAmountBonusesForCurrentSet: Float?,
            val earnedBonusesAmount: Float?,
            val loyaltyBonusesAmount: Float?
        ) : Product()

        @Serializable
        @Parcelize
        data class Renewable(
            override val purchaseProcessState: PurchaseProcessState? = null,
            override val price: Float,
            override val minimalPrice: Float,
            override val userPaymentInfo: UserPaymentInfo,
            override val checkoutItem: CheckoutItem.Product.Renewable,
            val bonusesWriteOff: Float
        ) : Product()
    }

    companion object Factory {

        fun from(
            purchaseItem: PurchaseItemDomain,
            purchaseOrder: PurchaseOrderDomain,
            userPaymentInfo: UserPaymentInfo,
            checkoutLoyalty: CheckoutLoyalty? = null,
            customTopUpSum: Float? = null
        ): CheckoutSum? {
            // A missing loyalty object counts as bonuses not being spent.
            val isBonusesOn = checkoutLoyalty?.isSpendBonuses ?: false
            val calculation = purchaseOrder.calculation
            val fundAllocation = calculation.fundAllocation
            val totalPrice = fundAllocation.totalPrice.amount
            // When a bonus allocation exists and bonuses are off, the amount is the total minus
            // the account money. For example, a total of 300 and account money of 100 give 200.
            // Otherwise it is the order's payment money as given.
            val litresAmount =
                if (fundAllocation.bonuses != null && !isBonusesOn) totalPrice - fundAllocation.accountMoney.amount
                else fundAllocation.paymentMoney.amount

            // The state marks the order as one of the order-based purchase process and keeps its
            // payment links. Each link is null when the order has no payment section.
            val purchaseProcessState = PurchaseProcessState(
                orderId = purchaseOrder.id,
                paymentUiUrl = purchaseOrder.payment?.paymentLinks?.paymentUiUrl,
                paymentDeeplink = purchaseOrder.payment?.paymentLinks?.paymentDeeplink,
                isNewPurchaseProcess = true
            )
            return when (purchaseItem) {
                is PurchaseItemDomain.Product.OneTime -> {
                    Product.OneTime(
                        purchaseProcessState = purchaseProcessState,
                        price = litresAmount,
                        minimalPrice = litresAmount,
                        userPaymentInfo = UserPaymentInfo(
                            userId = userPaymentInfo.userId,
                            balance = fundAllocation.accountMoney.amount,
                            currencyCode = fundAllocation.accountMoney.currency
                        ),
                        checkoutItem = CheckoutItem.from(purchaseItem, purchaseOrder),
                        availableAmountBonusesForCurrentSet = checkoutLoyalty?.loyaltyProgramData?.availableAmountBonusesForCurrentSet,
                        earnedBonusesAmount = if (isBonusesOn) {
                            // Earned bonuses follow the spend switch: the spend-on figure when
                            // bonuses are spent and the spend-off figure otherwise. The result is
                            // null if any link in the chain is missing.
                            checkoutLoyalty?.loyaltyProgramData?.spendBonusesOn?.earnedBonusesAmount
                        } else {
                            checkoutLoyalty?.loyaltyProgramData?.spendBonusesOff?.earnedBonusesAmount
                        },
                        loyaltyBonusesAmount = 0f
                    )
                }

                is PurchaseItemDomain.TopUp -> {
                    // A custom sum overrides the order's default. The chosen value becomes both
                    // price and minimal sum, so the minimum always equals the chosen sum.
                    val topUpSum = customTopUpSum ?: purchaseOrder.getTopUpDefaultSum()
                    // Unlike the one-time branch, this passes the caller's payment info through
                    // unchanged, and the order's trace id becomes the checkout id.
                    TopUp(
                        purchaseProcessState = purchaseProcessState,
                        price = topUpSum,
                        minimalSum = topUpSum,//default TopUp Sum,
                        userPaymentInfo = userPaymentInfo,
                        checkoutId = purchaseOrder.purchaseTraceId
                    )
                }

                is PurchaseItemDomain.Product.Renewable -> {
                    // A null checkout item makes the factory return null for renewable items. The
                    // price here is the order total rather than the amount used for one-time
                    // items, and no bonuses are written off.
                    CheckoutItem.from(purchaseItem, purchaseOrder)?.let {
                        Product.Renewable(
                            purchaseProcessState = purchaseProcessState,
                            price = totalPrice,
                            minimalPrice = totalPrice,
                            userPaymentInfo = userPaymentInfo,
                            checkoutItem = it,
                            bonusesWriteOff = 0f
                        )
                    }
                }
            }
        }
    }
}
