/*
 * Builds the parameter maps that the purchase flow sends to AppsFlyer, with one event type per
 * order step or purchase outcome. Each concrete event holds a PurchaseAppsFlyerEventContext and a
 * fixed event name. Its buildParams layers maps from the root down through intermediate bases, and
 * each level calls super first and then adds keys or overwrites them. OrderCreationSuccess adds a
 * single key to the root set. The three order-step events share a detailed set, and the
 * purchase-success events share a second set that the subscription, belverex and PPD variants
 * extend.
 */
package ru.calvovel.android.purchases.analytics

import com.appsflyer.AFInAppEventParameterName
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.core.models.purchase.productId
import ru.calvovel.android.core.utils.extensions.toBit
import ru.calvovel.android.purchases.requestorder.data.mapper.offerType
import ru.calvovel.android.purchases.requestorder.data.mapper.purchaseOperationType
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.subscription.litres.data.mapper.getAnalyticRateValue

sealed class PurchaseAppsFlyerAnalyticsEvents {
    /**
     * Every parameter value is read from this context, and each concrete event takes it as its
     * only constructor argument.
     */
    abstract val eventContext: PurchaseAppsFlyerEventContext
    /**
     * Each concrete event assigns a constant string that starts with af_.
     */
    abstract val eventName: String

    /**
     * Every event includes this root set, since every override begins with
     * putAll(super.buildParams()). Values may be null, so the map is typed Any?.
     */
    open fun buildParams(): Map<String, Any?> {
        return buildMap {
            // The purchase trace id is what is sent under the receipt id key.
            put(AFInAppEventParameterName.RECEIPT_ID, eventContext.purchaseTraceId)
            put("offer_type", eventContext.purchaseItem.offerType)
            put(AFInAppEventParameterName.ORDER_ID, eventContext.purchaseOrder.id)
            put(AFInAppEventParameterName.CUSTOMER_USER_ID, eventContext.userPaymentInfo.userId)
        }
    }

