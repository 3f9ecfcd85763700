/*
 * An art's id and title with its ArtCover, as listed in PersonListInfo.topArts.
 */
package ru.calvovel.android.core.models.person

import ru.calvovel.android.core.models.book.domain.ArtCover

data class TopArt(
    val id: Long,
    val title: String,
    val coverUrl: ArtCover,
)
