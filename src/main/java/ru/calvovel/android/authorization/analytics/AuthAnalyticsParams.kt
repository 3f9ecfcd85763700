/*
 * Parameter keys shared by the event maps; "type" and "source_internal" are written as literals
 * instead.
 */
package ru.calvovel.android.authorization.analytics

internal object AuthAnalyticsParams {
    const val NAME = "name"
    const val SCENARIO = "scenario"
    const val IS_EXTORTIONIST = "is_extortionist"
    const val ERROR = "error"
    const val CONSENT_TO_LETTERS = "consent_to_letters"
    const val KIND = "kind"
    const val REASON = "reason"
}
