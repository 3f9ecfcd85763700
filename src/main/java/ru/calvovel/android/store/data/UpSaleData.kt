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
}
