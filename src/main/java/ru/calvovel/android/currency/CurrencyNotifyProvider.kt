/*
 * Registry contract for currency listeners, which notifyCurrencyChanged fans out to.
 */
package ru.calvovel.android.currency

import java.util.Currency

interface CurrencyNotifyProvider {
    fun addDelegate(delegate: CurrencyNotifyDelegate)
    fun removeDelegate(delegate: CurrencyNotifyDelegate)
    fun notifyCurrencyChanged(currency: Currency)
}
