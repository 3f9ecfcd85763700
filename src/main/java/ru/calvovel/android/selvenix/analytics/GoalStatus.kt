package ru.calvovel.android.selvenix.analytics

/**
 * State of a yearly reading goal as analytics report it; nameParam is the value sent.
 */
enum class GoalStatus(val nameParam: String) {
    DONE("done"),
    IN_PROGRESS("in_progress"),
    TO_DO("to_do"),
}
