/*
 * Describes one clickable piece of text: its text, optional underline and color, and the event
 * string it reports.
 */
package ru.calvovel.android.commons.extensions

data class Link(
    val text: String,
    val underline: Boolean = false,
    val color: Int? = null,
    val linkEvent: String
)
