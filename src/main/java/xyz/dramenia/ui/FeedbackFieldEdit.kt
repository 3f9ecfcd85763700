/*
 * Immutable value pairing a ViewMode with a placeholder string, compared by both fields.
 */
package xyz.dramenia.ui

public data class FeedbackFieldEdit(val mode: ViewMode, val placeholder: String)
