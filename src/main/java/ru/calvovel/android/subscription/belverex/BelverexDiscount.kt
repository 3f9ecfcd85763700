/*
 * Holds a discounted price that applies to a single period class.
 */
package ru.calvovel.android.subscription.belverex

class BelverexDiscount(
    val classId: BelverexPeriod.ClassId,
    val discountPrice: Float,
) {
    fun price(
        classId: BelverexPeriod.ClassId,
        defaultPrice: Int,
    ): Int =
        if (this.classId == classId && discountPrice < defaultPrice) {
            discountPrice.roundPrice()
        } else {
            defaultPrice
        }
}