    /**
     * Detailed parameter set for the order steps after creation: purchase operation type, payment,
     * bonus, content and subscription fields on top of the root keys.
     */
    abstract class OrderStepSuccessBaseEvent : PurchaseAppsFlyerAnalyticsEvents() {
        override fun buildParams(): Map<String, Any?> {
            return buildMap {
                // Super goes in first, so any key put below replaces the root value for the same
                // key, because a map keeps one value per key.
                putAll(super.buildParams())
                putAll(
                    mapOf(
                        "purchase_operation_type" to eventContext.purchaseItem.purchaseOperationType,
                        "order_currency" to eventContext.purchaseOrder.calculation.fundAllocation.totalPrice.currency,
                        AFInAppEventParameterName.REVENUE to eventContext.revenueParam
                    )
                )
                // Without loyalty data, both bonus keys are still sent as 0f rather than left out.
                val bonusesParams = eventContext.checkoutLoyalty?.getBonusesParams()
                put(
                    "bonus_spend_amount",
                    bonusesParams?.bonusSpendAmount ?: 0f
                )
                put(
                    "bonus_add",
                    bonusesParams?.bonusAdd ?: 0f
                )

                // Only product items have a content id; for any other item kind the CONTENT_ID key
                // is absent.
                val productId =
                    (eventContext.purchaseItem as? PurchaseItemDomain.Product)?.productId

                productId?.let {
                    put(
                        AFInAppEventParameterName.CONTENT_ID,
                        it
                    )
                }
                // InApp payments report store product and price details. Any other method reports
                // only the payment system name when one is set. A null paymentMethod also lands in
                // else and adds nothing there.
                when (val paymentMethod = eventContext.paymentMethod) {
                    is PaymentMethodDomain.InApp -> {
                        // Sent as the constant string "2", not as a number.
                        put("in_app_store", "2")
                        eventContext.purchaseOrder.calculation.fundAllocation.inAppProduct?.id?.let {
                            put("in_app_product_id", it)
                        }
                        // These come from the same total price as order_currency, so for InApp
                        // they repeat the order total's amount and currency.
                        eventContext.purchaseOrder.calculation.fundAllocation.totalPrice.let {
                            put("in_app_price", it.amount)
                            put("in_app_currency", it.currency)
                        }
                    }

                    else -> {
                        paymentMethod?.paymentSystem?.let {
                            put("payment_system", it.getAnalyticsName())
                        }
                    }
                }

                // Added independently of the branch above, so an InApp payment can carry both its
                // in_app keys and a payment_method_type.
                eventContext.paymentMethod?.getPaymentMethodType()?.let {
                    put(
                        "payment_method_type",
                        it
                    )
                }
                // The tester flag goes through toBit instead of being sent as a Boolean.
                put(
                    "is_test_user",
                    eventContext.userPaymentInfo.isUserTester.toBit()
                )
                eventContext.purchaseOrder.calculation.getDiscountedPriceTypes()?.let {
                    put(
                        "discounted_price_types",
                        it
                    )
                }
                // Only the first Renewable position is reported. For positions [OneTime, Renewable
                // A, Renewable B], only A's fields are sent. With no renewable position, every
                // subscription_* key and rate are absent.
                eventContext.purchaseOrder.calculation.positions
                    .filterIsInstance<PurchasePositionDomain.Renewable>()
                    .firstOrNull()
                    ?.let { renewable ->
                        put(
                            "subscription_product_duration",
                            renewable.duration.value
                        )
                        (eventContext.purchaseItem as? PurchaseItemDomain.Product.Renewable.Subscription)?.let {
                            // Rate is added only when the purchase item is a Subscription.
                            // No_plan_selected is sent when the item has no plan type or the rate
                            // mapping yields null.
                            put(
                                "rate",
                                it.subscriptionPlanType?.getAnalyticRateValue()?.name?.lowercase()
                                    ?: "no_plan_selected"
                            )
                        }
                        put("is_subscription_product_renewal", renewable.isRenew.toBit())
                        // With no applied promocode, or no bonus month count, the bonus defaults
                        // to 0.
                        put(
                            "subscription_product_duration_bonus",
                            renewable.appliedPromocodeInfo?.bonusMonthCount?.value ?: 0
                        )
                        // The promocode id is turned into a string by interpolation; without an
                        // applied promocode an empty string is sent, so this key exists whenever a
                        // renewable position does.
                        put(
                            "subscription_product_promocode_id",
                            renewable.appliedPromocodeInfo?.let { "${it.promocodeId}" } ?: ""
                        )
                    }
                // Sent on every order-step event, even when no account money is used.
                put(
                    "account_money_spend_amount",
                    eventContext.purchaseOrder.calculation.fundAllocation.accountMoney.amount
                )
                // Taken from the user's payment info, a different source from order_currency,
                // which comes from the order total.
                put(AFInAppEventParameterName.CURRENCY, eventContext.userPaymentInfo.currencyCode)
                put(AFInAppEventParameterName.PRICE, eventContext.priceParam)
                // Counts order positions, not units: an order with one subscription and one book
                // gives 2.
                put(
                    AFInAppEventParameterName.QUANTITY,
                    eventContext.purchaseOrder.calculation.positions.size
                )
            }
        }
    }

