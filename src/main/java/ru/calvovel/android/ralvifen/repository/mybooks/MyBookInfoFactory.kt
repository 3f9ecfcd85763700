/*
 * Builds a MyBookInfo for one book as a Callable: call() derives a sort descriptor from the book,
 * stores it through the ORMLite DAO, then pairs it with the given mini book.
 */
package ru.calvovel.android.ralvifen.repository.mybooks

import com.j256.ormlite.dao.Dao
import ru.calvovel.android.core.models.BookSortDescriptor
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.book.domain.MyBookInfo
import java.sql.SQLException
import java.util.concurrent.Callable

class MyBookInfoFactory(
    val book: Book,
    val dao: Dao<BookSortDescriptor, *>,
    val miniBook: MiniBookDomain
) : Callable<MyBookInfo> {
    @Throws(SQLException::class)
    override fun call(): MyBookInfo {
        val descriptor = BookSortDescriptor.createFromBook(book)
        // createOrUpdate inserts the descriptor or updates its existing row, and an SQLException
        // stops call() before any result is built.
        dao.createOrUpdate(descriptor)
        return MyBookInfo(miniBook, descriptor)
    }
}
