/*
 * Builds flat key-value maps of analytics parameters for one purchase process, tied together by a
 * shared trace id. The sealed base fills the common keys from the purchased item and source
 * history. Each subclass calls super.build() first and then adds its own keys, so a subclass key
 * with the same name overwrites the base one. Optional error type and order id are set through
 * mutating with-calls that return the same instance. They must run before build() to appear, and
 * they stay on that instance for every later build.
 */
package ru.calvovel.android.checkout.purchaseprocess.analytics

import ru.calvovel.android.checkout.core.models.CheckoutLoyalty
import ru.calvovel.android.checkout.data.mapper.getOfferType
import ru.calvovel.android.checkout.data.mapper.getPurchaseOperationType
import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.book.domain.PromotionTypeDomain
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.purchasecommon.domain.model.getPaymentSystem
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.subscription.litres.data.mapper.getAnalyticRateValue

sealed class PurchaseProcessParams {
    abstract val purchaseTraceId: String
    abstract val purchaseItem: PurchaseItemDomain
    abstract val history: SourceInternalHistory

    /**
     * Set only through withErrorType. While it is null, the error_type key is left out.
     */
    private var errorType: String? = null

    open fun build(): Map<String, Any> {
        return buildMap {
            put("offer_type", purchaseItem.getOfferType())
            put("purchase_operation_type", purchaseItem.getPurchaseOperationType())
            put("purchase_trace_id", purchaseTraceId)
            put("source_internal", history.sourceInternal.nameParam)

            // A smart cast can't be applied to an abstract property, so each branch casts
            // explicitly.
            if (purchaseItem is PurchaseItemDomain.Product.Renewable) {
                put("subscription_product_duration", (purchaseItem as PurchaseItemDomain.Product.Renewable).duration)
            }
            // Subscription is a Renewable subtype, so a subscription gets both keys. With no plan
            // type, rate falls back to no_plan_selected.
            if (purchaseItem is PurchaseItemDomain.Product.Renewable.Subscription) {
                put(
                    "rate",
                    (purchaseItem as PurchaseItemDomain.Product.Renewable.Subscription).subscriptionPlanType
                        ?.getAnalyticRateValue() ?: "no_plan_selected"
                )
            }

            errorType?.let { put("error_type", it) }
        }
    }

    /**
     * Mutates and returns this instance for chaining. A later call replaces the earlier value.
     */
    fun withErrorType(errorType: String): PurchaseProcessParams {
        this.errorType = errorType
        return this
    }

    data class OrderCreation(
        override val purchaseTraceId: String,
        override val purchaseItem: PurchaseItemDomain,
        override val history: SourceInternalHistory
    ) : PurchaseProcessParams() {

        /**
         * Not a constructor parameter, so data-class copy() drops it and equals/hashCode ignore
         * it; the same holds for errorType.
         */
        private var orderId: Int? = null

        /**
         * order_id appears only after withOrderId has been called.
         */
        override fun build(): Map<String, Any> {
            return  buildMap {
                putAll(super.build())
                orderId?.let {  put("order_id", it) }
            }
        }

        /**
         * Returns the base type, so in a chain withOrderId must come before withErrorType.
         */
        fun withOrderId(orderId: Int): PurchaseProcessParams {
            this.orderId = orderId
            return this
        }
    }

