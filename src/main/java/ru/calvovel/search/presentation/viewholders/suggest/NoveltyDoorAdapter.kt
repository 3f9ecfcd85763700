/*
 * Adapter delegate for the novelty entry-point row, registered against NoveltyEntryPointItem. It
 * inflates the view binding without attaching it to the parent and hands the click listener to the
 * view holder, which wires it once when the holder is created. Binding does nothing, because the
 * item is a singleton with no data to show and the row's content is fixed.
 */
package ru.calvovel.search.presentation.viewholders.suggest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.search.databinding.ItemNoveltyDoorBinding
import ru.calvovel.search.presentation.items.NoveltyEntryPointItem

class NoveltyDoorAdapter(private val listener: NoveltyDoorClickListener) :
    DelegateAdapter<NoveltyEntryPointItem, NoveltyDoorViewHolder>(NoveltyEntryPointItem::class.java) {

    interface NoveltyDoorClickListener {
        fun onNoveltyDoorClick()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemNoveltyDoorBinding.inflate(inflater, parent, false)
        return NoveltyDoorViewHolder(binding, listener)
    }

    override fun bindViewHolder(
        model: NoveltyEntryPointItem,
        viewHolder: NoveltyDoorViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = Unit
}
