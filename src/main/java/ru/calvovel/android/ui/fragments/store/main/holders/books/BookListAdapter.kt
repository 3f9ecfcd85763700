/*
 * Shows a list of books followed by one trailing footer cell that fires its own callback. setBooks
 * copies the given list and redraws everything. getItemViewType gives each book position typeBook
 * and leaves the footer at the default type, and onCreateViewHolder uses that type to choose the
 * footer holder. onBindViewHolder copies the current showBookInfo flag into each book holder
 * before building it.
 */
package ru.calvovel.android.ui.fragments.store.main.holders.books

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.R
import ru.calvovel.android.models.BookMainInfo
import ru.calvovel.android.ui.adapters.holders.mainTab.ResizableBookMainTabViewHolder

class BookListAdapter(
    private val bookClickListener: (bookPosition: Int, book: BookMainInfo) -> Unit,
    private val moreBookClickListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter keeps its own copy and only setBooks changes it, so later edits to the caller's
     * list don't change the rows shown.
     */
    private val books: MutableList<BookMainInfo> = mutableListOf()
    /**
     * This is read at bind time, so a change only reaches holders bound after it.
     */
    var showBookInfo: Boolean = false

    fun setBooks(booksList: List<BookMainInfo>) {
        books.clear()
        books.addAll(booksList)
        // Both contents and count may change, so everything is redrawn; an empty list leaves only
        // the footer (count 1).
        notifyDataSetChanged()
    }


    class MoreBooksHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Any type other than typeBook is the footer. The footer gets the default type 0, which
         * never equals typeBook (1).
         */
        return if (viewType != typeBook) {
            MoreBooksHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.all_collection_footer_main, parent, false)
            ).also { it.itemView.setOnClickListener { moreBookClickListener() } }
        } else {
            ResizableBookMainTabViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_resizable_book_main_tab, parent, false),
                true,
                bookClickListener
            )
        }
    }

    // One extra position for the "more books" footer
    override fun getItemCount() = books.size + 1


    override fun getItemViewType(position: Int): Int {
        return if (position < books.size) {
            typeBook
        } else {
            // Only position books.size gets here; for example, with 4 books, position 4 gets the
            // default type.
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer has nothing to bind, because its click listener was set once when it was
        // created.
        if (position < books.size) {
            // This cast holds because getItemViewType gave this position typeBook.
            val bookHolder = holder as ResizableBookMainTabViewHolder
            bookHolder.mShowBookInfo = showBookInfo
            bookHolder.build(books[position])
        }
    }

    companion object {
        const val typeBook = 1
    }
}
