/*
 * Converts sequences between the network, core and domain models. A network SequenceFoundation
 * becomes LocalSequenceData through toSequenceData. That Sequence, plus the fields kept beside it,
 * becomes a SequenceDomain through toSequenceDomain. convertSequenceDomainToSequence maps a domain
 * model back to a core Sequence by position.
 */
package ru.calvovel.android.bookinfo.domain.sequence

import ru.calvovel.android.bookinfo.domain.model.SequenceDomain
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.network.foundation.models.common.AuthorShortDto
import ru.calvovel.android.network.foundation.models.common.SequenceFoundation
import ru.calvovel.android.shared.author.data.toAuthor
import ru.calvovel.android.shared.author.data.toSequenceAuthorDomain

fun SequenceDomain.convertSequenceDomainToSequence(): Sequence {
    // Only five values are passed, so the remaining Sequence parameters take their defaults, and
    // domain fields such as authors or description are not carried over.
    return Sequence(
        this.id,
        this.name,
        this.artsCount,
        this.uniqueArtsCount,
        this.topArtsIds,
    )
}

fun SequenceFoundation.toSequenceData(): LocalSequenceData {
    // Missing art counts become 0, and missing top arts stay null rather than becoming an empty
    // list.
    val sequence = Sequence(
        id,
        name,
        reviewsCount,
        artsCount ?: 0,
        uniqueArtsCount ?: 0,
        topArts?.map { it.id },
        newestArtsIds,
        averageRate,
        descriptionHtml
    )
    // parentId is converted with toLong and stays null when absent.
    return LocalSequenceData(
        sequence = sequence,
        authors = authors.map(AuthorShortDto::toAuthor),
        parentId = parentId?.toLong(),
        isSubscribed = isSubscribed
    )
}

/**
 * Authors, parentId and isSubscribed come in as arguments, matching what LocalSequenceData keeps
 * beside its Sequence. The counts are converted with toInt.
 */
fun Sequence.toSequenceDomain(
    authors: List<Author>,
    parentId: Long?,
    isSubscribed: Boolean?
) =
    SequenceDomain(
        id = id,
        name = title,
        artsCount = artsCount.toInt(),
        uniqueArtsCount = uniqueArtsCount.toInt(),
        reviewsCount = reviewsCount.toInt(),
        authors = authors.map(Author::toSequenceAuthorDomain),
        topArtsIds = topArtIds,
        newestArtsIds = newestArtsIds,
        averageRate = averageRate,
        description = description,
        parentId = parentId,
        isSubscribed = isSubscribed
    )
