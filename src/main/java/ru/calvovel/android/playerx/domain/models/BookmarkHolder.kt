/*
 * Immutable data class pairing a Bookmark with an Int second value.
 */
package ru.calvovel.android.playerx.domain.models

import ru.calvovel.android.core.models.Bookmark

data class BookmarkHolder(
    val second: Int,
    val bookmark: Bookmark
)
