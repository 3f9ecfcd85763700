/*
 * Holds the data for one sequence-info row: the sequence id and name, the book's optional place in
 * it, the cover, and whether the main book cover is square.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.sequenceinfo

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.bookComposeStub

data class UpdatedSequenceInfoAdapterItem(
    val sequenceId: Long,
    val sequenceName: String,
    val orderInSequence: Int?,
    val artCover: ArtCover,
    val isMainBookCoverSquare: Boolean
) : DelegateAdapterItem {

    /**
     * The id comes from the class hash, so every instance reports the same id, and content()
     * returns the item itself, whose data-class equality compares all five fields.
     */
    override fun id(): Long = this::class.java.hashCode().toLong()

    override fun content(): Any = this

    companion object {
        /**
         * Builds a fixed sample with a long name, order 2 and a square cover.
         */
        fun getStub(): UpdatedSequenceInfoAdapterItem {
            return UpdatedSequenceInfoAdapterItem(
                sequenceId = 1L,
                sequenceName = "Название серии. " +
                        "НазваниесерииНазваниесерии",
                orderInSequence = 2,
                artCover = bookComposeStub(),
                isMainBookCoverSquare = true
            )
        }
    }
}
