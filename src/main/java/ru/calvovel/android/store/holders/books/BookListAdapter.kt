/*
 * Feeds a RecyclerView with one card per book plus a single trailing footer that opens the whole
 * collection. The showBookInfo flag chooses between full cards and cover-only cards, and between
 * the two footer layouts. setBooks replaces the data and stores a list name that every card
 * receives when it is bound. onCreateViewHolder maps each view type to a holder class, and
 * onBindViewHolder relies on the same position split: indexes below books.size are books, and the
 * last index is the footer. Footer clicks go through MoreBooksClickListener and end in
 * moreBookClickListener.
 */
package ru.calvovel.android.store.holders.books

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.baseui.inflater.CardLayoutInflater
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.utils.dpToPx
import ru.calvovel.android.core.utils.extensions.spToPxExactly
import ru.calvovel.android.ui.fragments.booklists.toMiniBookDomain
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.store.R
import ru.calvovel.android.store.di.StoreDependencyProvider
import ru.calvovel.android.store.holders.resizablebook.BaseResizableBookMainTabViewHolder
import ru.calvovel.android.store.holders.resizablebook.CutResizableBookMainTabViewHolder
import ru.calvovel.android.store.holders.resizablebook.ResizableBookMainTabViewHolder
import ru.calvovel.android.store.holders.resizablebook.ResizableBookResources

/**
 * RecycleView adapter for showing list of books
 */
class BookListAdapter(
    context: Context,
    private val bookClickListener: (Int, BookMainInfo) -> Unit,
    val moreBookClickListener: () -> Unit,
    private val bookCardLayoutInflater: CardLayoutInflater?,
    private val storeDependencyProvider: StoreDependencyProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One instance is shared by every book holder this adapter creates.
     */
    private val resizableBookResources: ResizableBookResources =
        ResizableBookResources(context)

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Passed as-is to each book holder's build call and may be null.
     */
    private var listName: String? = null

    private var books: List<BookMainInfo> = listOf()

    /**
     * Sets showing mode. If **false** then just list of book covers, otherwise show all related information
     */
    var showBookInfo = false

    /**
     * View type ids. The Cut variants are chosen when showBookInfo is false.
     */
    companion object {
        const val typeBook = 1
        const val typeBookCut = 2
        const val typeMoreBooks = 3
        const val typeMoreBooksCut = 4
    }

    /**
     * Sets books and its data for showing in list
     * @param listname list name passed to the book holders
     */
    fun setBooks(booksList: List<BookMainInfo>, listname: String? = null) {
        this.books = booksList
        this.listName = listname
        // Rebinds every row, including the footer, because the new list may differ in both size
        // and content.
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The extra item is the footer, so an empty list still shows one row. With 3 books the
        // count is 4 and position 3 is the footer.
        return books.size + 1
    }

    /**
     * With 3 books and showBookInfo false, positions 0 to 2 give typeBookCut (2) and position 3
     * gives typeMoreBooksCut (4).
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < books.size) {
            if (showBookInfo) typeBook else typeBookCut
        } else {
            if (showBookInfo) typeMoreBooks else typeMoreBooksCut
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts depend on getItemViewType using the same split. A holder of the other kind at
        // a position would throw ClassCastException.
        if (position < books.size) {
            (holder as BaseResizableBookMainTabViewHolder).build(books[position], listName)
        } else {
            (holder as MoreBooksHolder).updateBottomPadding(showBookInfo)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            typeBook -> {
                // An optional card inflater's view is used before the default layout. This applies
                // only to full cards, because cut cards always use the bundled layout.
                val view = bookCardLayoutInflater?.getView() ?: inflater.inflate(
                    R.layout.store_list_item_resizable_book,
                    parent,
                    false
                )
                // The locale is read through a lambda, so the holder gets the current value each
                // time it asks instead of one captured here.
                ResizableBookMainTabViewHolder(view, bookClickListener, resizableBookResources,
                    { LTLocaleHelper.getInstance().currentLocale },
                    { book -> storeDependencyProvider.shouldNotShowReadBySubscription(book) })
            }
            typeBookCut -> {
                val view = inflater.inflate(
                    R.layout.store_list_item_resizable_book_none_info,
                    parent,
                    false
                )
                CutResizableBookMainTabViewHolder(view, bookClickListener, resizableBookResources,
                    { LTLocaleHelper.getInstance().currentLocale },
                    { book -> storeDependencyProvider.shouldNotShowReadBySubscription(book) })
            }
            typeMoreBooks -> {
                val view = inflater.inflate(
                    R.layout.store_all_collection_footer_main,
                    parent,
                    false
                )
                // Kind 0 marks the full footer and kind 1 the cut footer. Both end up calling
                // moreBookClickListener.
                MoreBooksHolder(view).also {
                    it.itemView.setOnClickListener(
                        MoreBooksClickListener(
                            0,
                            this
                        )
                    )
                }
            }
            typeMoreBooksCut -> {
                val view = inflater.inflate(
                    R.layout.store_all_collection_footer_main_cut,
                    parent,
                    false
                )
                MoreBooksHolder(view).also {
                    it.itemView.setOnClickListener(
                        MoreBooksClickListener(
                            1,
                            this
                        )
                    )
                }
            }
            else -> throw IllegalArgumentException("Unknown view type")
        }

    /**
     * Footer holder. Its bottom padding follows the display mode.
     */
    class MoreBooksHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        fun updateBottomPadding(needUpdate: Boolean) {
            // Full cards get 45 sp of bottom space and cover-only cards get 4 dp. The left, top
            // and right padding stay unchanged.
            val space = if (needUpdate) {
                spToPxExactly(45, containerView.resources).toInt()
            } else {
                containerView.context.dpToPx(4f)
            }
            containerView.setPadding(
                containerView.paddingLeft,
                containerView.paddingTop,
                containerView.paddingRight,
                space
            )
        }
    }
}

/**
 * Same rule as the slider provider: the read-by-subscription option is hidden unless an operator
 * subscription can open the book.
 */
private fun StoreDependencyProvider.shouldNotShowReadBySubscription(book: BookMainInfo): Boolean =
    !OperatorSubscriptionHelper.shouldShowReadByOperatorSubscription(book.toMiniBookDomain())
