/*
 * Holds a display price string together with its amount in micros.
 */
package ru.calvovel.android.commons.di

data class SkuPriceDetails(
    val price: String,
    val priceAmountMicros: Long
)
