/*
 * Holds the ready-formatted price strings and the applied promocode for a subscription plan, plus
 * internal sample instances, one per AppliedPromocodeUi stub kind.
 */
package ru.calvovel.android.dravazo.presentation.model

/**
 * Prices are display strings, so any formatting must happen before construction; data class
 * equality compares all three fields.
 */
data class SubscriptionPlanPromocodeData(
    val prolongPrice: String,
    val fullPrice: String,
    val appliedPromocode: AppliedPromocodeUi,
) {
    companion object {
        /**
         * Declared with a getter, so each read builds a new instance; a thin space separates the
         * amount from the ruble sign.
         */
        internal val subscriptionPlanRelativePromocodeStub: SubscriptionPlanPromocodeData
            get() = SubscriptionPlanPromocodeData(
                prolongPrice = "124\u2009₽",
                fullPrice = "399\u2009₽",
                appliedPromocode = AppliedPromocodeUi.Companion.relativeAppliedPromocodeUiStub,
            )

        /**
         * Like every stub, it keeps fullPrice at 399 and changes only prolongPrice and the paired
         * promocode stub.
         */
        internal val subscriptionPlanFlatPromocodeStub: SubscriptionPlanPromocodeData
            get() = SubscriptionPlanPromocodeData(
                prolongPrice = "222\u2009₽",
                fullPrice = "399\u2009₽",
                appliedPromocode = AppliedPromocodeUi.Companion.flatAppliedPromocodeUiStub,
            )

        internal val subscriptionPlanBonusMonthsPromocodeStub: SubscriptionPlanPromocodeData
            get() = SubscriptionPlanPromocodeData(
                prolongPrice = "321\u2009₽",
                fullPrice = "399\u2009₽",
                appliedPromocode = AppliedPromocodeUi.Companion.onlyBonusMonthsAppliedPromocodeUiStub,
            )
    }
}
