/*
 * Saves a list of authors for a mini book identified only by its hub id, returning null. Each
 * author without an id gets a random one, is saved through Author.updateOrCreateAuthor, and is
 * linked to the hub id by creating or updating a BookToAuthor row looked up as hubId + "/" +
 * authorId. Unlike the full-book path, a missing author id is filled in silently with no crash
 * report.
 */
package app.db.tasks;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.db.dao.MiniBooksDao;
import ru.calvovel.android.core.models.Author;
import ru.calvovel.android.core.models.BookToAuthor;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.models.book.database.MiniBook;
import ru.calvovel.android.core.utils.CoreUtilsKt;

public final class SaveMiniBookAuthorsTask implements Callable<Object> {
    public final ru.calvovel.android.core.db.dao.MiniBooksDao miniBooksDao;
    /**
     * Raw list read as List<Author> in call(); any element that is not an Author fails with
     * ClassCastException in the loop.
     */
    public final List authors;
    public final MiniBook miniBook;

    public SaveMiniBookAuthorsTask(ru.calvovel.android.core.db.dao.MiniBooksDao miniBooksDao, List authors, MiniBook miniBook) {
        this.miniBooksDao = miniBooksDao;
        this.authors = authors;
        this.miniBook = miniBook;
    }

    @Override
    public final Object call() throws SQLException {
        int flags = MiniBooksDao.defaultFlags;
        long hubId = this.miniBook.getHubId();
        DatabaseHelper instance = DatabaseHelper.getInstance();
        Dao<Author, String> authorDao = instance.getAuthorDao();
        Dao bookToAuthorDao = instance.getBookToAuthorDao();
        List<Author> list = this.authors;
        // A null list saves nothing.
        if (list == null) {
            return null;
        }
        for (Author author : list) {
            if (author.getCatalitId() == null) {
                author.setCatalitId(CoreUtilsKt.getRandId());
            }
            Author updateOrCreateAuthor = Author.updateOrCreateAuthor(authorDao, author);
            // The link takes a Book, so one is built from the hub id alone rather than from the
            // mini book.
            BookToAuthor bookToAuthor = new BookToAuthor(Book.createBookForDatabaseId(hubId), updateOrCreateAuthor);
            // A miss creates the link and a hit updates it, so saving the same author twice for
            // one book keeps a single row.
            if (bookToAuthorDao.queryForId(hubId + "/" + updateOrCreateAuthor.getAuthorId()) == null) {
                bookToAuthorDao.create(bookToAuthor);
            } else {
                bookToAuthorDao.update(bookToAuthor);
            }
        }
        return null;
    }
}
