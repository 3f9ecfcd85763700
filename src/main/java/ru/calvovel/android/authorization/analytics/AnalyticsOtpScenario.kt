package ru.calvovel.android.authorization.analytics

/** Why a one-time code screen was shown; [value] is the analytics "scenario" parameter. */
enum class AnalyticsOtpScenario(val value: String) {
    Registration("registration"),
    Recover("recover"),
    AddPhone("add_phone")
}
