/*
 * Binds one quote card and turns taps into QuoteAction events. Click handlers are attached once
 * when the holder is built and read quoteItem at click time, so bind only has to store the new
 * item. bind sets the text and counters, shows or hides read-more from the measured line count,
 * and tints the like and dislike buttons by the user's reaction. Theme colors are resolved once
 * per holder.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.quote

import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookCardQuoteBinding
import ru.calvovel.android.bookcard.domain.QuoteItem
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction
import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.utils.convertFromHtml
import ru.calvovel.android.design.getResourceFromAttribute

internal class QuoteViewHolder(
    private val binding: ListItemBookCardQuoteBinding,
    private val action: (BookAction.QuoteAction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This stays null until the first bind, so a tap before that sends no action.
     */
    internal var quoteItem: QuoteItem? = null

    init {
        binding.apply {
            with(llQuoteContent.tvContent) {
                // bind compares the rendered line count with the content's maxLines, so the cap
                // set here decides when read-more appears.
                limitToMaxLines(3)
            }
            // Replaced by the read-more listener set at the end of this block
            llQuoteContent.tvReadMore.setOnClickListener { }
            // The like action is chosen from the reaction stored at bind time, so the card shows
            // the new state only after it is rebound with an updated item.
            btnLike.setOnClickListener {
                quoteItem?.let {
                    action(
                        // A second tap on an active reaction takes it back.
                        if (it.currentUserReaction == CurrentUserReaction.LIKED) {
                            BookAction.QuoteAction.RemoveQuoteLike(it.quoteId)
                        } else {
                            BookAction.QuoteAction.LikeQuote(it.quoteId)
                        }
                    )
                }
            }
            btnDislike.setOnClickListener {
                quoteItem?.let {
                    action(
                        if (it.currentUserReaction == CurrentUserReaction.DISLIKED) {
                            BookAction.QuoteAction.RemoveQuoteDislike(it.quoteId)
                        } else {
                            BookAction.QuoteAction.DislikeQuote(it.quoteId)
                        }
                    )
                }
            }
            // Shares the stored quoteText as it is, not the HTML-converted text shown on screen.
            tvShare.setOnClickListener {
                quoteItem?.let {
                    action(BookAction.QuoteAction.ShareQuote(it.quoteId, it.quoteText))
                }
            }
            // A tap on any part of the card outside the buttons opens the quote.
            itemView.setOnClickListener {
                quoteItem?.let {
                    action(BookAction.QuoteAction.OnQuoteClick(it.quoteId))
                }
            }
            // The holder does not expand the text itself; it only reports ExpandQuote, and the
            // card changes when it is rebound.
            llQuoteContent.tvReadMore.setOnClickListener {
                quoteItem?.let {
                    action(BookAction.QuoteAction.ExpandQuote(it.quoteId))
                }
            }
        }
    }

    fun bind(item: QuoteItem) {
        quoteItem = item

        binding.apply {
            // The quote text is stored as HTML, so it is converted to styled text before display.
            llQuoteContent.tvContent.text = item.quoteText.convertFromHtml()
            btnLike.text = item.likes.toString()
            btnDislike.text = item.dislikes.toString()

            // The check runs just before the next draw, after layout, so lineCount is valid.
            // Example: 5 lines against a maximum of 3 shows read-more. Layout is requested only
            // when the visibility actually changes, so the check does not cause a fresh layout
            // pass on every bind.
            binding.llQuoteContent.tvContent.doOnPreDraw {
                val isExpandableTextContent =
                    binding.llQuoteContent.tvContent.lineCount > binding.llQuoteContent.tvContent.maxLines
                if (binding.llQuoteContent.tvReadMore.isVisible != isExpandableTextContent) {
                    binding.llQuoteContent.tvReadMore.isVisible = isExpandableTextContent
                    binding.root.requestLayout()
                }
            }

            // The active reaction uses its state color and the other button is grayed out. With no
            // reaction, both buttons use the primary content color.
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

    /**
     * These color resources are resolved from theme attributes once, when the holder is created,
     * and are reused on every bind.
     */
    private val grayColor: Int =
        holderContext().getResourceFromAttribute(ru.calvovel.android.design.R.attr.colorContentGray3)

    private val primaryColor: Int =
        holderContext().getResourceFromAttribute(ru.calvovel.android.design.R.attr.colorContentPrimary)

    private val successColor: Int =
        holderContext().getResourceFromAttribute(R.attr.colorServiceSuccessContent)

    private val errorColor: Int =
        holderContext().getResourceFromAttribute(R.attr.colorServiceErrorContent)

    companion object {
        // Binds an already inflated card view. QuoteAdapter calls this after it has set the view's
        // width.
        fun create(view: View, action: (BookAction.QuoteAction) -> Unit): QuoteViewHolder =
            QuoteViewHolder(ListItemBookCardQuoteBinding.bind(view), action)
    }
}
