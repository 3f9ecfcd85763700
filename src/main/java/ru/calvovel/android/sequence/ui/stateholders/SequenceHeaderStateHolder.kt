/*
 * Holds the values shown in a sequence header: its id and name, plus optional authors, parent,
 * average rating and top cover.
 */
package ru.calvovel.android.sequence.ui.stateholders

import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.core.models.SequenceAuthorDomain
import ru.calvovel.android.core.models.book.domain.ArtCover

/**
 * A null authors list is distinct from an empty one.
 */
data class SequenceHeaderStateHolder(
    val sequenceId: Long,
    val name: String,
    val authors: ImmutableList<SequenceAuthorDomain>?,
    val parentId: Long?,
    val parentName: String?,
    val averageRate: Float?,
    val topArtCover: ArtCover?
)
