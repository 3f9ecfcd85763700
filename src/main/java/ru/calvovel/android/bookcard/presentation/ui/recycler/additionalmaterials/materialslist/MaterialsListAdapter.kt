/*
 * Turns MaterialsListItem models into rows: each row gets a MaterialsListViewHolder that holds the
 * adapter's onBookAction callback, so taps come back to the caller as BookAction values.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.additionalmaterials.materialslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemAdditionalMaterialListItemBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class MaterialsListAdapter(
    private val onBookAction: (BookAction) -> Unit
) : DelegateAdapter<MaterialsListItem, MaterialsListViewHolder>(MaterialsListItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The row is inflated with the themed context from createContextWithBookcardTheme instead
        // of parent.context, so its attributes resolve against that theme.
        val context = createContextWithBookcardTheme(parent.context)
        val layoutInflater = LayoutInflater.from(context)
        return MaterialsListViewHolder(
            binding = ListItemAdditionalMaterialListItemBinding.inflate(layoutInflater, parent, false),
            onBookAction = onBookAction
        )
    }

    override fun bindViewHolder(
        model: MaterialsListItem,
        viewHolder: MaterialsListViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, and every bind sets all fields again.
        viewHolder.bind(model)
    }
}
