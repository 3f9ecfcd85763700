/*
 * Singleton model for the register row, identified by its own hash code and compared as itself.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal object LoginViewMyBooksDelegateAdapterItem : DelegateAdapterItem {
    override fun id(): Long = hashCode().toLong()

    override fun content() = this
}
