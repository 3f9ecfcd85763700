/*
 * Defers one create-or-update of a book through the data source's books DAO until call runs,
 * returning Unit and letting SQLException propagate to the caller.
 */
package ru.calvovel.android.bookinfo.data.bookwithoutdetails;

import java.sql.SQLException;
import java.util.concurrent.Callable;

import kotlin.Unit;

import ru.calvovel.android.core.models.book.database.Book;

public final class CreateOrUpdateBookCallable implements Callable {
    public final BookWithoutDetailsLocalDataSource dataSource;
    public final Book book;

    public CreateOrUpdateBookCallable(BookWithoutDetailsLocalDataSource dataSource, Book book) {
        this.dataSource = dataSource;
        this.book = book;
    }

    @Override
    public final Object call() throws SQLException {
        Book book = this.book;
        this.dataSource.getBooksDao().createOrUpdateBook(book);
        return Unit.INSTANCE;
    }
}
