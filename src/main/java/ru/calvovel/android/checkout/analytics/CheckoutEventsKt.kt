/*
 * Supplies the event configuration and the labels used by checkout analytics. A private map gives
 * each of the nine CheckoutEvents names the setting from getOnlyLitresEvents, and getPaymentEvents
 * exposes it. Two extension properties turn a CheckoutItem into a monetization label under two
 * schemes. getAnalyticsValue turns a payment method into a payment-type label, and the
 * account-balance flag takes priority over the method's own type.
 */
@file:JvmName("CheckoutEventsKt")

package ru.calvovel.android.checkout.analytics

import kotlin.NoWhenBranchMatchedException

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.getOnlyLitresEvents
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

/**
 * Every event gets the same setting; a new CheckoutEvents constant has no entry until it is added
 * here.
 */
private val eventSettings: Map<String, EventSetting> = mapOf(
    CheckoutEvents.CHECKOUT_PAGE_VIEW to getOnlyLitresEvents(),
    CheckoutEvents.PAYMENT_STARTED to getOnlyLitresEvents(),
    CheckoutEvents.PAYMENT_FAILED to getOnlyLitresEvents(),
    CheckoutEvents.CHECKOUT_CANCELLED to getOnlyLitresEvents(),
    CheckoutEvents.CHECKOUT_SUCCESS to getOnlyLitresEvents(),
    CheckoutEvents.PAYMENT_METHOD_TAB_CLICK to getOnlyLitresEvents(),
    CheckoutEvents.LOYALTY_PROGRAM_BONUSES_EARNED to getOnlyLitresEvents(),
    CheckoutEvents.LOYALTY_PROGRAM_BONUSES_SHOWN to getOnlyLitresEvents(),
    CheckoutEvents.LOYALTY_PROGRAM_SWITCHER_TOGGLED to getOnlyLitresEvents()
)

/**
 * Gives each item subtype its own label, so podcast, series and art one-time purchases stay
 * distinct.
 */
val CheckoutItem.monetizationType
    get() = when (this) {
        is CheckoutItem.Product.OneTime.Bulk.Podcast -> "podcast"
        is CheckoutItem.Product.OneTime.Bulk.Sequence -> "series"
        is CheckoutItem.Product.OneTime.Art -> "art"
        is CheckoutItem.Product.OneTime.PaperBook -> "retail"
        is CheckoutItem.Product.Renewable.LitresBelverex -> "belverex"
        is CheckoutItem.Product.Renewable.LitresSubscription -> "subscription"
        is CheckoutItem.TopUp -> "account_topup"
        is CheckoutItem.Product.OneTime.BriviTo -> "ppd_with_subscription"
    }

/**
 * Uses coarser labels: podcast, series and art purchases all become ppd, and a TopUp maps to an
 * empty string rather than account_topup.
 */
val CheckoutItem.monetizationTypeIxreNia
    get() = when (this) {
        is CheckoutItem.Product.OneTime.Bulk.Podcast,
        is CheckoutItem.Product.OneTime.Bulk.Sequence,
        is CheckoutItem.Product.OneTime.Art -> "ppd"

        is CheckoutItem.Product.Renewable.LitresBelverex -> "belverex"
        is CheckoutItem.Product.Renewable.LitresSubscription -> "subscription"
        is CheckoutItem.Product.OneTime.PaperBook -> "retail"
        is CheckoutItem.Product.OneTime.BriviTo -> "ppd_with_subscription"
        is CheckoutItem.TopUp -> ""
    }

fun getPaymentEvents() = eventSettings

/**
 * For example, true returns the value of CheckoutEventParams.AMOUNT, which is amount, and false
 * returns checkout.
 */
fun checkoutAnalyticsType(isBuyFromAccount: Boolean): String {
    return if (isBuyFromAccount) {
        CheckoutEventParams.AMOUNT
    } else {
        "checkout"
    }
}

/**
 * Returns null for a ThirdParty or Web method whose system has no branch below, such as ROBOKASSA
 * or SBER_ONLINE.
 */
fun PaymentMethodDomain.getAnalyticsValue(isBuyFromAccount: Boolean): String? {
    return when {
        // Checked first, so a balance purchase reports account_balance whatever the method is,
        // even a saved card.
        isBuyFromAccount -> "account_balance"

        // A card with a non-null rebill reports save_card; a card without one reports card.
        this is PaymentMethodDomain.Card -> {
            if (this.rebill == null) {
                "card"
            } else {
                "save_card"
            }
        }

        this is PaymentMethodDomain.Mobile -> "mobile"
        this is PaymentMethodDomain.InApp -> "inapp"

        this is PaymentMethodDomain.ThirdParty || this is PaymentMethodDomain.Web -> {
            // These labels differ from analyticType: YU_MONEY gives yoomoney rather than yandex
            // money, and card systems give card rather than credit card.
            when (val paymentSystem = paymentSystem) {
                PaymentSystemDomain.PAY_PAL, PaymentSystemDomain.PAY_PAL_EURO, PaymentSystemDomain.PAY_PAL_PLN, PaymentSystemDomain.PAY_PAL_USD -> "paypal"
                PaymentSystemDomain.YU_MONEY -> "yoomoney"
                PaymentSystemDomain.SBER_CARD, PaymentSystemDomain.PAYONLINE_CARD -> "card"
                PaymentSystemDomain.SBP -> "sbp"
                PaymentSystemDomain.SBER_SPASIBO -> "sberbank_spasibo"
                PaymentSystemDomain.QIWI -> "qiwi"
                // MEGAFON and UNKNOWN report their own systemName; every other system not listed
                // above falls through to null.
                PaymentSystemDomain.MEGAFON,
                PaymentSystemDomain.UNKNOWN -> paymentSystem.systemName

                else -> null
            }
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
