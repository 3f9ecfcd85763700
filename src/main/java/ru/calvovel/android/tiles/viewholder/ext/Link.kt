package ru.calvovel.android.tiles.viewholder.ext

import androidx.annotation.ColorInt

import ru.calvovel.android.tiles.viewholder.event.UserEvent

/**
 * Text marked as clickable
 *
 * @property text text that will be marked
 * @property underline should text be underlined or not
 * @property color will be applied to [text]
 * @property linkEvent UI action triggered when user clicks on [text]
 */
data class Link(
    val text: String,
    val underline: Boolean = false,
    @ColorInt val color: Int? = null,
    val linkEvent: UserEvent.BiblioEvent
)
