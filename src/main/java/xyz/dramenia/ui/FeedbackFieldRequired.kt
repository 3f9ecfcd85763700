/*
 * Pairs a required flag with the warning text for a field.
 */
package xyz.dramenia.ui

internal data class FeedbackFieldRequired(
    val isRequired: Boolean,
    val warning: String,
)