    /**
     * Base for the purchase-success events. Unlike the order-step set, it leaves out
     * purchase_operation_type, CONTENT_ID, discounted_price_types and the subscription fields,
     * which subclasses add where needed. It adds CONTENT_TYPE.
     */
    abstract class PurchaseSuccessBaseEvent : PurchaseAppsFlyerAnalyticsEvents() {
        override fun buildParams(): Map<String, Any?> {
            return buildMap {
                putAll(super.buildParams())
                putAll(
                    mapOf(
                        "order_currency" to eventContext.purchaseOrder.calculation.fundAllocation.totalPrice.currency,
                        AFInAppEventParameterName.REVENUE to eventContext.revenueParam
                    )
                )
                val bonusesParams = eventContext.checkoutLoyalty?.getBonusesParams()
                put("bonus_spend_amount", bonusesParams?.bonusSpendAmount ?: 0f)
                put("bonus_add", bonusesParams?.bonusAdd ?: 0f)
                when (val paymentMethod = eventContext.paymentMethod) {
                    is PaymentMethodDomain.InApp -> {
                        put("in_app_store", "2")
                        eventContext.purchaseOrder.calculation.fundAllocation.inAppProduct?.id?.let {
                            put("in_app_product_id", it)
                        }
                        eventContext.purchaseOrder.calculation.fundAllocation.totalPrice.let {
                            put("in_app_price", it.amount)
                            put("in_app_currency", it.currency)
                        }
                    }

                    else -> {
                        paymentMethod?.paymentSystem?.let {
                            put("payment_system", it.getAnalyticsName())
                        }
                    }
                }

                eventContext.paymentMethod?.getPaymentMethodType()?.let {
                    put(
                        "payment_method_type",
                        it
                    )
                }
                put(
                    "is_test_user",
                    eventContext.userPaymentInfo.isUserTester.toBit()
                )
                put(
                    "account_money_spend_amount",
                    eventContext.purchaseOrder.calculation.fundAllocation.accountMoney.amount
                )
                put(AFInAppEventParameterName.CURRENCY, eventContext.userPaymentInfo.currencyCode)
                put(AFInAppEventParameterName.PRICE, eventContext.priceParam)
                put(
                    AFInAppEventParameterName.QUANTITY,
                    eventContext.purchaseOrder.calculation.positions.size
                )
                // Content type is computed from the purchase item together with the whole order.
                put(
                    AFInAppEventParameterName.CONTENT_TYPE,
                    eventContext.purchaseItem.getContentType(eventContext.purchaseOrder)
                )
            }
        }
    }

    /**
     * Success event for subscriptions, extending the purchase-success set with subscription fields
     * read from the order's first renewable position.
     */
    data class SubscriptionPurchaseSuccess(override val eventContext: PurchaseAppsFlyerEventContext) :
        PurchaseSuccessBaseEvent() {
        override val eventName: String = "af_purchase_success_subscription"

        override fun buildParams(): Map<String, Any?> {
            return buildMap {
                putAll(super.buildParams())
                // A PPD bought together with a subscription reports zero revenue and price
                if (eventContext.purchaseItem is PurchaseItemDomain.Product.OneTime.BriviTo) {
                    // The second put replaces the REVENUE and PRICE the base set. For example, a
                    // revenueParam of 499 is sent as 0 for this item type.
                    put(AFInAppEventParameterName.REVENUE, 0)
                    put(AFInAppEventParameterName.PRICE, 0)
                }
                // Same subscription keys as the order-step set, except that rate comes from the
                // position's planId. Rate is therefore present whenever a renewable position
                // exists, whatever the purchase item's type.
                eventContext.purchaseOrder.calculation.positions
                    .filterIsInstance<PurchasePositionDomain.Renewable>()
                    .firstOrNull()
                    ?.let { renewable ->
                        put(
                            "subscription_product_duration",
                            renewable.duration.value
                        )
                        // When getFromPlanId or the rate mapping yields null, no_plan_selected is
                        // sent.
                        put(
                            "rate",
                            SubscriptionPlanTypeDomain.getFromPlanId(renewable.planId)
                                ?.getAnalyticRateValue()?.name?.lowercase()
                                ?: "no_plan_selected"
                        )
                        put("is_subscription_product_renewal", renewable.isRenew.toBit())
                        put(
                            "subscription_product_duration_bonus",
                            renewable.appliedPromocodeInfo?.bonusMonthCount?.value ?: 0
                        )
                        put(
                            "subscription_product_promocode_id",
                            renewable.appliedPromocodeInfo?.let { "${it.promocodeId}" } ?: ""
                        )
                    }
            }
        }
    }

