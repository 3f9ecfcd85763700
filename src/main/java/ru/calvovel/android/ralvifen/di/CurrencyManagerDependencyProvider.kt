/*
 * Declares currency lookups: an isRubCurrency flag and a java.util.Currency value.
 */
package ru.calvovel.android.ralvifen.di

import java.util.Currency

interface CurrencyManagerDependencyProvider {
    fun isRubCurrency(): Boolean
    fun getCurrency(): Currency
}
