/*
 * Immutable description of a book cover: image, authors, title, size, badge flags and
 * type-specific extras. Only bookTypeEnum has to be passed; every other field has a default.
 */
package ru.calvovel.android.bookcard.domain

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.bookcard.presentation.ui.recycler.extra.PersonItem
import ru.calvovel.android.core.models.book.domain.ArtCover

/**
 * width and height default to 0, not null, though both types allow null.
 */
@StabilityInferred(parameters = 0)
data class CoverState(
    val imageUrl: ArtCover? = null,
    val authors: List<PersonItem>? = null,
    val title: String? = null,
    val width: Int? = 0,
    val height: Int? = 0,
    val isNew: Boolean = false,
    val isSalesHit: Boolean = false,
    val isLitresExclusive: Boolean = false,
    val bookTypeEnum: BookType,
    val parentPodcastId: Long? = null,
    val webtoonChaptersCount: Int? = null
)
