/*
 * Data class item for the create-book-list entry; default instances share one fixed stub, so they
 * share an id.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.item

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class CreateBookListDelegateAdapterItem(
    private val stub: String = "Stub!",
) : DelegateAdapterItem {

    override fun id(): Long {
        return stub.hashCode().toLong()
    }

    override fun content(): Any {
        // Returns the item itself, so content comparisons rest on data-class equality over the
        // stub.
        return this
    }
}
