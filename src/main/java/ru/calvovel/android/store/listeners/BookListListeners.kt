package ru.calvovel.android.store.listeners

import ru.calvovel.android.core.models.BaseGenre
import ru.calvovel.android.core.models.BookMainInfo

/**
 * Callbacks for taps on books, genres, the load-more and more-genres controls, and section titles
 * in a book list.
 */
interface BookListListeners {
    fun onBookClick(listName: CharSequence?, position: Int, book: BookMainInfo)
    fun onLoadMoreGenresClick(visibleGenres: Int)
    fun onGenreClick(genre: BaseGenre)
    fun onMoreGenresClick(rootGenre: BaseGenre)
    fun onTitleClick(type: Int, typeName: String)
}
