/*
 * Adapter item carrying a list of books; both its id and its content come from that list.
 */
package ru.calvovel.android.subscription.ui.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class LitresSubscriptionBookListsItem(val books: List<BookData>) : DelegateAdapterItem {

    override fun content(): Any {
        return books
    }

    override fun id(): Long {
        // A list's hash combines each element's hash, so changing any book's fields changes the
        // id.
        return books.hashCode().toLong()
    }

}
