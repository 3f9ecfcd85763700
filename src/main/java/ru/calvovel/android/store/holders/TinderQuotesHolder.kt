/*
 * Shows a block of quotes as a swipeable card stack inside the store's main list, with a text
 * placeholder when no card is left. Quote lists arrive through onBind or updateList and go to
 * RandomQuotesAdapter, which appends new items or rebuilds itself when the list shrinks. The card
 * stack body comes from a view stub, so stubBinding must be assigned before updateList runs, while
 * saving and restoring state first check that it is set. The card stack position is saved as a
 * Parcelable keyed by the block's store type, and the touch listener turns pager swiping off while
 * a card is touched.
 */
package ru.calvovel.android.store.holders

import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.RandomQuote
import ru.calvovel.android.core.utils.extensions.uiHandler
import ru.calvovel.android.store.R
import ru.calvovel.android.store.adapters.MainTabStoreAdapter
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.databinding.StoreItemQuoteBinding
import ru.calvovel.android.store.databinding.StoreRandomQuotesBinding
import ru.calvovel.android.store.databinding.StoreRandomQuotesBodyBinding
import ru.calvovel.android.store.listeners.QuoteActionListener
import ru.calvovel.android.store.listeners.QuotesFetchListener
import ru.calvovel.android.store.views.ViewPagerSwipeEnable
import ru.calvovel.android.store.views.cardstackview.internal.CardStackState
import app.store.holders.quotes.callbacks.QuoteClickListener
import app.store.holders.quotes.callbacks.ShowQuotesTask

/**
 * Serves both the list update and the list state hooks of the main adapter; the two listeners and
 * the coroutine scope may be null.
 */
