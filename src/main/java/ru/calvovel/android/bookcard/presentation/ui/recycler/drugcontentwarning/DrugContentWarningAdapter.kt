/*
 * Delegate for the drug-content warning row. It passes its single click listener into every holder
 * it creates. Because each holder's content is fixed when the holder is created, binding has
 * nothing to do.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.drugcontentwarning

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class DrugContentWarningAdapter(
    private val itemClickListener: GenericBookItemClickListener
) :
    DelegateAdapter<DrugContentWarningItem, DrugContentWarningViewHolder>(DrugContentWarningItem::class.java) {
    /**
     * Nothing is bound here: the item object has no fields, and the view holder takes no model.
     */
    override fun bindViewHolder(
        model: DrugContentWarningItem,
        viewHolder: DrugContentWarningViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // no-op
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflating by layout resource and then calling bind yields the same container binding
        // that the generated inflate gives the other delegates.
        val binding = ListItemComposeContainerBinding.bind(
            layoutInflater.inflate(
                R.layout.list_item_compose_container,
                parent,
                false
            )
        )
        return DrugContentWarningViewHolder(binding, itemClickListener)
    }
}
