/*
 * Renders a list block as one row view per item inside a container, numbered for ORDERED style and
 * bulleted for any other style. The delegate inflates the outer layout and passes the link
 * callback to the holder. On each bind, the holder clears the container, then builds, parses and
 * wires a fresh row for every item in order. Because rows are rebuilt on each bind, a recycled
 * holder never keeps rows from a previous list.
 */
package ru.calvovel.android.editorjskit.ui.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.editorjskit.databinding.ItemListBinding
import ru.calvovel.android.editorjskit.databinding.ItemListRowBinding
import ru.calvovel.android.editorjskit.environment.handleUrlClicks
import ru.calvovel.android.editorjskit.models.blocks.EJListBlock
import ru.calvovel.android.editorjskit.models.blocks.ListType

internal class ListAdapterDelegate(
    private val onLinkClick: ((String) -> Unit)
) : DelegateAdapter<EJListBlock, ListAdapterDelegate.ListViewHolder>(EJListBlock::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ListViewHolder(binding, onLinkClick)
    }

    override fun bindViewHolder(
        model: EJListBlock,
        viewHolder: ListViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind rebuilds all rows.
        viewHolder.bind(model)
    }

    internal class ListViewHolder(
        private val binding: ItemListBinding,
        private val onLinkClick: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(listBlock: EJListBlock) {
            // Without this step, a recycled holder would append new rows after the rows of the
            // list it showed before.
            binding.llListContainer.removeAllViews()
            // The counter is incremented before it is used, so the first item gets "1." and the
            // third gets "3.".
            var number = 0
            listBlock.data.items.forEach {
                number++
                // Unordered rows get no text marker; a bullet view is shown instead
                val marker = if (listBlock.data.style == ListType.ORDERED) "${number}." else ""
                // Passing the container supplies the layout params, but the row is not attached
                // yet; addView below attaches it.
                val rowBinding = ItemListRowBinding.inflate(
                    LayoutInflater.from(itemView.context),
                    binding.llListContainer,
                    false
                )

                // Worked example: an ordered item "Milk" at position 2 becomes "2. Milk". In an
                // unordered list it stays "Milk" and the bullet view is shown instead.
                val textContent = buildString {
                    if (marker.isEmpty()) {
                        // Visibility is only ever set to true here. Ordered rows keep the layout's
                        // own default, which works because each row is freshly inflated.
                        rowBinding.bulletView.isVisible = true
                    } else {
                        append("$marker ")
                    }
                    append(it)
                }
                // The marker is prepended before parsing, so it becomes part of the same formatted
                // text as the item.
                rowBinding.tvListRow.text =
                    HtmlCompat.fromHtml(textContent, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                rowBinding.tvListRow.handleUrlClicks(onLinkClick)

                // Rows are appended in item order. An empty items list leaves the container empty.
                binding.llListContainer.addView(rowBinding.root)
            }
        }
    }

}
