/*
 * Holds a sequence with the parent id, authors and subscription flag kept beside it.
 */
package ru.calvovel.android.bookinfo.domain.sequence

import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.Sequence

data class LocalSequenceData(
    val sequence: Sequence,
    val parentId: Long?,
    val authors: List<Author>,
    val isSubscribed: Boolean?
)
