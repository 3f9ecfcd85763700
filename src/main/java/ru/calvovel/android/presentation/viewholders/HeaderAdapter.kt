/*
 * Shows a HeaderItem as a single title row. createViewHolder inflates the header layout and wraps
 * it in a HeaderHolder, and binding copies the header's title into that holder's text view.
 */
package ru.calvovel.android.presentation.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.presentation.items.HeaderItem
import ru.calvovel.android.viewholders.R
import ru.calvovel.android.viewholders.databinding.ListitemHeaderBinding

class HeaderAdapter() :
    DelegateAdapter<HeaderItem, HeaderAdapter.HeaderHolder>(HeaderItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeaderHolder(parent.inflate(R.layout.listitem_header))
    }

    override fun bindViewHolder(
        model: HeaderItem,
        viewHolder: HeaderHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind rewrites the whole title.
        viewHolder.binding.tvTitle.text = model.header.title
    }

    class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view binding is created once per holder and reused on each rebind.
         */
        val binding = ListitemHeaderBinding.bind(itemView)
    }

    companion object {
        const val VIEW_TYPE_ID = 98
    }
}
