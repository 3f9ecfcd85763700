/*
 * Describes the free-book block: the price cap, the count of available books, and optional dates
 * for the next free book and for the plan-change deadline.
 */
package ru.calvovel.android.subscription.common.presentation.model

data class FreeBookBlockUiModel(
    val maxFreeBookPrice: Float,
    val availableBookCount: Int,
    val nextFreeBookDateText: String?,
    val availableTillPlanChangeDate: String?
) {

    companion object {
        /**
         * The custom getter builds a fresh sample instance on every access, so callers never share
         * one object.
         */
        val freeBookBlockUiModelStub get() = FreeBookBlockUiModel(
            maxFreeBookPrice = 700f,
            availableBookCount = 1,
            nextFreeBookDateText = "4 февраля 2024",
            availableTillPlanChangeDate = null
        )
    }

}
