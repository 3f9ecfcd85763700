/*
 * A Callable that writes one book through the data source's books DAO with createOrUpdateBook and
 * returns Unit. An SQLException thrown by the DAO propagates out of call.
 */
package ru.calvovel.android.bookinfo.data.book;

import java.sql.SQLException;
import java.util.concurrent.Callable;

import kotlin.Unit;

import ru.calvovel.android.core.models.book.database.Book;

public final class SaveBookCallable implements Callable {
    public final BookLocalDataSource localDataSource;
    public final Book book;

    @Override
    public final Object call() throws SQLException {
        Book book = this.book;
        localDataSource.getBooksDao().createOrUpdateBook(book);
        return Unit.INSTANCE;
    }

    public SaveBookCallable(BookLocalDataSource bookLocalDataSource, Book book) {
        this.localDataSource = bookLocalDataSource;
        this.book = book;
    }
}
