/*
 * Binds one sequence row: a title followed by a plural book count, a nested list of the sequence's
 * books, and sale views that are shown or hidden depending on how many of those books are owned.
 * The row is inflated with the click callback already attached to SubsequenceViewHolder. Binding
 * fills it from a SubsequentDelegateAdapterItem, stores the sequence on the holder and installs a
 * fresh inner book adapter. It then swaps the shimmer placeholder for the list. Book taps and
 * whole-sequence taps both leave through the same OnSubSequenceItemClick.
 */
package ru.calvovel.android.ui.fragments.booksequencelist.subsequence

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ru.calvovel.android.R
import ru.calvovel.android.audio.R as AudioR
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.databinding.ViewSequenceBinding
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.ui.adapters.booklistadapters.LTSequenceResizableBookListAdapter
import ru.calvovel.android.utils.Utils

class SubsequenceDelegateAdapter(
    private val imageManager: ImageManager,
    val onSubSequenceItemClick: OnSubSequenceItemClick,
) : DelegateAdapter<SubsequentDelegateAdapterItem, SubsequenceViewHolder>(SubsequentDelegateAdapterItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_sequence)
        return SubsequenceViewHolder(view, onSubSequenceItemClick)
    }

    override fun bindViewHolder(
        model: SubsequentDelegateAdapterItem,
        viewHolder: SubsequenceViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        val sequence = model.sequence
        // The plural form is picked by artsCount, lowercased in the default locale, then formatted
        // with the same count.
        val sequenceTitleTxt = SpannableString(
            viewHolder.holderContext().resources.getQuantityString(
                AudioR.plurals.book_sequence,
                sequence.artsCount
            ).lowercase(Locale.getDefault())
                .format(sequence.artsCount)
        )
        // The span covers only the count text, so the title joined at 83 keeps its own styling.
        sequenceTitleTxt.setSpan(
            ForegroundColorSpan(resolveColorInt(viewHolder.holderContext(), AudioR.attr.colorContentPrimary)),
            0,
            sequenceTitleTxt.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A factor of 1f leaves the text size unchanged.
        sequenceTitleTxt.setSpan(
            RelativeSizeSpan(1f),
            0,
            sequenceTitleTxt.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // TextUtils.concat keeps the spans of sequenceTitleTxt, giving "title count" with one
        // space between.
        viewHolder.binding.sequenceTitleView.text = TextUtils.concat(sequence.title, " ", sequenceTitleTxt)
        // The holder's row click listener reads this, so a recycled holder reports the sequence it
        // was last bound to.
        viewHolder.sequence = model.sequence
        val books = model.books

        // A new adapter is built on every bind. The third lambda argument indexes model.books, so
        // positions must match that list.
        val adapter = LTSequenceResizableBookListAdapter(
            books, imageManager,
            { _, _, position -> onSubSequenceItemClick.onSeriesItemClick(model.books[position]) },
            { onSubSequenceItemClick.onSubsequenceItemClick(model.sequence) }
        )
        viewHolder.binding.recyclerView.adapter = adapter
        val context = viewHolder.itemView.context
        val sequence1 = model.sequence
        val recyclerView = viewHolder.binding.recyclerView
        // maps the sequence id to the number of books the user already owns
        val artNotMine: Map<Long?, Int> = mapOf(model.sequence.id to model.books.count { it.isMine })
        val binding: ViewSequenceBinding = viewHolder.binding
        sequence1.let { sequence ->
            if (sequence.artsCount != 0) {
                // Puts the reused inner list back at its first book.
                recyclerView.scrollToPosition(0)
                val notMineCounts = artNotMine[sequence.id] ?: 0
                // Only books not flagged isMine are counted here, e.g. 5 in the sequence with 2
                // owned passes 3.
                if (!Utils.isSequenceValidToBuy(sequence.artsCount - notMineCounts)) {
                    binding.saleInfoLayout.visibility = View.GONE
                    binding.line.visibility = View.GONE
                    binding.seqDiscountInfo.visibility = View.GONE
                    binding.loadMore.visibility = View.GONE
                    binding.discountLabelLayout.visibility = View.GONE
                } else {
                    binding.saleInfoLayout.visibility = View.VISIBLE
                    binding.line.visibility = View.VISIBLE
                    binding.seqDiscountInfo.visibility = View.VISIBLE
                    binding.loadMore.visibility = View.VISIBLE
                    binding.discountLabelLayout.visibility = View.VISIBLE
                    binding.discountLabel.text = "%"
                    // 8dp is converted to pixels with the current resources.
                    binding.discountLabelLayout.setPaddingRelative(
                        LEFT_PADDING_FOR_DISCOUNT.dpToPx(context.resources),
                        0, 0, 0
                    )
                    // With no owned books a fixed sale text is shown; otherwise the count is
                    // inserted through the book_sequence plural.
                    binding.seqDiscountInfo.text =
                        if (notMineCounts == 0) {
                            String.format(context.resources.getString(AudioR.string.get_sale_for_sequence_parchase_without_percent))
                        } else {
                            String.format(
                                context.getString(AudioR.string.buy_not_my_books_sequence_without_sale),
                                SpannableString(context.resources.getQuantityString(
                                    AudioR.plurals.book_sequence,
                                    notMineCounts,
                                    notMineCounts))
                            )
                        }
                }
            }
        }

        // Loading is done: hide the placeholder, stop the shimmer of its direct children, and show
        // the list.
        viewHolder.binding.sequenceProgress.visibility = View.GONE
        viewHolder.binding.sequenceProgress.forEach { child ->
            if (child is ShimmerFrameLayout) {
                child.stopShimmer()
            }
        }
        viewHolder.binding.recyclerView.visibility = View.VISIBLE

    }

    companion object {
        /**
         * In dp.
         */
        private const val LEFT_PADDING_FOR_DISCOUNT = 8f
    }
}
