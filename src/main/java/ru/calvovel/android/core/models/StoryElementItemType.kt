package ru.calvovel.android.core.models

import kotlinx.serialization.Serializable

/**
 * What a story page links to, matched by name, in any case, against the item type the server
 * and the story table give.
 */
@Serializable
enum class StoryElementItemType {
    BOOK,
    WEBSITE,
}
