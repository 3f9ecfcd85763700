/*
 * Supplies the header row of the order's book list: the adapter claims BooksTitleItem models and
 * inflates a fixed layout that takes no data from the model.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.databinding.ItemOrderBooksTitleBinding
import ru.calvovel.android.checkout.presentation.purchase.order.model.BooksTitleItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BookTitleAdapter : DelegateAdapter<BooksTitleItem, BookTitleAdapter.BookTitleHolder>(BooksTitleItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BookTitleHolder(
            binding = ItemOrderBooksTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Nothing is bound, so the header's content comes entirely from the inflated layout and does
     * not change with the model or payloads.
     */
    override fun bindViewHolder(
        model: BooksTitleItem,
        viewHolder: BookTitleHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {

    }

    class BookTitleHolder(binding: ItemOrderBooksTitleBinding) : RecyclerView.ViewHolder(binding.root)
}
