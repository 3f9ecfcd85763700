/*
 * Supplies the single Currency in which book prices are expressed.
 */
package ru.calvovel.android.pricemapper

import java.util.Currency

interface BookCurrencyProvider {

    /**
     * Валюта книги
     */
    val currency: Currency
}
