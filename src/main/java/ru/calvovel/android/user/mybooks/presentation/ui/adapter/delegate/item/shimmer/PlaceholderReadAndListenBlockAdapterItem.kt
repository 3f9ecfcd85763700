/*
 * Loading slot for the read-and-listen block; every default instance holds the same stub text, so
 * all share one id and compare equal.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.shimmer

import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.MyBooksDelegateAdapterItem

data class PlaceholderReadAndListenBlockAdapterItem(val stub: String = "Stub!") : MyBooksDelegateAdapterItem {
    override fun id(): Long = stub.hashCode().toLong()

    override fun content(): String = stub
}
