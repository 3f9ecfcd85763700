/*
 * Builds display data for one subscription period from its class id. The companion invoke looks up
 * the period, applies an optional discount and derives a rounded per-month price. isSelected lives
 * outside the constructor, so equals ignores it.
 */
package ru.calvovel.android.subscription.belverex

data class BelverexPeriodModel(
    val month: BelverexPeriodMonths,
    val belverexClassId: BelverexPeriod.ClassId,
    val discountPrice: Int,
    val price: Int,
    val basePrice: Int,
    val monthPrice: Int,
    val baseMonthPrice: Int,
    val inAppSku: String,
    val tariffId: Int,
) {
    var isSelected = false

    companion object {
        operator fun invoke(
            classId: BelverexPeriod.ClassId,
            discount: BelverexDiscount? = null
        ): BelverexPeriodModel {
            val period = BelverexPeriod.getPeriod(classId)
            // Stays at period.price when the discount is null, targets another class or isn't
            // cheaper.
            val price = discount.priceForClass(classId, period.price)
            return BelverexPeriodModel(
                period.month,
                classId,
                price,
                period.price,
                period.basePrice,
                (price.toFloat() / period.month.value).roundPrice(),
                period.monthPrice,
                period.sku,
                BelverexPeriod.getTariffId(classId)
            )
        }
    }
}
