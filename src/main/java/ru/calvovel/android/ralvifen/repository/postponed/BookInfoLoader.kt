/*
 * Looks up each id in order through the DAO and appends each result to the caller-supplied list,
 * run as a Callable for its side effect.
 */
package ru.calvovel.android.ralvifen.repository.postponed

import java.util.concurrent.Callable
import ru.calvovel.android.core.db.dao.MiniBooksDao
import ru.calvovel.android.core.models.BookMainInfo

class BookInfoLoader(
    private val ids: List<Long>,
    private val books: MutableList<BookMainInfo>,
    private val dao: MiniBooksDao
) : Callable<Unit> {
    override fun call() = ids.forEach { id ->
        books.add(dao.bookById(id)!!)
    }
}
