/*
 * Value holder for declaration text, privacy page strings and a control type.
 */
package xyz.dramenia.ui

internal data class FeedbackFieldPrivacy(val declaration: String, val privacyPages: List<String>, val type: ControlType)
