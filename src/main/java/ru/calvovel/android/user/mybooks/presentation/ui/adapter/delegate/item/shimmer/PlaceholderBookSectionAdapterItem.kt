/*
 * Loading slot for a book section; each default instance takes a fresh random UUID, so several can
 * share one list.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.shimmer

import java.util.UUID
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.MyBooksDelegateAdapterItem

data class PlaceholderBookSectionAdapterItem(val uuid: String = UUID.randomUUID().toString()) : MyBooksDelegateAdapterItem {
    override fun id(): Long = uuid.hashCode().toLong()

    override fun content(): String = uuid
}
