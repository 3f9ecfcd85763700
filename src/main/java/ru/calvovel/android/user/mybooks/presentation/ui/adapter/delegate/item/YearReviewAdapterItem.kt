/*
 * Carries no data. Its id and content use instance identity, so every new instance counts as
 * distinct.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item

class YearReviewAdapterItem : MyBooksDelegateAdapterItem {

    override fun id(): Long {
        return this.hashCode().toLong()
    }

    override fun content(): Any {
        return this
    }
}
