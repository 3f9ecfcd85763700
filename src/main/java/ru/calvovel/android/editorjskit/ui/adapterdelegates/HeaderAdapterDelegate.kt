/*
 * Renders a header block as HTML-formatted text sized by its level. The delegate inflates the item
 * layout and passes the link callback into the holder. On each bind, the holder parses the HTML,
 * hands the callback to handleUrlClicks, and then sets a pixel text size looked up from a
 * dimension resource.
 */
package ru.calvovel.android.editorjskit.ui.adapterdelegates

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.editorjskit.R
import ru.calvovel.android.editorjskit.databinding.ItemHeaderBinding
import ru.calvovel.android.editorjskit.environment.handleUrlClicks
import ru.calvovel.android.editorjskit.models.blocks.EJHeaderBlock

internal class HeaderAdapterDelegate(
    private val onLinkClick: ((String) -> Unit)
) : DelegateAdapter<EJHeaderBlock, HeaderAdapterDelegate.HeaderViewHolder>(EJHeaderBlock::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return HeaderViewHolder(binding, onLinkClick)
    }

    override fun bindViewHolder(
        model: EJHeaderBlock,
        viewHolder: HeaderViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind reapplies text, link handling and size.
        viewHolder.bind(model)
    }

    companion object {}

    internal class HeaderViewHolder(
        private val binding: ItemHeaderBinding,
        private val onLinkClick: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(headerBlock: EJHeaderBlock) {
            // Legacy mode is used, and neither an image getter nor a tag handler is supplied.
            binding.tvHeaderBlock.text =
                HtmlCompat.fromHtml(headerBlock.data.text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
            // handleUrlClicks runs after the parsed text has been assigned.
            binding.tvHeaderBlock.handleUrlClicks(onLinkClick)

            // Only levels 1 and 2 have their own sizes. Any other value, such as 0, 3 or 6, falls
            // back to the h3 size.
            val headerSize = when (headerBlock.data.level) {
                1 -> R.dimen.header_h1_size
                2 -> R.dimen.header_h2_size
                else -> R.dimen.header_h3_size
            }
            // getDimensionPixelSize already returns pixels, so the unit is PX. The default SP unit
            // would scale the value a second time.
            binding.tvHeaderBlock.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                binding.tvHeaderBlock.resources.getDimensionPixelSize(headerSize).toFloat()
            )
        }
    }

}
