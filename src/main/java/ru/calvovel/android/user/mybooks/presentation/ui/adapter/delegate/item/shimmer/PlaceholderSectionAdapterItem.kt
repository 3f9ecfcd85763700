/*
 * Loading slot whose id and content both rest on object identity, since this is not a data class
 * and keeps the default equals and hashCode.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.shimmer

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class PlaceholderSectionAdapterItem : DelegateAdapterItem {
    override fun id(): Long = hashCode().toLong()

    override fun content(): Any = this
}
