/*
 * Converts order currency codes into Currency objects.
 */
@file:JvmName("InputTopUpSumItemKt")

package ru.calvovel.android.checkout.core.presentation.purchase.order.model

import java.util.Currency

import ru.calvovel.android.currency.LTCurrencyManager

/**
 * Only PLN, EUR and USD are matched. Any other code, RUB included, returns DEFAULT_CURRENCY.
 */
internal fun String.toCurrency(): Currency {
    return when (this) {
        "PLN" -> LTCurrencyManager.POLAND_CURRENCY
        "EUR" -> LTCurrencyManager.EURO_CURRENCY
        "USD" -> LTCurrencyManager.USD_CURRENCY
        else -> LTCurrencyManager.DEFAULT_CURRENCY
    }
}
