/*
 * Passes each non-empty book list to the gift dialog so it can draw covers, but only while the
 * dialog is still attached.
 */
package ru.calvovel.android.ui.dialogs.coupon

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class BookCollectionCollector(
    private val dialog: CollectionGiftDialog
) : FlowCollector<List<BookInfoDomain>?> {

    override suspend fun emit(value: List<BookInfoDomain>?) {
        // load covers only when the collection has books
        if (!value.isNullOrEmpty()) {
            // dialog not destroyed
            if (dialog.isAdded && dialog.context != null) {
                // The attached check matters because loadBookInfoImages uses requireContext and
                // the binding.
                dialog.loadBookInfoImages(value)
            }
        }
    }
}
