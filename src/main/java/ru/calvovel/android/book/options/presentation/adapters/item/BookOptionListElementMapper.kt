/*
 * Maps list elements to adapter items in the same order, using the one shared promo item for the
 * promo and wrapping every other option in a model.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

import ru.calvovel.android.book.options.presentation.adapters.BookOptionItem
import ru.calvovel.android.book.options.presentation.adapters.promo.BookOptionEreaderPromoAdapterItem

internal fun List<BookOptionListElement>.toOptionItems(): List<BookOptionItem> {
    return map {
        when (it) {
            EreaderPromoOption -> BookOptionEreaderPromoAdapterItem
            is BookOption -> BookOptionItemModel(bookOption = it)
        }
    }
}
