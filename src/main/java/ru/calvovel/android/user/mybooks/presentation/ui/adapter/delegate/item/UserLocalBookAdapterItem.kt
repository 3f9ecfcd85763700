/*
 * Implements DelegateAdapterItem directly, not MyBooksDelegateAdapterItem. Both id and content
 * come only from the book's uri, so its other fields are ignored.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.userlocalbook.domain.UserLocalBookDomain

class UserLocalBookAdapterItem(
    val userLocalBook: UserLocalBookDomain
) : DelegateAdapterItem {
    override fun content(): Any {
        return userLocalBook.uri
    }

    override fun id(): Long {
        return userLocalBook.uri.hashCode().toLong()
    }
}
