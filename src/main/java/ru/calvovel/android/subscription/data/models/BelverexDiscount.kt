/*
 * Holds a discount price for one subscription class id.
 */
package ru.calvovel.android.subscription.data.models

class BelverexDiscount(val classId:Int, val discountPrice:Float) {
    fun price(classId: Int, defaultPrice:Int): Int = when {
            // Class 13, discount 2500f and default 2990 give 2500; other classes or discounts that
            // are not lower return the default.
            this.classId == classId && discountPrice > 0 && discountPrice < defaultPrice -> discountPrice.roundPrice()
            else -> defaultPrice
        }
}
