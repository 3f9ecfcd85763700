/*
 * Builds the series info row of the book card from the first series listed on the book. The
 * isSequenceEntryUpdated flag chooses between the old item and the updated item. The list is empty
 * when the conditions for neither form are met.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.ui.recycler.sequenceinfo.SequenceInfoAdapterItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.sequenceinfo.UpdatedSequenceInfoAdapterItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

class SequenceInfoCreator {

    /**
     * A book with no sequences gives an empty list in either mode.
     */
    fun create(bookInfo: DetailedBookDomain, isSequenceEntryUpdated: Boolean): List<DelegateAdapterItem> {
        val sequence = bookInfo.sequences?.firstOrNull()
        return buildList<DelegateAdapterItem> {
            // The old form needs a book number and a unique-arts count that is neither null nor
            // 0.
            if (sequence?.bookNumber != null && sequence.uniqueArtsCount != null && sequence.uniqueArtsCount != 0 && !isSequenceEntryUpdated) {
                // The !! cannot throw here, because the condition above has already checked
                // uniqueArtsCount against null.
                add(
                    SequenceInfoAdapterItem(
                        sequenceId = sequence.id,
                        sequenceName = sequence.title,
                        uniqueArtsCount = sequence.uniqueArtsCount!!,
                        orderInSequence = sequence.bookNumber.toInt()
                    )
                )
            } else if (sequence != null && isSequenceEntryUpdated) {
                // The updated form accepts a null book number and takes the cover from the book.
                // isAnyAudio marks the cover as square.
                add(
                    UpdatedSequenceInfoAdapterItem(
                        sequenceId = sequence.id,
                        sequenceName = sequence.title,
                        orderInSequence = sequence.bookNumber?.toInt(),
                        artCover = bookInfo.coverUrl,
                        isMainBookCoverSquare = bookInfo.isAnyAudio,
                    )
                )
            }
        }
    }
}
