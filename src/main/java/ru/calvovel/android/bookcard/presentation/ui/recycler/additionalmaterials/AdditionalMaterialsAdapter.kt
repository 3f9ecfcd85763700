/*
 * Delegate for the outer list that shows an AdditionalMaterialsItem as one block of downloadable
 * files. createViewHolder inflates the block under the book card theme and passes the action
 * callback into AdditionalMaterialsViewHolder. That holder forwards the callback to its download
 * button and its nested list, so clicks there reach whoever built this adapter as BookAction
 * values.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.additionalmaterials

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemAdditionalMaterialsBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class AdditionalMaterialsAdapter(
    private val action: (BookAction) -> Unit,
):DelegateAdapter<AdditionalMaterialsItem, AdditionalMaterialsViewHolder>(AdditionalMaterialsItem::class.java){
    override fun bindViewHolder(
        model: AdditionalMaterialsItem,
        viewHolder: AdditionalMaterialsViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored; each bind rebuilds the block from the whole item.
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListItemAdditionalMaterialsBinding.inflate(
            LayoutInflater.from(parent.context.createContextWithBookcardTheme()),
            parent,
            false
        )
        // Every holder gets the same callback, so all blocks report to one receiver.
        return AdditionalMaterialsViewHolder(binding,action)
    }
}
