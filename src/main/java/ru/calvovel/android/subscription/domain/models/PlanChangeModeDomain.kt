package ru.calvovel.android.subscription.domain.models

/** When a plan change takes effect; [value] is the mode the server takes for it. */
enum class PlanChangeModeDomain(val value: String) {
    INSTANT("instant"),
    DELAYED("delayed")
}