class TinderQuotesHolder(view: View,
                              val fetchListener: QuotesFetchListener?,
                              val actionListener: QuoteActionListener?,
                              private val lifecycleScope: LifecycleCoroutineScope?) :
    MainTabStoreAdapter.MainStoreHolder<MainBlock.QuoteList>(view), MainTabStoreAdapter.ListUpdatable,
    MainTabStoreAdapter.ListStatable {
    override var item: MainBlock.QuoteList? = null
    private val binding: StoreRandomQuotesBinding = StoreRandomQuotesBinding.bind(view)
    val quotesPlaceholder: TextView = binding.tvQuotesPlaceholder
    /**
     * Assigned elsewhere once the stub is inflated; updateList reads it without a check, so
     * calling updateList earlier throws UninitializedPropertyAccessException.
     */
    lateinit var stubBinding: StoreRandomQuotesBodyBinding
    val quotesAdapter: RandomQuotesAdapter =
        RandomQuotesAdapter(fetchListener, actionListener)
    /**
     * Nullable because findViewById finds nothing when the view has no view with this id.
     */
    var randomQuoteStub: ViewStub? = itemView.findViewById<ViewStub>(R.id.random_quote_stub)

    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * The post is skipped only when the placeholder is showing and the new list has as many quotes
     * as the adapter. For example, a visible placeholder with 10 quotes held and 10 new ones is
     * skipped, but 12 new ones, or a visible stack, posts the task to the UI handler.
     */
    fun refreshQuotes(list: List<RandomQuote>) {
        if (quotesPlaceholder.visibility != View.VISIBLE || list.size != quotesAdapter.getQuotes().size) {
            uiHandler.post(ShowQuotesTask(this, list))
        }
    }

    // Renders the HTML text, cuts the trailing line breaks and then the last character
    internal fun convertFromHtml(html: String): String {
        var text: CharSequence = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        } else {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        }
        // The rendered text must not be empty, because last() throws on an empty sequence.
        // Example: "abc\n\n" loses both line breaks here and becomes "abc", and the next line
        // returns "ab".
        while (text.last() == '\n') text = text.subSequence(0, text.length - 1)
        return text.subSequence(0, text.length - 1).toString()
    }

    /**
     * Key under which the card stack state is stored; a missing item or store type gives "0".
     */
    override fun getStateKey(): String {
        return (item?.storeType ?: 0).toString()
    }

    override fun onRestoreListState(state: Parcelable?) {
        if (state != null && ::stubBinding.isInitialized && state is CardStackState) {
            // The offsets are zeroed so that the restored stack shows no card partly dragged.
            state.dx = 0
            state.dy = 0
            stubBinding.cardStackView.layoutManager?.onRestoreInstanceState(state)
            // When the top position equals the quote count, for example 8 of 8 cards swiped, no
            // card is left, so the placeholder replaces the stack.
            if (state.topPosition == quotesAdapter.getQuotes().size) {
                quotesPlaceholder.visibility = View.VISIBLE
                stubBinding.cardStackView.visibility = View.GONE
            }
        }
    }

    override fun onSaveListState(): Parcelable? {
        // Returns null until the stub body is bound, since there is no card stack to save yet.
        return if (::stubBinding.isInitialized) {
            stubBinding.cardStackView.layoutManager?.onSaveInstanceState()
        } else {
            null
        }
    }

    override fun updateList(list: List<*>) {
        quotesPlaceholder.visibility = View.GONE
        stubBinding.cardStackView.visibility = View.VISIBLE
        // Unchecked cast, so the list elements must be RandomQuote.
        quotesAdapter.setQuotes(list as List<RandomQuote>)
    }


    override fun onBind(data: MainBlock.QuoteList) {
        // A null or empty quote list leaves the view unchanged.
        if (!data.quotes.isNullOrEmpty()) {
            // launch returns null only when lifecycleScope is null, and in that case the quotes
            // are refreshed directly.
            if (lifecycleScope?.launch(block = TinderQuotesHolderOnBindClosure(data, this)) == null) {
                refreshQuotes(data.quotes)
            }
        }
    }

    class RandomQuotesAdapter(
        private val fetchListener: QuotesFetchListener?,
        private val actionListener: QuoteActionListener?
    ) : RecyclerView.Adapter<RandomQuoteItemView>() {
        private val quotes: MutableList<RandomQuote> = ArrayList<RandomQuote>()

        /**
         * Returns the backing list itself, so callers see every later change to it.
         */
        fun getQuotes(): List<RandomQuote> {
            return quotes
        }

        /**
         * Treats the new list as an extension of the held one. When it is not shorter, only the
         * items past the current size are appended: 5 held and 8 new add items 5 to 7 and report 3
         * insertions at position 5, and equal sizes add nothing. A shorter list replaces all items
         * and refreshes the whole adapter.
         */
        fun setQuotes(newQuotes: List<RandomQuote>) {
            val size = quotes.size
            if (size > newQuotes.size) {
                quotes.clear()
                quotes.addAll(newQuotes)
                notifyDataSetChanged()
            } else {
                quotes.addAll(size, newQuotes.subList(size, newQuotes.size))
                notifyItemRangeInserted(size, quotes.size - size)
            }
        }

        override fun getItemCount(): Int {
            return quotes.size
        }

        override fun onBindViewHolder(holder: RandomQuoteItemView, position: Int) {
            val quote = quotes[position]
            // The click listener is replaced on every bind so that it refers to the quote now at
            // this position.
            holder.itemView.setOnClickListener(QuoteClickListener(this, quote))
            holder.getIvQuote().setText(quote.text)
            holder.getTvBookTitle().setText(quote.title)
            holder.getTvPostOwner()
                .setText(RandomQuoteItemView.getOwnerTitle(quote.persons, holder.itemView.context))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RandomQuoteItemView {
            return RandomQuoteItemView(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.store_item_quote, parent, false)
            )
        }
    }

    class RandomQuoteItemView(view: View) : RecyclerView.ViewHolder(view) {
        val binding: StoreItemQuoteBinding
        private val quoteText: TextView
        private val postOwner: TextView
        private val bookTitle: TextView

        init {
            binding = StoreItemQuoteBinding.bind(view)
            quoteText = binding.itemQuoteText
            postOwner = binding.itemAuthorBookQuote
            bookTitle = binding.itemTitleBook
        }

        fun getIvQuote(): TextView {
            return quoteText
        }

        fun getTvBookTitle(): TextView {
            return bookTitle
        }

        fun getTvPostOwner(): TextView {
            return postOwner
        }

        companion object {
            /**
             * A null or empty list gives an empty string and one person gives that person's name.
             * With more people, the first name is followed by the string resource, so two authors
             * show the first author's name plus that suffix.
             */
            fun getOwnerTitle(persons: List<RandomQuote.QuoteOwnerPerson>?, context: Context): String {
                return if (persons.isNullOrEmpty()) {
                    ""
                } else if (persons.size == 1) {
                    persons[0].name
                } else {
                    "${persons[0].name} ${context.getString(R.string.book_card_authors_etc)}"
                }
            }
        }
    }

    // Keeps the pager from swiping while a card is dragged horizontally
    class TinderQuotesItemTouchListener : RecyclerView.OnItemTouchListener {
         fun getMLastX(): Float? {
            return mLastX
        }

         fun getMLastY(): Float? {
            return mLastY
        }

         fun setMLastX(mLastX: Float?) {
            this.mLastX = mLastX
        }

         fun setMLastY(mLastY: Float?) {
            this.mLastY = mLastY
        }

        private var mLastX: Float? = null
        private var mLastY: Float? = null
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val action = e.action
            val rvParent = rv.parent
            // The pager is expected six parents above the RecyclerView; the cast throws
            // ClassCastException if the layout nests it differently.
            val viewPager = rv.parent.parent.parent.parent.parent.parent
            val pagerSwipeEnable = viewPager as ViewPagerSwipeEnable
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    rvParent.requestDisallowInterceptTouchEvent(false)
                    // Pager swiping stays off from touch down until the touch ends or is
                    // cancelled.
                    pagerSwipeEnable.setSwipeEnabled(false)
                    mLastX = e.x
                    mLastY = e.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // A missing last position counts as 0.
                    val dX = e.x - (mLastX ?: 0f)
                    val dY = e.y - (mLastY ?: 0f)
                    // Only a horizontal move larger than MIN_HORIZONTAL_DIFF pixels that also
                    // exceeds the vertical move stops the parent from intercepting. For example,
                    // dX 15 with dY 4 does this, and dX 8 does not.
                    if (Math.abs(dX) > MIN_HORIZONTAL_DIFF && Math.abs(dX) > Math.abs(dY)) {
                        rvParent.requestDisallowInterceptTouchEvent(true)
                    }
                    mLastX = e.x
                    mLastY = e.y
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    pagerSwipeEnable.setSwipeEnabled(true)
                    rvParent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Never claims the gesture, so the card stack still receives every event.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    companion object {
            const val MIN_HORIZONTAL_DIFF = 10
        }
    }
}
