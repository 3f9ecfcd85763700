package ru.calvovel.android.book.options.presentation.adapters.promo

import ru.calvovel.android.book.options.presentation.adapters.BookOptionItem

/**
 * Adapter item for the EReader promotion section.
 *
 * This item represents a static promotional block
 * displayed inside the book options list.
 */
object BookOptionEreaderPromoAdapterItem : BookOptionItem {
    /**
     * The item is a single object, so its hash is stable for the process and there is only one id;
     * a second promo row in the same list would share it.
     */
    override fun id(): Long = hashCode().toLong()

    /**
     * Content is the object itself, so equality never changes and the row is never treated as
     * updated.
     */
    override fun content(): Any = this
}
