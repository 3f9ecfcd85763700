/*
 * Shows one quote row and turns button taps into quote actions. Click listeners are attached once,
 * and each reads whichever item the holder currently shows. bind sets the text, counts, expanded
 * state and reaction colours, and defers the "read more" check until layout.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes

import androidx.core.text.HtmlCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemStatefullQuoteBinding
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction
import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.getResourceFromAttribute

class StateFullQuotesViewHolder(
    private val binding: ListItemStatefullQuoteBinding,
    internal val action :(BookAction.QuoteAction)->Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Null until the first bind. Listeners read it at click time, so a recycled holder reports the
     * item it currently shows.
     */
    internal var boundItem: StateFullQuoteItem? = null

    /**
     * Resolved once per holder to resource ids that bind turns into colour state lists.
     */
    private val successColor = holderContext().getResourceFromAttribute(
        R.attr.colorServiceSuccessContent)
    private val primaryColor = holderContext().getResourceFromAttribute(
        ru.calvovel.android.design.R.attr.colorContentPrimary)
    private val grayColor = holderContext().getResourceFromAttribute(
        ru.calvovel.android.design.R.attr.colorContentGray3)
    private val errorColor = holderContext().getResourceFromAttribute(
        R.attr.colorServiceErrorContent)

    /**
     * A tap before the first bind does nothing, because boundItem is still null.
     */
    init {
        binding.btnLike.setOnClickListener {
            boundItem?.let {
                action(
                    BookAction.QuoteAction.LikeQuote(
                        quoteId = it.quoteId))
            }
        }
        binding.btnDislike.setOnClickListener {
            boundItem?.let {
                action(
                    BookAction.QuoteAction.DislikeQuote(
                        quoteId = it.quoteId))
            }
        }
        binding.tvShare.setOnClickListener {
            boundItem?.let {
                action(BookAction.QuoteAction.ShareQuote(it.quoteId, it.quoteText))
            }
        }
        binding.llQuoteContent.tvReadMore.setOnClickListener {
            boundItem?.let {
                action(BookAction.QuoteAction.ExpandQuote(it.quoteId))
            }
        }
        // Tapping the text sends the same expand action as "read more".
        binding.llQuoteContent.tvContent.setOnClickListener {
            boundItem?.let {
                action(BookAction.QuoteAction.ExpandQuote(it.quoteId))
            }
        }
    }
    fun bind(item: StateFullQuoteItem) {
        boundItem = item
        with(binding){
            // Flag 0 parses the HTML in legacy mode. The trim removes the whitespace and line
            // breaks that block tags leave at the ends.
            llQuoteContent.tvContent.text = HtmlCompat.fromHtml(item.quoteText, 0, null, null).trim()
            btnLike.text = item.likes.toString()
            btnDislike.text = item.dislikes.toString()
            if (item.isExpanded) {
                llQuoteContent.tvContent.expand()
            } else {
                llQuoteContent.tvContent.limitToMaxLines()
            }

            // "Read more" is shown only when the text doesn't fit into the allowed lines
            OneShotPreDrawListener.add(llQuoteContent.tvContent) {
                // Runs once before the next draw, after layout, so lineCount reflects the new
                // text. For example, with maxLines 5 and 7 laid-out lines, "read more" is shown.
                llQuoteContent.tvReadMore.isVisible = llQuoteContent.tvContent.lineCount > llQuoteContent.tvContent.maxLines
            }
            // Each branch sets both the tint and the text colour of both buttons, so a recycled
            // row keeps no colours from its previous item.
            when (item.currentUserReaction) {
                CurrentUserReaction.LIKED -> {
                    btnLike.iconTint = holderContext().getColorStateList(successColor)
                    btnLike.setTextColor(holderContext().getColorStateList(successColor))

                    btnDislike.iconTint = holderContext().getColorStateList(grayColor)
                    btnDislike.setTextColor(holderContext().getColorStateList(grayColor))
                }
                CurrentUserReaction.DISLIKED -> {
                    btnLike.iconTint = holderContext().getColorStateList(grayColor)
                    btnLike.setTextColor(holderContext().getColorStateList(grayColor))

                    btnDislike.iconTint = holderContext().getColorStateList(errorColor)
                    btnDislike.setTextColor(holderContext().getColorStateList(errorColor))
                }
                CurrentUserReaction.NO_REACTION -> {
                    btnLike.iconTint = holderContext().getColorStateList(primaryColor)
                    btnLike.setTextColor(holderContext().getColorStateList(primaryColor))

                    btnDislike.iconTint = holderContext().getColorStateList(primaryColor)
                    btnDislike.setTextColor(holderContext().getColorStateList(primaryColor))
                }
            }
        }
    }
}
