/*
 * Looks up a single book row by its primary key, wrapped as an AsyncUtils Function so the query
 * can run through that utility; call() builds the query on the books DAO.
 */
package ru.calvovel.android.downloader.book;

import java.sql.SQLException;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.downloader.utils.AsyncUtils;

public final class BookQueryCallable implements AsyncUtils.Function {
    public final long bookId;

    public BookQueryCallable(long bookId) {
        this.bookId = bookId;
    }

    @Override // ru.calvovel.android.downloader.utils.AsyncUtils.Function
    public final Object call() throws SQLException {
        LTBookDownloadManager manager = LTBookDownloadManager.INSTANCE;
        // queryForFirst returns the first row whose _id equals bookId, or null when none matches;
        // SQLException propagates to the caller.
        return (Book) DatabaseHelper.getInstance().getBooksDao().queryBuilder().where().eq("_id", bookId).queryForFirst();
    }
}
