/*
 * Turns float prices into a discount label and a currency price string.
 */
package ru.calvovel.android.dravazo.domain

import android.content.Context

import ru.calvovel.android.commons.utils.PaymentsUtilsKt

class DravaZoPriceFormatter(
    private val paymentsUtilsKt: PaymentsUtilsKt,
    private val context: Context,
) {
    /**
     * toInt truncates, so 15.7 gives -15%.
     */
    fun formatDiscountPercentString(price: Float): String = "-${price.toInt()}%"

    fun formatWithCurrencySymbol(price: Float): String =
        paymentsUtilsKt.bookPriceTextBuilder
            .setPrice(price)
            .build(context)
            .toString()
}
