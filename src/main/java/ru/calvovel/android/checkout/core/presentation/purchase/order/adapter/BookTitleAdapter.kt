/*
 * Adapter delegate for the BooksTitleItem header row of the order list. It only inflates
 * ItemOrderBooksTitleBinding, and binding sets nothing, so the row shows just what the inflated
 * layout defines.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.BooksTitleItem
import ru.calvovel.android.checkout.databinding.ItemOrderBooksTitleBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

@StabilityInferred(parameters = 0)
class BookTitleAdapter : DelegateAdapter<BooksTitleItem, BookTitleAdapter.BookTitleHolder>(BooksTitleItem::class.java) {

    /**
     * The holder keeps no reference to the binding, since no view is updated after inflation.
     */
    class BookTitleHolder(binding: ItemOrderBooksTitleBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The model is never read, so a changed BooksTitleItem leaves the row exactly as it was
     * inflated.
     */
    override fun bindViewHolder(
        model: BooksTitleItem,
        viewHolder: BookTitleHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) { }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemOrderBooksTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookTitleHolder(binding)
    }
}
