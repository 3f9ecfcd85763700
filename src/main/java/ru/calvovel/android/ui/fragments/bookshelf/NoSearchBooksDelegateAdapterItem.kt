/*
 * Singleton model for the empty-search row; both its id and its content come from the object's
 * hash code.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal object NoSearchBooksDelegateAdapterItem : DelegateAdapterItem {
    override fun id(): Long = hashCode().toLong()
    override fun content() = hashCode()
}
