/*
 * Placeholder item whose identity comes from a random UUID string, so instances built with the
 * default stub differ.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.item

import java.util.UUID

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BookListPlaceholderDelegateAdapterItem(
    private val stub: String = UUID.randomUUID().toString(),
) : DelegateAdapterItem {
    /**
     * The id is the stub's 32-bit hash widened to Long.
     */
    override fun id() = stub.hashCode().toLong()

    override fun content(): Any = stub
}
