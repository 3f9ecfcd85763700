/*
 * Shared parameter keys. The type and source_internal keys are written as literals at call sites.
 */
package ru.calvovel.android.auth.analytics

object AuthAnalyticsParams {
    const val NAME = "name"
    const val KIND = "kind"
    const val ERROR = "error"
    const val SCENARIO = "scenario"
    const val CONSENT_TO_LETTERS = "consent_to_letters"
}
