package ru.calvovel.android.core.models.book

import ru.calvovel.android.core.models.BaseBookInfo
import ru.calvovel.android.core.models.book.database.BookInfoDatabase

/**
 * The one marketing label a book shows; an exclusive wins over a sales hit, a sales hit over a new book.
 */
enum class MarketingLabel {
    NEW,
    SALES_HIT,
    LITRES_EXCLUSIVE;

    companion object {
        @JvmStatic
        fun of(book: BaseBookInfo): MarketingLabel? = of(book.getIsLitresExclusive(), book.getIsSalesHit(), book.getIsNew())

        @JvmStatic
        fun of(book: BookInfoDatabase): MarketingLabel? = of(book.getIsLitresExclusive(), book.getIsSalesHit(), book.getIsNew())

        private fun of(isExclusive: Boolean, isSalesHit: Boolean, isNew: Boolean): MarketingLabel? = when {
            isExclusive -> LITRES_EXCLUSIVE
            isSalesHit -> SALES_HIT
            isNew -> NEW
            else -> null
        }
    }
}
