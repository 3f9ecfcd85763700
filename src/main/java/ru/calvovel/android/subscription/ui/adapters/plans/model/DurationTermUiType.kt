package ru.calvovel.android.subscription.ui.adapters.plans.model

/** The unit that an introductory period is counted in. */
enum class DurationTermUiType {
    DAY,
    MONTH
}
