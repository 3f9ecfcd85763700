/*
 * Immutable record of one image's URL, optional header position, alignment and source type.
 */
package xyz.dramenia.ui

data class FeedbackFieldImage(
    val url: String,
    val position: HeaderPosition?,
    val alignment: TextAlignment,
    val type: ImageSource,
)
