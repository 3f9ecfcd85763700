package ru.calvovel.android.bookcard.presentation.ui.recycler.paper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * Адаптер блока с визуальным оформлением блока покупки печатной версии книги.
 */
class PaperBlockAdapter(
    private val genericBookItemClickListener: GenericBookItemClickListener
) : DelegateAdapter<PaperBlockItem, PaperBlockViewHolder>(PaperBlockItem::class.java) {
    /**
     * Inflates the shared Compose container with attachToParent false, because RecyclerView
     * attaches the item view itself. The adapter's one listener is passed to every holder it
     * creates.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PaperBlockViewHolder(
            binding = ListItemComposeContainerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            genericBookItemClickListener = genericBookItemClickListener
        )

    /**
     * Payloads are ignored: every bind, full or partial, hands the whole model to the holder,
     * which then replaces its state flow value.
     */
    override fun bindViewHolder(
        model: PaperBlockItem,
        viewHolder: PaperBlockViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // The holder keeps its composition, and only the model it observes changes.
        viewHolder.bind(model)
    }
}
