/*
 * Creates and binds the mini sale block row. createViewHolder inflates the layout with a context
 * derived from the parent's by createContextWithBookcardTheme and hands every holder the same
 * click listener given to the adapter. bindViewHolder passes the whole item to the holder.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.minisaleblock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemMiniSaleBlockBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class MiniSaleBlockAdapter(
    private val genericBookItemClickListener: GenericBookItemClickListener
) : DelegateAdapter<MiniSaleBlockItem, MiniSaleBlockViewHolder>(MiniSaleBlockItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = createContextWithBookcardTheme(parent.context)
        val binding = ListItemMiniSaleBlockBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return MiniSaleBlockViewHolder(binding, genericBookItemClickListener)
    }

    /**
     * Payloads are ignored, so each bind resets the discount, price, title and button subtitle
     * from the model.
     */
    override fun bindViewHolder(
        model: MiniSaleBlockItem,
        viewHolder: MiniSaleBlockViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }
}
