/*
 * Defines the fixed subscription periods with their prices, SKUs and class ids, and the factory
 * functions that turn them into Period values. Each month factory asks an optional
 * BelverexDiscount for the price of its class, then derives a monthly price from it through
 * roundPrice. classIdToPrice and classIdToMonthCount map a class id back to the list price and
 * month count.
 */
package ru.calvovel.android.subscription.data.models

import kotlin.math.roundToInt

/**
 * Base for every item the subscription screen shows; type tells the item kinds apart.
 */
abstract class LitresSubscriptionItem (val type: LitresSubscriptionItemType)

const val month12PeriodPrice = 2990
const val month12PeriodBasePrice = 3588
/**
 * 250 equals roundPrice of 2990 / 12, the same per-month figure Month12Period derives when no
 * discount applies.
 */
const val month12PeriodMonthPrice = 250
const val month12PeriodMonths = 12
const val month12PeriodSku = "sub_rub_299000"
const val month12PeriodClassId = 13
const val month6PeriodPrice = 1590
const val month6PeriodBasePrice = 1704
/**
 * 1590 / 6 is exactly 265, so this matches the derived monthly price with no discount.
 */
const val month6PeriodMonthPrice = 265
const val month6PeriodMonths = 6
const val month6PeriodSku = "sub_rub_159000"
const val month6PeriodClassId = 10
const val month3PeriodPrice = 799
const val month3PeriodBasePrice = 807
/**
 * 799 / 3 is 266.33, which roundPrice turns into this 267.
 */
const val month3PeriodMonthPrice = 267
const val month3PeriodMonths = 3
const val month3PeriodSku = "sub_rub_079900"
const val month3PeriodClassId = 7
const val month1PeriodPrice = 299
const val month1PeriodBasePrice = 299
const val month1PeriodMonthPrice = 299
const val month1PeriodMonths = 1
const val month1PeriodSku = "sub_rub_029900"
const val month1PeriodClassId = 1
const val promoPeriodPrice = 299
const val promoPeriodBasePrice = 299
const val promoPeriodMonthPrice = 299
const val promoPeriodMonths = 1
/**
 * The promo period shares class id 1 with the one-month period, so classIdToPrice and
 * classIdToMonthCount cannot tell them apart.
 */
const val promoPeriodSku = "sub_rub_029900_promo1"
const val promoPeriodClassId = 1

// Subscription class id to sale percent
val subscriptionClassIdToSalePercent = mapOf(
        Pair(1, 10),
        Pair(3, 20),
        Pair(6, 30),
        Pair(7, 10),
        Pair(8, 20),
        Pair(9, 30),
        Pair(10, 10),
        Pair(11, 20),
        Pair(12, 30),
        Pair(13, 10),
        Pair(14, 20),
        Pair(15, 30),
        Pair(16, 10),
        Pair(17, 10)
)
val thirtyPercent: Int
    get() = 30

val twentyPercent: Int
    get() = 20

val tenPercent: Int
    get() = 10
/**
 * With no discount, or a discount for another class, the price stays 2990 and the monthly figure
 * is 250. BelverexDiscount(13, 2500f) yields 2500, and roundPrice(2500 / 12 = 208.33) gives 209.
 * The list, base and fixed monthly prices are passed unchanged beside the discounted ones.
 */
fun Month12Period(discount: BelverexDiscount? = null): Period {
    val discountPrice = discount.priceForClass(
            month12PeriodClassId,
            month12PeriodPrice
    )
    return Period(
            month12PeriodMonths,
            month12PeriodClassId,
            discountPrice,
            month12PeriodPrice,
            month12PeriodBasePrice,
            (discountPrice.toFloat() / month12PeriodMonths).roundPrice(),
            month12PeriodMonthPrice,
            month12PeriodSku
    )
}
/**
 * Same pattern for class 10: 1590 / 6 is exactly 265, so roundPrice keeps 265.
 */
fun Month6Period(discount: BelverexDiscount? = null): Period {
    val discountPrice = discount.priceForClass(
            month6PeriodClassId,
            month6PeriodPrice
    )
    return Period(
            month6PeriodMonths,
            month6PeriodClassId,
            discountPrice,
            month6PeriodPrice,
            month6PeriodBasePrice,
            (discountPrice.toFloat() / month6PeriodMonths).roundPrice(),
            month6PeriodMonthPrice,
            month6PeriodSku
    )
}
/**
 * Same pattern for class 7: 799 / 3 = 266.33 rounds up to 267.
 */
fun Month3Period(discount: BelverexDiscount? = null): Period {
    val discountPrice = discount.priceForClass(
            month3PeriodClassId,
            month3PeriodPrice
    )
    return Period(
            month3PeriodMonths,
            month3PeriodClassId,
            discountPrice,
            month3PeriodPrice,
            month3PeriodBasePrice,
            (discountPrice.toFloat() / month3PeriodMonths).roundPrice(),
            month3PeriodMonthPrice,
            month3PeriodSku
    )
}
/**
 * Same pattern for class 1; dividing by one month leaves the price as it is, 299.
 */
fun Month1Period(discount: BelverexDiscount? = null): Period {
    val discountPrice = discount.priceForClass(
            month1PeriodClassId,
            month1PeriodPrice
    )
    return Period(
            month1PeriodMonths,
            month1PeriodClassId,
            discountPrice,
            month1PeriodPrice,
            month1PeriodBasePrice,
            (discountPrice.toFloat() / month1PeriodMonths).roundPrice(),
            month1PeriodMonthPrice,
            month1PeriodSku
    )
}
/**
 * Takes no discount. The first price is 0 and the derived monthly value is roundPrice(0f) = 0,
 * while the list, base and fixed monthly prices stay 299.
 */
fun MonthPromoPeriod() =
        Period(
                promoPeriodMonths,
                promoPeriodClassId,
                0,
                promoPeriodPrice,
                promoPeriodBasePrice,
                0f.roundPrice(),
                promoPeriodMonthPrice,
                promoPeriodSku
        )
/**
 * Adding 0.49 before rounding pushes fractions of 0.01 or more up, so 249.17 becomes 250. Whole
 * numbers stay as they are.
 */
fun Float.roundPrice(): Int {
    return (this + 0.49f).roundToInt()
}
/**
 * Any id other than 13, 10 or 7 falls back to 299, including unknown ids.
 */
fun classIdToPrice(classId: Int): Int =
        when(classId) {
            month12PeriodClassId ->
                month12PeriodPrice
            month6PeriodClassId ->
                month6PeriodPrice
            month3PeriodClassId ->
                month3PeriodPrice
            else -> month1PeriodPrice
        }
/**
 * Uses the same fallback, so unrecognised ids count as one month.
 */
fun classIdToMonthCount(classId: Int): Int =
        when(classId) {
            month12PeriodClassId ->
                month12PeriodMonths
            month6PeriodClassId ->
                month6PeriodMonths
            month3PeriodClassId ->
                month3PeriodMonths
            else -> month1PeriodMonths
        }
