/*
 * Wraps a SelectableBookListItem as a delegate adapter item, reusing the wrapped item's id and
 * handing back that item as its content.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.item

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.item.SelectableBookListItem

class SelectableBookListDelegateAdapterItem(val selectableBookListItem: SelectableBookListItem) : DelegateAdapterItem {
    override fun id() = selectableBookListItem.id

    override fun content(): Any = selectableBookListItem
}
