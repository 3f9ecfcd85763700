/*
 * List item wrapping a BookOption; id and content both come from its hash, so equal options count
 * as the same unchanged item.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

import ru.calvovel.android.book.options.presentation.adapters.BookOptionItem

internal class BookOptionItemModel(
    val bookOption: BookOption
) : BookOptionItem {

    override fun id(): Long {
        return bookOption.hashCode().toLong()
    }

    override fun content(): Any {
        return bookOption.hashCode()
    }
}
