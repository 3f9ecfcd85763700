/*
 * Builds a sort descriptor from a book, writes it through the ORMLite DAO as an insert or update,
 * and pairs it with the given mini book as a MyBookInfo.
 */
package ru.calvovel.android.ralvifen.repository.mybooks

import com.j256.ormlite.dao.Dao
import ru.calvovel.android.core.models.BookSortDescriptor
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.book.domain.MyBookInfo
import java.sql.SQLException
import java.util.concurrent.Callable

class SaveBookCallable(
    private val book: Book,
    private val dao: Dao<BookSortDescriptor, Any>,
    private val miniBook: MiniBookDomain
) : Callable<MyBookInfo> {
    @Throws(SQLException::class)
    override fun call(): MyBookInfo {
        val bookInfo = BookSortDescriptor.createFromBook(book)
        dao.createOrUpdate(bookInfo)
        // The non-null assertion makes a null descriptor end the call with an exception.
        return MyBookInfo(miniBook, bookInfo!!)
    }
}
