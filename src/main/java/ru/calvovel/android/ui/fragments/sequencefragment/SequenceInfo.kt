/*
 * Holds a sequence's id, title, covers, and a SparseIntArray of book counts keyed by atype.
 */
package ru.calvovel.android.ui.fragments.sequencefragment

import android.util.SparseIntArray
import ru.calvovel.android.core.models.book.domain.ArtCover

data class SequenceInfo(
    val sequenceId: Long,
    val title: String,
    val booksCountForAtype: SparseIntArray,
    val covers: List<ArtCover>
)
