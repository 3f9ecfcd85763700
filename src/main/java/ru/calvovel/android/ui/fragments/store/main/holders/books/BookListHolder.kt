/*
 * Binds one store block to a titled row of books that scrolls sideways. Book taps report the title
 * text shown, the tapped position and the book. A tap on the footer or on the title reports the
 * current item's loadType together with the title text. onBind only acts when the block has books:
 * it sets the title from loadType, turns book info on and replaces the adapter's list.
 */
package ru.calvovel.android.ui.fragments.store.main.holders.books

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.R
import ru.calvovel.android.models.BookMainInfo
import ru.calvovel.android.models.Genre
import ru.calvovel.android.ui.fragments.store.main.MainTabStoreAdapter.MainStoreHolder
import ru.calvovel.android.ui.fragments.store.main.data.MainBlock.BookList

class BookListHolder(
    view: View,
    private val bookListClickListener: BookListListeners
) : MainStoreHolder<BookList>(view) {
    interface BookListListeners {
        fun onBookClick(listName: CharSequence?, position: Int, book: BookMainInfo)
        fun onGenreClick(genre: Genre)
        fun onLoadMoreGenresClick(visibleGenres: Int)
        fun onMoreGenresClick(rootGenre: Genre)
        fun onTitleClick(type: Int, typeName: String)
    }

    /**
     * Both click handlers read this when tapped, so taps made while it is null do nothing.
     */
    override var item: BookList? = null
    private val listTitle = view.findViewById<TextView>(R.id.listTitle)
    private val bookList = view.findViewById<RecyclerView>(R.id.bookList)
    /**
     * These lambdas read listTitle.text when clicked, so they report the title from the latest
     * bind.
     */
    private val booksAdapter: BookListAdapter = BookListAdapter({ position, book ->
        bookListClickListener.onBookClick(listTitle.text, position, book)
    }, {
        // A null title text is sent as an empty string.
        item?.let { bookListClickListener.onTitleClick(it.loadType, listTitle.text?.toString() ?: "") }
    }
    )

    init {
        bookList.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        bookList.adapter = booksAdapter

        listTitle.setOnClickListener {
            item?.let { bookListClickListener.onTitleClick(it.loadType, listTitle.text?.toString() ?: "") }
        }
    }

    override fun onBind(data: BookList) {
        // When books is null nothing is touched, so a reused holder keeps the previous block's
        // title, books and visibility.
        if (data.books != null) {
            bookList.visibility = View.VISIBLE
            // An unknown type gives null, which leaves the title blank. capitalize only uppercases
            // the first character.
            listTitle.text = getTitle(data.loadType, itemView.context)?.capitalize()
            booksAdapter.showBookInfo = true
            booksAdapter.setBooks(data.books)
        }
    }

    // Maps a collection load type to its header title, null for unknown types
    private fun getTitle(type: Int, context: Context): String? {
        // Load types that are not listed, such as 2, 4 or 6, fall through to else.
        return when (type) {
            0 -> context.getString(R.string.header_banner)
            1 -> context.getString(R.string.megafon_banner)
            3 -> context.getString(R.string.recommend_tab_main)
            5 -> context.getString(R.string.popular_tab)
            7 -> context.getString(R.string.editors_choice_tab)
            9 -> context.getString(R.string.novelty_tab)
            11 -> context.getString(R.string.preorder_tab)
            12 -> context.getString(R.string.four_book_offer_tab)
            16 -> context.getString(R.string.best_of_month_tab)
            17 -> context.getString(R.string.thematic_selections_tab)
            else -> null
        }
    }
}
