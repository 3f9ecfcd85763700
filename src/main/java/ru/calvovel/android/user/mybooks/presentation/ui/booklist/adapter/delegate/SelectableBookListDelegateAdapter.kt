/*
 * Supplies selectable book-list rows. Each SelectableBookListDelegateAdapterItem model gets a
 * SelectableBookListViewHolder inflated from item_book_list_selectable, holding the image manager,
 * dispatcher provider and SelectBookListListener. Binding passes the model's ready-made
 * selectableBookListItem straight through. The tablet sizing matches BookListDelegateAdapter, but
 * a selection listener takes the place of the navigator provider.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.SelectableBookListViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.listener.SelectBookListListener
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.item.SelectableBookListDelegateAdapterItem

@StabilityInferred(parameters = 0)
class SelectableBookListDelegateAdapter(
    private val imageManager: ImageManager,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val selectBookListListener: SelectBookListListener
) : DelegateAdapter<SelectableBookListDelegateAdapterItem, SelectableBookListViewHolder>(
    SelectableBookListDelegateAdapterItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SelectableBookListViewHolder(
            parent.inflate(R.layout.item_book_list_selectable),
            imageManager,
            coroutineDispatcherProvider,
            selectBookListListener
        ).apply {
            // Tablets get full-width rows; on other devices the widths from
            // item_book_list_selectable stay as they are.
            if (parent.context.isTablet()) {
                itemView.updateLayoutParams { width = ViewGroup.LayoutParams.MATCH_PARENT }
                // item_book_list_selectable must contain frameLayoutBookList, or the !! throws
                // during holder creation. Widening only the outer view would leave this frame at
                // its original width.
                itemView.findViewById<View>(R.id.frameLayoutBookList)!!.updateLayoutParams { width = ViewGroup.LayoutParams.MATCH_PARENT }
            }
        }
    }

    override fun bindViewHolder(
        model: SelectableBookListDelegateAdapterItem,
        viewHolder: SelectableBookListViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Unlike BookListDelegateAdapter, no wrapper is built here. Payloads are ignored, so each
        // bind is a full rebind.
        viewHolder.bind(model.selectableBookListItem)
    }

}
