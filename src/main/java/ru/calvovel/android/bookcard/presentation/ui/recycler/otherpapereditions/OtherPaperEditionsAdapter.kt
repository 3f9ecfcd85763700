/*
 * Adapter delegate that builds and binds rows for OtherPaperEditionsItem. Each holder gets a
 * Compose container and the shared click listener, and every bind pushes the new model into that
 * holder.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.otherpapereditions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * The class token handed to DelegateAdapter ties this delegate to OtherPaperEditionsItem models.
 */
class OtherPaperEditionsAdapter(
    private val genericBookItemClickListener: GenericBookItemClickListener
) : DelegateAdapter<OtherPaperEditionsItem, OtherPaperEditionsViewHolder>
    (OtherPaperEditionsItem::class.java) {
    /**
     * attachToParent is false because RecyclerView attaches the item view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        OtherPaperEditionsViewHolder(
            binding = ListItemComposeContainerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            genericBookItemClickListener = genericBookItemClickListener
        )

    /**
     * Payloads are ignored, so every bind sends the whole model.
     */
    override fun bindViewHolder(
        model: OtherPaperEditionsItem,
        viewHolder: OtherPaperEditionsViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }
}
