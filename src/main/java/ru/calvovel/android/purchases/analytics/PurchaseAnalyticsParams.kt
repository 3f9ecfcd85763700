/*
 * Builds the key/value map that purchase analytics events carry, from a purchase trace id, the
 * purchased item, the navigation source and the pay-by-click state. The sealed base's build fills
 * the common keys, and each subclass calls it first, then adds its own keys on top. OrderCreation
 * covers the step before an order exists and can take an order id later. PurchaseFlow adds order,
 * payment, price, loyalty and renewal details from an already calculated order. Optional values
 * such as the error type are set by mutating the same instance before build is called.
 */
package ru.calvovel.android.purchases.analytics

import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.book.domain.PromotionTypeDomain
import ru.calvovel.android.core.models.purchase.PayByClickState
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.purchases.common.domain.model.CheckoutLoyalty
import ru.calvovel.android.purchases.requestorder.data.mapper.offerType
import ru.calvovel.android.purchases.requestorder.data.mapper.purchaseOperationType
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.subscription.litres.data.mapper.getAnalyticRateValue

sealed class PurchaseAnalyticsParams {

    abstract val purchaseTraceId: String
    abstract val purchaseItem: PurchaseItemDomain
    abstract val history: SourceInternalHistory
    abstract val payByClickState: PayByClickState

    /**
     * Not a constructor parameter, so data-class equals, hashCode and copy in the subclasses
     * ignore it, and copy drops it.
     */
    private var errorType: String? = null

    open fun build(): Map<String, Any?> = buildMap<String, Any?> {
        put("offer_type", purchaseItem.offerType)
        put("purchase_operation_type", purchaseItem.purchaseOperationType)
        put("purchase_trace_id", purchaseTraceId)
        put("source_internal", history.sourceInternal.nameParam)
        put("is_pay_by_click", payByClickState.getAnalyticsValue())

        // The explicit casts below are needed because Kotlin cannot smart-cast an abstract open
        // property, since an override might return a different value on each read.
        if (purchaseItem is PurchaseItemDomain.Product.Renewable) {
            put("subscription_product_duration", (purchaseItem as PurchaseItemDomain.Product.Renewable).duration)
        }

        if (purchaseItem is PurchaseItemDomain.Product.Renewable.Subscription) {
            // A subscription with no plan type is reported as "no_plan_selected" rather than
            // leaving the key out.
            put("rate", (purchaseItem as PurchaseItemDomain.Product.Renewable.Subscription).subscriptionPlanType?.getAnalyticRateValue() ?: "no_plan_selected")
        }

        errorType?.let {
            put("error_type", it)
        }
    }

    /**
     * Mutates and returns this same instance, so the error type stays in every later build of it.
     */
    fun withErrorType(errorType: String): PurchaseAnalyticsParams {
        this.errorType = errorType
        return this
    }

    data class OrderCreation(
        override val purchaseTraceId: String,
        override val purchaseItem: PurchaseItemDomain,
        override val history: SourceInternalHistory,
        override val payByClickState: PayByClickState,
    ) : PurchaseAnalyticsParams() {

        /**
         * Stays null until withOrderId is called, in which case "order_id" is left out of the map.
         */
        private var orderId: Int? = null

        override fun build(): Map<String, Any?> = buildMap<String, Any?> {
            // Base keys go in first, so any key put after this wins on a clash.
            putAll(super.build())
            orderId?.let {
                put("order_id", it)
            }
        }

        fun withOrderId(orderId: Int): PurchaseAnalyticsParams {
            this.orderId = orderId
            return this
        }
    }

    data class PurchaseFlow(
        override val purchaseTraceId: String,
        override val purchaseItem: PurchaseItemDomain,
        override val history: SourceInternalHistory,
        override val payByClickState: PayByClickState,
        val checkoutLoyalty: CheckoutLoyalty?,
        val purchaseOrder: PurchaseOrderDomain,
        val paymentMethod: PaymentMethodDomain?
    ) : PurchaseAnalyticsParams() {

        override fun build(): Map<String, Any?> = buildMap<String, Any?> {
            putAll(super.build())
            put("order_id", purchaseOrder.id)
            paymentMethod?.paymentStrategy?.analyticsName?.let {
                put("payment_strategy", it)
            }
            paymentMethod?.getPaymentMethodType()?.let {
                put("payment_method_type", it)
            }
            // In-app payments report store, product and price from the order's fund allocation,
            // while other methods report their payment system instead. When paymentMethod is null,
            // the else branch runs but adds nothing.
            if (paymentMethod is PaymentMethodDomain.InApp) {
                put("in_app_store", "googleplay")
                purchaseOrder.calculation.fundAllocation.inAppProduct?.id?.let {
                    put("in_app_product_id", it)
                }
                purchaseOrder.calculation.fundAllocation.totalPrice.also {
                    put("in_app_price", it.amount)
                    put("in_app_currency", it.currency)
                }
            } else {
                paymentMethod?.paymentSystem?.let { system ->
                    put("payment_system_id", system.id)
                    put("payment_system", system.getAnalyticsName())
                }
            }

            // Only one flag is added, even when several art positions carry the manual
            // second-purchase discount.
            purchaseOrder.calculation.positions
                .filterIsInstance<PurchasePositionDomain.ArtForPurchase>()
                .firstOrNull { it.discountedPriceType == PromotionTypeDomain.MANUAL_SECOND_PURCHASE_DISCOUNT.type }
                ?.let {
                    put("promotion_discounted", PromotionTypeDomain.MANUAL_SECOND_PURCHASE_DISCOUNT.value)
                }

            purchaseOrder.calculation.fundAllocation.let {
                put("total_order_price", it.totalPrice.amount)
                put("order_currency", it.totalPrice.currency)
                put("account_money_spend_amount", it.accountMoney.amount)
                put("payment_amount", it.paymentMoney.amount)
                // Also runs when paymentMethod is null, since null is not an InApp instance.
                if (paymentMethod !is PaymentMethodDomain.InApp) {
                    put("payment_system_currency", it.paymentMoney.currency)
                }
            }

            checkoutLoyalty?.let {
                it.getBonusesParams()?.let {
                    put("bonus_available_to_spend", it.bonusAvailableToSpend)
                    put("bonus_spend_amount", it.bonusSpendAmount)
                    it.bonusAdd?.let {
                        put("bonus_add", it.toFloat())
                    }
                }
            }

            // Renewal details are looked up only for renewable items, and each optional part is
            // added only when present.
            if (purchaseItem is PurchaseItemDomain.Product.Renewable) {
                purchaseOrder.calculation.getParamsForRenewable()?.let {
                    put("is_subscription_product_renewal", it.isRenewal)
                    it.bonusMonthsCount?.let {
                        put("subscription_product_duration_bonus", it.toInt())
                    }
                    it.promocodeId?.let {
                        put("subscription_product_promocode_id", it.toLong())
                    }
                    it.introductoryPeriod?.let {
                        // For example, a term whose enum name is MONTH is sent as "month".
                        put("subscription_product_introductory_period_term", it.term.name.lowercase())
                        put("subscription_product_introductory_period_duration", it.value)
                    }
                }
            }
        }
    }
}