    /**
     * Belverex success event. Subscription keys are added only when the purchase item really is
     * an belverex.
     */
    data class BelverexPurchaseSuccess(override val eventContext: PurchaseAppsFlyerEventContext) :
        PurchaseSuccessBaseEvent() {
        override val eventName: String = "af_purchase_success_belverex"

        override fun buildParams(): Map<String, Any?> {
            return buildMap {
                putAll(super.buildParams())
                (eventContext.purchaseItem as? PurchaseItemDomain.Product.Renewable.Belverex)?.let {
                    // Duration is taken from the purchase item itself, not from an order position,
                    // and is put without reading a value property.
                    put("subscription_product_duration", it.duration)
                    // If getParamsForRenewable returns null, the renewal, bonus and promocode keys
                    // are left out while the duration is still sent.
                    val purchaseParams =
                        eventContext.purchaseOrder.calculation.getParamsForRenewable()

                    purchaseParams?.let { params ->
                        put("is_subscription_product_renewal", params.isRenewal)
                        // Missing bonus months default to 0, and a missing promocode id becomes an
                        // empty string.
                        put("subscription_product_duration_bonus", params.bonusMonthsCount ?: 0)
                        put(
                            "subscription_product_promocode_id",
                            params.promocodeId?.toString() ?: ""
                        )
                    }
                }
            }
        }
    }

    /**
     * PpdTr and Ppd events carry identical parameters and differ only in eventName.
     */
    data class PpdTrPurchaseSuccess(override val eventContext: PurchaseAppsFlyerEventContext) :
        PpdPurchaseSuccessBaseEvent() {
        override val eventName: String = "af_purchase_success_ppd_tr"
    }

    data class PpdPurchaseSuccess(override val eventContext: PurchaseAppsFlyerEventContext) :
        PpdPurchaseSuccessBaseEvent() {
        override val eventName: String = "af_purchase_success_ppd"
    }

    /**
     * Adds the product CONTENT_ID and discounted_price_types back onto the purchase-success set.
     * Each is skipped when its source is null: a non-product item, or no discounted price types.
     */
    abstract class PpdPurchaseSuccessBaseEvent : PurchaseSuccessBaseEvent() {
        override fun buildParams(): Map<String, Any?> {
            return buildMap {
                putAll(super.buildParams())
                (eventContext.purchaseItem as? PurchaseItemDomain.Product)
                    ?.productId
                    ?.let {
                        put(
                            AFInAppEventParameterName.CONTENT_ID,
                            it
                        )
                    }
                eventContext.purchaseOrder.calculation.getDiscountedPriceTypes()?.let {
                    put(
                        "discounted_price_types",
                        it
                    )
                }
            }
        }
    }

    /**
     * Carries only the root parameters plus the purchase operation type, with no price, payment,
     * bonus or subscription data.
     */
    data class OrderCreationSuccess(override val eventContext: PurchaseAppsFlyerEventContext) :
        PurchaseAppsFlyerAnalyticsEvents() {
        override val eventName: String = "af_order_creation_success"

        override fun buildParams(): Map<String, Any?> {
            return buildMap {
                putAll(super.buildParams())
                put("purchase_operation_type", eventContext.purchaseItem.purchaseOperationType)
            }
        }
    }

    /**
     * Issuance, payment and confirmation each send the full order-step parameter set unchanged.
     */
    data class OrderIssuanceSuccess(override val eventContext: PurchaseAppsFlyerEventContext) :
        OrderStepSuccessBaseEvent() {
        override val eventName: String = "af_order_issuance_success"
    }

    data class OrderPaymentSuccess(override val eventContext: PurchaseAppsFlyerEventContext) :
        OrderStepSuccessBaseEvent() {
        override val eventName: String = "af_order_payment_success"
    }

    data class OrderConfirmationSuccess(override val eventContext: PurchaseAppsFlyerEventContext) :
        OrderStepSuccessBaseEvent() {
        override val eventName: String = "af_order_confirmation_success"
    }

}
