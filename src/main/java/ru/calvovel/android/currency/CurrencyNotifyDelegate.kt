/*
 * Callback contract for receiving the newly selected currency.
 */
package ru.calvovel.android.currency

import java.util.Currency

interface CurrencyNotifyDelegate {
    fun onCurrencyChanged(currency: Currency)
}
