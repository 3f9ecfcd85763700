/*
 * Shows a collection's selection description as formatted text. The delegate adapter matches
 * SelectionHeaderDelegateItem and inflates the selection header layout into a
 * SelectionHeaderViewHolder. On bind it parses the item's HTML into styled text.
 */
package ru.calvovel.android.ui.fragments.collection.header

import android.text.Html
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate

internal class SelectionHeaderDelegateAdapter :
    DelegateAdapter<SelectionHeaderDelegateItem, SelectionHeaderViewHolder>(
        SelectionHeaderDelegateItem::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SelectionHeaderViewHolder(
            parent.inflate(R.layout.header_selection_item)
        )
    }

    override fun bindViewHolder(
        model: SelectionHeaderDelegateItem,
        viewHolder: SelectionHeaderViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks rather
        // than blank lines, and this overload needs API 24 or later.
        val spanned = Html.fromHtml(
            model.selectionText,
            Html.FROM_HTML_MODE_COMPACT
        )

        viewHolder.binding.tvBookSelectionDescription.text = spanned
    }
}
