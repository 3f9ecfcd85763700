/*
 * Converts decoded series, singly or as a list, into core Sequence models.
 */
package ru.calvovel.android.network.foundation.models.author.series

import ru.calvovel.android.core.models.Sequence

/**
 * Copies fields in order and passes null as the final Sequence argument.
 */
internal fun SeriesFoundation.toSequence() = Sequence(
    id,
    name,
    artsCount,
    uniqueArtsCount,
    null
)

internal fun List<SeriesFoundation>.toSequenceList() = map { it.toSequence() }
