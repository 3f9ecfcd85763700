/*
 * A sealed UI model of an applied promocode in three variants: a percentage, a flat amount, or
 * bonus months only. All variants share a first-month-free flag and a bonus-month count. The
 * companion supplies sample instances of each variant.
 */
package ru.calvovel.android.dravazo.presentation.model

sealed interface AppliedPromocodeUi {

    val isFirstMonthFree: Boolean
    val bonusMonths: Int?

    data class RelativeDiscountUiModel(
        val percent: Float,
        override val isFirstMonthFree: Boolean,
        override val bonusMonths: Int?
    ) : AppliedPromocodeUi

    data class FlatDiscountUiModel(
        val discount: Float,
        override val isFirstMonthFree: Boolean,
        override val bonusMonths: Int?
    ) : AppliedPromocodeUi

    /**
     * Narrows the interface's nullable bonusMonths to non-null, since this variant exists only for
     * bonus months.
     */
    data class OnlyBonusMonthsUiModel(
        override val bonusMonths: Int,
        override val isFirstMonthFree: Boolean
    ) : AppliedPromocodeUi

    companion object {
        /**
         * Each stub is a getter, so every access builds a new instance.
         */
        val relativeAppliedPromocodeUiStub
            get() = RelativeDiscountUiModel(
                percent = .50f,
                isFirstMonthFree = true,
                bonusMonths = 1
            )

        val flatAppliedPromocodeUiStub
            get() = FlatDiscountUiModel(
                discount = 300f,
                isFirstMonthFree = false,
                bonusMonths = null
            )

        val onlyBonusMonthsAppliedPromocodeUiStub
            get() = OnlyBonusMonthsUiModel(
                bonusMonths = 2,
                isFirstMonthFree = true
            )
    }

}
