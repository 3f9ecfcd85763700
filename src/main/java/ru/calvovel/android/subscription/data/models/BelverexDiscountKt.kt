/*
 * Lets a missing discount fall back to the default price.
 */
@file:JvmName("BelverexDiscountKt")

package ru.calvovel.android.subscription.data.models

fun BelverexDiscount?.priceForClass(classId: Int, defaultPrice:Int): Int = this?.price(classId, defaultPrice) ?: defaultPrice
