/*
 * Plain marker item whose id comes from its identity hash code, so separate instances differ.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item

class DescriptionSubTextItem : MyBooksDelegateAdapterItem {
    override fun id(): Long = hashCode().toLong()

    override fun content(): Any = this
}
