/*
 * Data for one book: its id, cover, cover dimensions and whether any audio exists.
 */
package ru.calvovel.android.selvenix.domain.models

import ru.calvovel.android.core.models.book.domain.ArtCover

data class SelveNixBook(
    val bookId: Long,
    val coverUrl: ArtCover,
    val coverWidth: Int,
    val coverHeight: Int,
    val isAnyAudio: Boolean
)
