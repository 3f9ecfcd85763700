/*
 * Recycler adapter that shows a list of quotes and calls the supplied callback with a quote when
 * its row is tapped. The list is replaced as a whole through setQuotes, which picks how to notify
 * the view by comparing the old and new sizes.
 */
package ru.calvovel.android.quotes.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.quotes.R
import ru.calvovel.android.quotes.domain.models.RandomQuote

class RandomQuotesAdapter(
    private val onOpenArtClick: (RandomQuote) -> Unit
) : RecyclerView.Adapter<RandomQuoteItemViewHolder>() {

    /**
     * Set on every bind, so it holds the quote bound most recently, not necessarily the one on
     * screen.
     */
    var currentQuote: RandomQuote? = null
    internal val quotes = arrayListOf<RandomQuote>()

    /**
     * Returns the backing list itself behind a read-only type, so later setQuotes calls show
     * through it.
     */
    fun getQuotes(): List<RandomQuote> = quotes

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RandomQuoteItemViewHolder {
        return RandomQuoteItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.store_item_quote, parent, false),
        )
    }

    override fun getItemCount(): Int {
        return quotes.size
    }

    override fun onBindViewHolder(
        holder: RandomQuoteItemViewHolder,
        position: Int
    ) {
        val quote = quotes[position].also {
            currentQuote = it
        }
        // Captures this position's quote, so a recycled row always opens the quote bound to it
        // last.
        holder.itemView.setOnClickListener { onOpenArtClick(quote) }
        holder.ivQuote.text = quote.text
        holder.tvBookTitle.text = quote.artTitle
        holder.tvPostOwner.text = quote.artAuthor
    }

    /**
     * A shorter list triggers a full refresh; otherwise only positions past the old size are
     * announced, e.g. 5 old and 8 new gives notifyItemRangeInserted(5, 3), and rows already shown
     * are not rebound.
     */
    fun setQuotes(newQuotes: List<RandomQuote>) {
        if (quotes.size > newQuotes.size) {
            quotes.clear()
            quotes.addAll(newQuotes)
            notifyDataSetChanged()
        } else {
            val oldSize = quotes.size
            quotes.clear()
            quotes.addAll(newQuotes)
            notifyItemRangeInserted(oldSize, quotes.size - oldSize)
        }
    }
}
