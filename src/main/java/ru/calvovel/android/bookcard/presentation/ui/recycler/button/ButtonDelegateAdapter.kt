/*
 * Creates and binds holders for ButtonItem rows in the delegate adapter. The
 * GenericBookItemClickListener passed to the constructor is shared by every holder this adapter
 * creates. Binding hands the whole model to ButtonViewHolder.bind, which also stores it for later
 * clicks.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.button

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemButtonBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class ButtonDelegateAdapter(
    private val clickListener: GenericBookItemClickListener
) : DelegateAdapter<ButtonItem, ButtonViewHolder>(ButtonItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val styledContext = createContextWithBookcardTheme(parent.context)
        // The view is inflated from the bookcard-themed context and not attached to the parent,
        // because RecyclerView attaches item views itself.
        return ButtonViewHolder(ListItemButtonBinding.inflate(LayoutInflater.from(styledContext), parent, false), clickListener)
    }

    override fun bindViewHolder(model: ButtonItem, viewHolder: ButtonViewHolder, payloads: List<DelegateAdapterItem.Payloadable>) {
        viewHolder.bind(model)
    }
}
