/*
 * Abstracts where checkout obtains its java.util.Currency.
 */
package ru.calvovel.android.checkout.di.providers

import java.util.Currency

interface CurrencyProvider {
    fun getCurrency(): Currency
}
