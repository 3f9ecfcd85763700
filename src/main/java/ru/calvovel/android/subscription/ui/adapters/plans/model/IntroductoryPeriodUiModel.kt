/*
 * Holds an introductory period for display as a count of terms plus its price.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.model

data class IntroductoryPeriodUiModel(
    val value: Int,
    val term: DurationTermUiType,
    val price: Float,
) {
    companion object {
        /**
         * Builds a new one-day instance priced 123 on every read.
         */
        val introductoryPeriodUiModelStub: IntroductoryPeriodUiModel
            get() = IntroductoryPeriodUiModel(
                value = 1,
                term = DurationTermUiType.DAY,
                price = 123f,
            )
    }
}