    data class PurchaseFlow(
        override val purchaseTraceId: String,
        override val purchaseItem: PurchaseItemDomain,
        override val history: SourceInternalHistory,
        val checkoutLoyalty: CheckoutLoyalty?,
        val purchaseOrder: PurchaseOrderDomain,
        val paymentMethod: PaymentMethodDomain?
    ) : PurchaseProcessParams() {

        override fun build(): Map<String, Any> {
            return buildMap {
                putAll(super.build())
                // Unlike OrderCreation, order_id is always present here, taken from the order
                // itself.
                put("order_id", purchaseOrder.id)
                // Each payment key is skipped when the method, or the derived value, is null.
                paymentMethod?.paymentStrategy?.analyticsName?.let {
                    put("payment_strategy", it)
                }
                paymentMethod?.paymentMethodType?.let {
                    put("payment_method_type", it)
                }

                // The system id and name are added together or not at all.
                paymentMethod?.getPaymentSystem()?.let { paymentSystemDomain ->
                    put("payment_system_id", paymentSystemDomain.id)
                    put("payment_system", paymentSystemDomain.analyticsName)
                }

                val positions = purchaseOrder.calculation.positions
                // Acts only as a flag: one matching art position is enough to set the key to the
                // promotion's value, and further matches change nothing.
                positions.filterIsInstance<PurchasePositionDomain.ArtForPurchase>()
                    .firstOrNull { it.discountedPriceType == PromotionTypeDomain.MANUAL_SECOND_PURCHASE_DISCOUNT.type }
                    ?.let { put("promotion_discounted", PromotionTypeDomain.MANUAL_SECOND_PURCHASE_DISCOUNT.value) }
                // let only scopes the name here; all five money keys are always added.
                purchaseOrder.calculation.fundAllocation.let { fundAllocationDomain ->
                    put("total_order_price", fundAllocationDomain.totalPrice.amount)
                    put("order_currency", fundAllocationDomain.totalPrice.currency)
                    put("account_money_spend_amount", fundAllocationDomain.accountMoney.amount)
                    put("payment_amount", fundAllocationDomain.paymentMoney.amount)
                    put("payment_system_currency", fundAllocationDomain.paymentMoney.currency)
                }

                // Loyalty keys are added only when loyalty exists, is active and has program data.
                checkoutLoyalty?.takeIf { it.isActive }?.let { loyalty ->
                    loyalty.loyaltyProgramData?.let { loyaltyProgramData ->
                        val spendBonuses = loyalty.isSpendBonuses
                        val availableBonuses = loyaltyProgramData.availableAmountBonusesForCurrentSet
                        // For example, with 150 available, bonus_spend_amount is 150 when spending
                        // is on and 0 when it is off. bonus_available_to_spend stays 150 in both
                        // cases.
                        val bonusSpendAmount = if (spendBonuses) availableBonuses else 0
                        val bonusAdd = loyaltyProgramData.spendBonusesOn.earnedBonusesAmount
                        val bonusAddNotUse = loyaltyProgramData.spendBonusesOff.earnedBonusesAmount

                        put("bonus_available_to_spend", loyaltyProgramData.availableAmountBonusesForCurrentSet)
                        put("bonus_spend_amount", bonusSpendAmount)
                        // Reports the earned amount for the chosen mode. The key is skipped if
                        // either amount is null, even the one not chosen.
                        if (bonusAdd != null && bonusAddNotUse != null) {
                            put("bonus_add", if (spendBonuses) bonusAdd else bonusAddNotUse)
                        }
                    }
                }

                if (purchaseItem is PurchaseItemDomain.Product.Renewable) {
                    // Only the first Renewable position is used; any further ones are ignored.
                    val renewable = purchaseOrder.calculation.positions
                        .filterIsInstance<PurchasePositionDomain.Renewable>()
                        .firstOrNull()

                    renewable?.let {
                        put("is_subscription_product_renewal", if (it.isRenew) 1 else 0)
                    }

                    val promocodeInfo = renewable?.appliedPromocodeInfo
                    if (promocodeInfo != null) {
                        val bonusMonthCount = promocodeInfo.bonusMonthCount.value
                        // For example, a bonusMonthCount of 0 omits the duration bonus, but the
                        // promocode id is still reported.
                        if (bonusMonthCount > 0) {
                            put("subscription_product_duration_bonus", bonusMonthCount)
                        }
                        put("subscription_product_promocode_id", promocodeInfo.promocodeId)
                    }
                }
            }
        }
    }
}
