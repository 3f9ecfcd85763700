/*
 * Series tile content; booksCount defaults to zero and topArtsUrl holds ArtCover entries.
 */
package ru.calvovel.android.tiles.viewholder.model

import ru.calvovel.android.core.models.book.domain.ArtCover

data class SeriesContent(
    val id: Long,
    val title: String,
    val booksCount: Int = 0,
    val topArtsUrl: List<ArtCover>,
) : Content
