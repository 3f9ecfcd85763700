/*
 * Describes pieces of styled text: plain, bold, or a link that carries its url, a click callback
 * taking that url, an underline flag and a color int.
 */
package ru.calvovel.android.core.utils

import androidx.annotation.ColorInt

sealed class TextParts {
    data class Text(override val text: CharSequence) : TextParts()

    data class Bold(override val text: CharSequence) : TextParts()

    data class Link(
        override val text: CharSequence,
        val url: String,
        val onClick: (url: String) -> Unit,
        val isUnderlineText: Boolean,
        @ColorInt val linkColorInt: Int
    ) : TextParts() {
        /**
         * When the text equals the url, the url is left out; for example, text and url "a.b" print
         * as Link(text=a.b). onClick and the style fields are never printed.
         */
        override fun toString(): String {
            return if (text == url) {
                "Link(text=$text)"
            } else {
                "Link(text=$text, url=$url)"
            }
        }
    }

    abstract val text: CharSequence
}
