/*
 * Builds the blocks for several series at once by handing each series to SequenceCreator.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo

class SequencesListCreator(
    private val sequenceCreator: SequenceCreator
) {
    /**
     * Each pair holds a series id and its books. The results are joined in input order, the
     * all-series button is always off, and pairs with empty book lists add nothing.
     */
    fun create(
        bookInfo: DetailedBookDomain,
        sequences: List<Pair<Long, List<SequenceBookInfo>>>,
        isSafeModeUnspecified: Boolean,
    ): List<DelegateAdapterItem> {
        return buildList {
            sequences.forEach { sequencePair ->
                val sequence = sequencePair.second
                val sequenceId = sequencePair.first
                addAll(
                    sequenceCreator.create(
                        bookInfo,
                        sequence,
                        sequenceId,
                        needToAddAllSequencesButton = false,
                        isSafeModeUnspecified
                    )
                )
            }
        }
    }
}
