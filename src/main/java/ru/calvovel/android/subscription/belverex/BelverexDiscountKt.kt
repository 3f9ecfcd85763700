/*
 * Prices a class with an optional discount, falling back to defaultPrice when the discount is
 * null.
 */
@file:JvmName("BelverexDiscountKt")

package ru.calvovel.android.subscription.belverex

fun BelverexDiscount?.priceForClass(
    classId: BelverexPeriod.ClassId,
    defaultPrice: Int,
) = this?.price(classId, defaultPrice) ?: defaultPrice
