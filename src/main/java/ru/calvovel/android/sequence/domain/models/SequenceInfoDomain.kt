/*
 * Aggregates a sequence's detailed books, top cover, combined price and parent name; every field
 * is nullable, so any of them may be absent.
 */
package ru.calvovel.android.sequence.domain.models

import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

data class SequenceInfoDomain(
    val detailedBookDomains: List<DetailedBookDomain>?,
    val topArtCover: ArtCover?,
    val sequencePrice: FullSequencePriceDomain?,
    val parentName: String?,
)
