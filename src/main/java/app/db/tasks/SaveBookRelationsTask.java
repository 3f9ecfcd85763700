/*
 * Saves a book's author and sequence links to the database when call() runs, always returning
 * null. Each author in the book's persons list is given an id if it has none, saved through
 * Author.updateOrCreateAuthor, and linked to the book by creating or updating a BookToAuthor row
 * looked up by the string hubId + "/" + authorId. Each sequence in the sequences list is then
 * inserted if absent and linked the same way through a BookToSequence row. Authors are always
 * handled before sequences, and an SQLException from any DAO call stops the work and propagates to
 * the caller.
 */
package app.db.tasks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.db.dao.BooksDao;
import ru.calvovel.android.core.models.Author;
import ru.calvovel.android.core.models.BookToAuthor;
import ru.calvovel.android.core.models.BookToSequence;
import ru.calvovel.android.core.models.Sequence;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.utils.CoreUtilsKt;

public final class SaveBookRelationsTask implements Callable<Object> {
    public final ru.calvovel.android.core.db.dao.BooksDao booksDao;
    public final Book book;

    public SaveBookRelationsTask(ru.calvovel.android.core.db.dao.BooksDao booksDao, Book book) {
        this.booksDao = booksDao;
        this.book = book;
    }

    @Override
    public final Object call() throws SQLException {
        int flags = BooksDao.defaultFlags;
        DatabaseHelper instance = DatabaseHelper.getInstance();
        Dao<Author, String> authorDao = instance.getAuthorDao();
        Dao bookToAuthorDao = instance.getBookToAuthorDao();
        Book book = this.book;
        // A null persons list skips only the author step; sequences are still saved below.
        List<Author> persons = book.getPersons();
        if (persons != null) {
            for (Author author : persons) {
                if (author.getCatalitId() == null) {
                    // Before filling in a missing id, a non-fatal report is recorded with the
                    // book's hub id under the key name taken from app config, so the report can be
                    // traced to this book.
                    FirebaseCrashlytics.getInstance().setCustomKey(this.booksDao.appConfig.getValue().getCrashlyticsBookId(), book.getHubId());
                    FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error");
                    FirebaseCrashlytics.getInstance().recordException(new NullPointerException("Author id missing"));
                    // A random id lets the author still be stored and linked instead of failing on
                    // a null key.
                    author.setCatalitId(CoreUtilsKt.getRandId());
                }
                Author updateOrCreateAuthor = Author.updateOrCreateAuthor(authorDao, author);
                BookToAuthor bookToAuthor = new BookToAuthor(book, updateOrCreateAuthor);
                // The link is looked up by an id built as hubId/authorId, e.g. hub id 42 and
                // author id 7 give "42/7"; a miss creates the row and a hit overwrites it, so
                // repeated saves do not add duplicates.
                if (bookToAuthorDao.queryForId(book.getHubId() + "/" + updateOrCreateAuthor.getAuthorId()) == null) {
                    bookToAuthorDao.create(bookToAuthor);
                } else {
                    bookToAuthorDao.update(bookToAuthor);
                }
            }
        }
        DatabaseHelper instance2 = DatabaseHelper.getInstance();
        Dao<Sequence, Long> sequencesDao = instance2.getSequencesDao();
        Dao bookIdToSequenceIdDao = instance2.getBookIdToSequenceIdDao();
        List<Sequence> sequences = book.getSequences();
        // With no sequences the authors saved above are kept and the task ends here.
        if (sequences == null) {
            return null;
        }
        for (Sequence sequence : sequences) {
            // Unlike authors, an existing sequence row is left unchanged; only missing ones are
            // inserted.
            sequencesDao.createIfNotExists(sequence);
            BookToSequence bookToSequence = new BookToSequence(book, sequence);
            // Same create-or-update rule as for authors, keyed as hubId/sequenceId.
            if (bookIdToSequenceIdDao.queryForId(book.getHubId() + "/" + sequence.getId()) == null) {
                bookIdToSequenceIdDao.create(bookToSequence);
            } else {
                bookIdToSequenceIdDao.update(bookToSequence);
            }
        }
        return null;
    }
}
