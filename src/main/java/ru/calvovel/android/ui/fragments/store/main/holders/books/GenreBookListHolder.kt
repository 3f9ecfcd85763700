/*
 * Binds a genre block: a titled row of the genre's books above a row of genres, both scrolling
 * sideways. Book taps report the title text, position and book. The book row's footer and the
 * title both report the block's genre. Taps in the genre row go straight to onGenreClick and
 * onMoreGenresClick. onBind fills in the title, books and genre only when the block has books.
 */
package ru.calvovel.android.ui.fragments.store.main.holders.books

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.R
import ru.calvovel.android.ui.fragments.store.main.MainTabStoreAdapter.MainStoreHolder
import ru.calvovel.android.ui.fragments.store.main.data.MainBlock.GenreBookList
import ru.calvovel.android.ui.fragments.store.main.holders.books.BookListHolder.BookListListeners

class GenreBookListHolder(view: View, bookListClickListener: BookListListeners) :
    MainStoreHolder<GenreBookList>(view) {
    /**
     * The title and footer handlers read this when tapped and do nothing while it is null.
     */
    override var item: GenreBookList? = null
    private val listTitle = view.findViewById<TextView>(R.id.listTitle)
    private val bookList = view.findViewById<RecyclerView>(R.id.bookList)
    private val booksAdapter = BookListAdapter({ bookPosition, book ->
        bookListClickListener.onBookClick(listTitle.text, bookPosition, book)
    }, {
        item?.let { bookListClickListener.onGenreClick(it.genre) }
    }
    )
    private val genresList = view.findViewById<RecyclerView>(R.id.genreList)
    /**
     * The method references are bound to the listener passed in, so the genre row works without
     * item being set.
     */
    private val genresAdapter: GenresAdapter =
        GenresAdapter(bookListClickListener::onGenreClick, bookListClickListener::onMoreGenresClick)

    init {
        listTitle.setOnClickListener {
            item?.let { item ->
                bookListClickListener.onGenreClick(item.genre)
            }
        }
        bookList.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        bookList.adapter = booksAdapter
        genresList.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        genresList.adapter = genresAdapter
    }

    override fun onBind(data: GenreBookList) {
        // Null books leaves the previous title, books and genre on a reused holder. Unlike
        // BookListHolder, showBookInfo is never set here, so it stays false.
        if (data.books != null) {
            listTitle.text = data.genre.title
            booksAdapter.setBooks(data.books)
            genresAdapter.setGenre(data.genre)
        }
    }
}
