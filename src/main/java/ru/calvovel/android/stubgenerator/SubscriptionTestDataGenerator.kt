/*
 * Builds fixed sample payment models and a stub PaymentsUtilsKt for tests. Every call returns a
 * new object, so tests can change a result without affecting others.
 */
package ru.calvovel.android.stubgenerator

import android.content.Context
import java.text.DecimalFormat
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.core.models.purchase.UserBalance
import ru.calvovel.android.core.models.subscription.CardPayment
import ru.calvovel.android.core.models.subscription.CardProcessing
import ru.calvovel.android.core.models.subscription.LitresSubscriptionPriceDetailModel

/**
 * Only the order id and code vary. The remaining string fields are empty and both maps are new,
 * empty mutable maps.
 */
fun createCardProcessing(code: Int = 200, orderId: String = ORDER_ID): CardProcessing = CardProcessing(
    "",
    "",
    "",
    orderId,
    "",
    mutableMapOf(),
    "",
    mutableMapOf(),
    code
)

fun createCardPayment(code: Int = 200) = CardPayment(
    code,
    "",
    "",
    "",
    "",
    ""
)

fun createUserBalance(code: Int = 200) = UserBalance(
    "",
    0f,
    code
)

/**
 * Only the promo price and promo counter come from the caller. Every other argument is fixed, so
 * two calls with the same promo values give equal inputs.
 */
fun createDetailPrice(promoPrice: Int? = null, promoCounter: Int? = null): LitresSubscriptionPriceDetailModel {
    return LitresSubscriptionPriceDetailModel(
        1, 399, 399, promoPrice, promoCounter, null,399, null,1, null,399f, false, null
    )
}

const val EXPECTED_PAYMENT_UTIL_RESULT = "EXPRECTED_RESULT"

/**
 * Both payment flags always report true. Each read of bookPriceTextBuilder creates a new builder
 * whose setters ignore their arguments and return that same builder, so chained calls compile but
 * change nothing.
 */
fun paymentUtils(result: String = EXPECTED_PAYMENT_UTIL_RESULT) = object : PaymentsUtilsKt {
    override val bookPriceTextBuilder: PaymentsUtilsKt.BaseBookPriceTextBuilder
        get() = object : PaymentsUtilsKt.BaseBookPriceTextBuilder {

            override fun setBasePrice(oldPrice: Float): PaymentsUtilsKt.BaseBookPriceTextBuilder = this

            override fun setStartText(text: CharSequence): PaymentsUtilsKt.BaseBookPriceTextBuilder = this

            override fun setIsLightDiscountSpan(isLight: Boolean): PaymentsUtilsKt.BaseBookPriceTextBuilder = this

            override fun setPrice(price: Float): PaymentsUtilsKt.BaseBookPriceTextBuilder = this

            override fun setFormatForBasePrice(format: DecimalFormat): PaymentsUtilsKt.BaseBookPriceTextBuilder = this

            override fun setFormatForPrice(format: DecimalFormat): PaymentsUtilsKt.BaseBookPriceTextBuilder = this

            override fun addAsterisk(asterisk: Boolean): PaymentsUtilsKt.BaseBookPriceTextBuilder = this

            // The context is ignored, so the built text is always the string passed to
            // paymentUtils.
            override fun build(context: Context): CharSequence = result
        }

    override fun areInappsEnabled(): Boolean = true

    override fun isAllPaymentsEnabledForGpBuild(): Boolean = true
}

const val ORDER_ID = "order_id"
