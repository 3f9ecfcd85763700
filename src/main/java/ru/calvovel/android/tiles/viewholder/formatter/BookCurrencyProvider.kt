/*
 * Declares a one-method interface that supplies the Currency used when formatting prices.
 */
package ru.calvovel.android.tiles.viewholder.formatter

import java.util.Currency

interface BookCurrencyProvider {

    fun getCurrency(): Currency
}
