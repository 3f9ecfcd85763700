package ru.calvovel.android.store.data

import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.UpsaleData
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo

/**
 * Upsell data of the store screens: the shared fields of [UpsaleData], the book being finished,
 * the next book of its sequence and the loaded upsell blocks.
 */
class UpSaleData : UpsaleData() {
    var currentBook: BookMainInfo? = null
    var nextBookMainInfo: SequenceBookInfo? = null
    val blocks: MutableMap<UpsellContentType, MainBlock> = mutableMapOf()

    /**
     * The whole upsell list: the header, next-book and spacer blocks, then the loaded blocks that
     * are enabled, in the order author, postponed, related, my books.
     */
    val upsaleLists: List<MainBlock>
        get() {
            val lists = mutableListOf<MainBlock>(
                MainBlock.UpsellHeaderBlock(this),
                MainBlock.UpsellNextBookBlock(nextBookMainInfo),
                MainBlock.AnyBlock(UpsellContentType.UPSELL_EMPTY_SPACE),
            )
            if (showAuthorBooks && currentBookAuthorId != null) {
                blocks[UpsellContentType.UPSALE_AUTHOR_BOOKS]?.let { lists.add(it) }
            }
            if (showPostponedBooks) blocks[UpsellContentType.UPSALE_POSTPONED_BOOKS]?.let { lists.add(it) }
            if (showRelatedBooks) blocks[UpsellContentType.UPSALE_RELATED_BOOKS]?.let { lists.add(it) }
            if (showMyBooks) blocks[UpsellContentType.UPSALE_MY_BOOKS]?.let { lists.add(it) }
            return lists
        }
}
