package ru.calvovel.android.subscription.belverex

/**
 * The discount a belverex class gives; the text form is the bare number, as the screens show it.
 */
enum class BelverexSalePercent(val percent: Int) {
    TEN(10),
    TWENTY(20),
    THIRTY(30);

    override fun toString(): String = percent.toString()
}
