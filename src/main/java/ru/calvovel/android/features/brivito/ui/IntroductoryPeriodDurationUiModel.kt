/*
 * Holds an introductory period length as a count plus a duration unit, with a sample stub.
 */
package ru.calvovel.android.features.brivito.ui

import ru.calvovel.android.subscription.ui.adapters.plans.model.DurationTermUiType

data class IntroductoryPeriodDurationUiModel(val value: Int, val term: DurationTermUiType) {
    companion object {
        /**
         * Getter returns a fresh sixteen-day instance on every read.
         */
        val introductoryPeriodDurationUiModelStub: IntroductoryPeriodDurationUiModel
            get() = IntroductoryPeriodDurationUiModel(
                value = 16,
                term = DurationTermUiType.DAY
            )
    }
}
