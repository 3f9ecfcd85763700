/*
 * Supplies the create-book-list row. Each CreateBookListDelegateAdapterItem model gets a
 * CreateBookListViewHolder inflated from item_create_book_list. That holder is given the
 * CreateBookListListener passed into this adapter's constructor.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.CreateBookListViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.item.CreateBookListDelegateAdapterItem

@StabilityInferred(parameters = 0)
class CreateBookListDelegateAdapter(
    private val createBookListListener: CreateBookListListener
) : DelegateAdapter<CreateBookListDelegateAdapterItem, CreateBookListViewHolder>(CreateBookListDelegateAdapterItem::class.java) {

    /**
     * Binding is a no-op because the model's contents are never read. The row shows only what
     * item_create_book_list and the holder set up when it was created.
     */
    override fun bindViewHolder(
        model: CreateBookListDelegateAdapterItem,
        viewHolder: CreateBookListViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Do nothing
    }

    /**
     * The same listener instance is shared by every holder this adapter creates.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CreateBookListViewHolder(
            parent.inflate(R.layout.item_create_book_list),
            createBookListListener
        )
    }

}
