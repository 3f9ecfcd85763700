/*
 * Renders a paragraph block as HTML text aligned according to its alignment tune. The delegate
 * inflates the item layout and passes the link callback to the holder. On each bind, the holder
 * parses the HTML and converts the tune's alignment to a gravity with toGravity. It then applies
 * the text, the link handling and the gravity to the same TextView.
 */
package ru.calvovel.android.editorjskit.ui.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.editorjskit.databinding.ItemParagraphBinding
import ru.calvovel.android.editorjskit.environment.handleUrlClicks
import ru.calvovel.android.editorjskit.environment.toGravity
import ru.calvovel.android.editorjskit.models.blocks.EJParagraphBlock

internal class ParagraphAdapterDelegate(
    private val onLinkClick: ((String) -> Unit)
) : DelegateAdapter<EJParagraphBlock, ParagraphAdapterDelegate.ParagraphViewHolder>(EJParagraphBlock::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemParagraphBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ParagraphViewHolder(binding, onLinkClick)
    }

    override fun bindViewHolder(
        model: EJParagraphBlock,
        viewHolder: ParagraphViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind reapplies text, links and alignment.
        viewHolder.bind(model)
    }

    internal class ParagraphViewHolder(
        private val binding: ItemParagraphBinding,
        private val onLinkClick: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(paragraphBlock: EJParagraphBlock) {
            // Legacy mode is used, and no image getter or tag handler is supplied.
            val html = HtmlCompat.fromHtml(paragraphBlock.data.text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
            // Computed before the with block, so the local value keeps its own name beside the
            // TextView's gravity property.
            val gravity = paragraphBlock.tunes.alignmentTune.alignment.toGravity()

            with(binding.tvParagraph) {
                text = html
                // handleUrlClicks runs after the parsed text is assigned.
                handleUrlClicks(onLinkClick)
                // The explicit this targets the TextView's property. The bare name on the right
                // resolves to the local value, because locals take precedence over members of the
                // with receiver.
                this.gravity = gravity
            }
        }
    }

}
