/*
 * Supplies the fixed header row above the order's books: the adapter inflates
 * ItemOrderBooksTitleBinding for a BooksTitleItem and never writes model data into it.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.databinding.ItemOrderBooksTitleBinding
import ru.calvovel.android.checkout.presentation.purchase.order.model.BooksTitleItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BookTitleAdapter : DelegateAdapter<BooksTitleItem, BookTitleAdapter.BookTitleHolder>(BooksTitleItem::class.java) {

    override fun bindViewHolder(
        model: BooksTitleItem,
        viewHolder: BookTitleHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // No implementation here
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val itemView = ItemOrderBooksTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookTitleHolder(itemView)
    }

    /**
     * The holder keeps no reference to the binding and only passes its root view to the base
     * ViewHolder.
     */
    class BookTitleHolder(binding: ItemOrderBooksTitleBinding) : RecyclerView.ViewHolder(binding.root)
}
