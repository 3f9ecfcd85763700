/*
 * Horizontal RecyclerView adapter for one book section that hands its work to two collaborators:
 * the injected factory builds a holder for each view type, and the injected binder fills that
 * holder with the item at its position. Items arrive through ListAdapter.submitList and are diffed
 * by ListItemDiffCallback, which first matches rows by id and then compares them with equals. The
 * binder must understand the holders the factory produces, because the adapter itself knows no
 * concrete row types.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.ListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.binder.ViewHolderBinder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory.ViewHolderFactory

class BookSectionHorizontalAdapter(
    context: Context,
    private val viewHolderFactory: ViewHolderFactory,
    private val viewHolderBinder: ViewHolderBinder
) :
    ListAdapter<ListItem, RecyclerView.ViewHolder>(ListItemDiffCallback()) {

    /**
     * Created once from the constructor context and reused for every holder the factory creates.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemId(position: Int): Long {
        val item: ListItem = getItem(position)

        // The item id comes from the hash of the item's id; a MoreListItem with count 12 has id
        // 12, which gives 12L.
        return item.id.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each item picks its own view type, and onCreateViewHolder then passes that value to the
        // factory.
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: ListItem = getItem(position)
        viewHolderBinder.bindViewHolder(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return viewHolderFactory.createViewHolder(layoutInflater, parent, viewType)
    }

    class ListItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            // Identity is decided by id alone: different ids mean a removal plus an insertion,
            // while equal ids go on to areContentsTheSame.
            return oldItem.id == newItem.id
        }

    }
}
