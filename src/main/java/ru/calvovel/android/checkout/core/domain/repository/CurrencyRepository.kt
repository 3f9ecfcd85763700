/*
 * Supplies the Currency for checkout through a plain, non-suspending call.
 */
package ru.calvovel.android.checkout.core.domain.repository

import java.util.Currency

interface CurrencyRepository {
    fun getCurrency() : Currency
}
