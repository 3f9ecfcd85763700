/*
 * Represents an applied promo code for display as one of three closed variants: bonus months only,
 * a percentage discount, or a flat amount off. All variants share the free-first-month flag and a
 * bonus month count, and the bonus-only variant narrows that count to a non-null Int.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.model

sealed interface AppliedPromocodeUi {
    val isFirstMonthFree: Boolean
    /**
     * Nullable because the discount variants may carry no bonus months.
     */
    val bonusMonths: Int?

    data class OnlyBonusMonthsUiModel(
        override val bonusMonths: Int,
        override val isFirstMonthFree: Boolean,
    ) : AppliedPromocodeUi

    data class RelativeDiscountUiModel(
        val percent: Float,
        override val isFirstMonthFree: Boolean,
        override val bonusMonths: Int?,
    ) : AppliedPromocodeUi

    data class FlatDiscountUiModel(
        val discount: Float,
        override val isFirstMonthFree: Boolean,
        override val bonusMonths: Int?,
    ) : AppliedPromocodeUi

    companion object {
        /**
         * Each stub getter has no backing field, so it builds a fresh instance on every read.
         */
        val relativeAppliedPromocodeUiStub: RelativeDiscountUiModel
            get() = RelativeDiscountUiModel(
                percent = 0.5f,
                isFirstMonthFree = true,
                bonusMonths = 1,
            )

        val onlyBonusMonthsAppliedPromocodeUiStub: OnlyBonusMonthsUiModel
            get() = OnlyBonusMonthsUiModel(
                bonusMonths = 2,
                isFirstMonthFree = true,
            )

        val flatAppliedPromocodeUiStub: FlatDiscountUiModel
            get() = FlatDiscountUiModel(
                discount = 300f,
                isFirstMonthFree = false,
                bonusMonths = null,
            )
    }
}
