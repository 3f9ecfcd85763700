/*
 * Shows EJQuoteBlock items in a RecyclerView delegate adapter. createViewHolder inflates the quote
 * layout and passes the link callback into a QuoteViewHolder. bindViewHolder hands each model to
 * bind, which sets the text gravity from the block's alignment, renders the quote text as HTML and
 * sends URL taps to the callback given to the constructor.
 */
package ru.calvovel.android.editorjskit.ui.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.editorjskit.databinding.ItemQuoteBinding
import ru.calvovel.android.editorjskit.environment.handleUrlClicks
import ru.calvovel.android.editorjskit.environment.toGravity
import ru.calvovel.android.editorjskit.models.blocks.EJQuoteBlock

class QuoteAdapterDelegate(
    private val onLinkClick: (url: String) -> Unit
) :
    DelegateAdapter<EJQuoteBlock, QuoteAdapterDelegate.QuoteViewHolder>(EJQuoteBlock::class.java) {

    inner class QuoteViewHolder(
        val binding: ItemQuoteBinding,
        private val onLinkClick: (url: String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(quoteBlock: EJQuoteBlock) {
            binding.tvQuote.run {
                gravity = quoteBlock.data.alignment.toGravity()
                // The two nulls are the image getter and the tag handler, so images and unknown
                // tags get no custom handling.
                text = HtmlCompat.fromHtml(quoteBlock.data.text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                handleUrlClicks(onLinkClick)
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView attaches the item view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemQuoteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return QuoteViewHolder(binding, onLinkClick)
    }

    /**
     * Payloads are ignored, so every bind redraws the whole quote.
     */
    override fun bindViewHolder(
        model: EJQuoteBlock,
        viewHolder: QuoteViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }
}
