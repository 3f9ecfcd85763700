/*
 * Immutable value holding one text line, its order label and an optional link paired with its
 * listener.
 */
package ru.calvovel.android.subscription.ui

import ru.calvovel.android.commons.extensions.Link
import ru.calvovel.android.commons.extensions.LinkListener

data class TextLine(
    val order: String,
    val text: String,
    val link: Pair<Link, LinkListener>?
)
