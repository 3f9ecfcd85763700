/*
 * Keeps a book's downloaded chapter files on disk in step with its database row. Each method
 * deletes or records local chapter files, then writes the changed source columns back with an
 * ORMLite update on the row whose _id equals the book's hub id. Saving a chapter also updates that
 * chapter's length and the book's total duration, and both saving and fragment deletion refresh
 * the mini-book cache. Database errors are logged and swallowed, except in saveBookFileSource,
 * which returns null when its update fails.
 */
package ru.calvovel.android.downloader.book;

import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.BaseBookInfo;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.MiniBook;
import ru.calvovel.android.core.models.player.FileChapterSource;
import ru.calvovel.android.core.wrappers.MiniBookInfoWrapper;
import ru.calvovel.android.downloader.utils.FileUtil;

import timber.log.Timber;

public class LtBookRepositoryInteractor {
    public final DatabaseHelper databaseHelper;

    public LtBookRepositoryInteractor(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /**
     * Sums getSecond() over the first getAudioNumChapters() server chapters, so a null book or a
     * book with no chapters gives 0. For example, chapters of 120, 300 and 45 give 465.
     */
    public static long calculateBookTotalTime(Book book) {
        if (book == null) {
            return 0;
        }
        long totalTime = 0;
        for (int i = 0; i < book.getServerBookSources().getAudioNumChapters(); i++) {
            totalTime += book.getServerBookSources().getAudioChapter(i).getSecond();
        }
        return totalTime;
    }


    /**
     * Deletes every local chapter file first and only then clears the whole local-sources column.
     * If the update throws, the files are already gone and only a debug log records it.
     */
    public void deleteAllBookFileSources(long bookId) {
        BaseBookInfo book = databaseHelper.getBooksDao().bookById(bookId);
        for (FileChapterSource source : book.getLocalBookSources().getChapterSources()) {
            FileUtil.delete(source.getSource().getPath());
        }
        try {
            UpdateBuilder<Book, Long> ub = databaseHelper.getBooksDao().updateBuilder();
            ub.updateColumnValue("local_book_sources", null);
            ub.where().eq("_id", book.getHubId());
            ub.update();
        } catch (SQLException e) {
            Timber.d("Error updating local book sources!");
        }
    }

    /**
     * Removes one chapter: its file, its entry in the in-memory sources, then the stored column
     * rewritten with the reduced list. A chapter number with no local source leaves both disk and
     * database untouched.
     */
    public void deleteBookFileSources(long bookId, int chapterNumber) {
        Book book = databaseHelper.getBooksDao().bookById(bookId).getBook();
        FileChapterSource source = book.getLocalBookSources().getChapterSource(chapterNumber);
        if (source != null) {
            FileUtil.delete(source.getSource().getPath());
            book.getLocalBookSources().delete(source);
            try {
                UpdateBuilder<Book, Long> ub = databaseHelper.getBooksDao().updateBuilder();
                ub.updateColumnValue("local_book_sources", book.getLocalBookSources());
                ub.where().eq("_id", book.getHubId());
                ub.update();
            } catch (SQLException e) {
                Timber.d("Error updating local book sources!");
            }
        }

    }

    public void deleteFragmentBookFileSources(long bookId) {
        BaseBookInfo book = databaseHelper.getBooksDao().bookById(bookId);
        for (FileChapterSource source : book.getBook().getLocalBookSources().getChapterSources()) {
            // Only sources with chapter -1 are deleted; all other chapters stay on disk and in the
            // list.
            if (source.getChapter() == -1) {
                FileUtil.delete(source.getSource().getPath());
                book.getLocalBookSources().delete(source);
            }
        }
        try {
            UpdateBuilder<Book, Long> ub = databaseHelper.getBooksDao().updateBuilder();
            ub.updateColumnValue("local_book_sources", book.getLocalBookSources());
            ub.where().eq("_id", book.getHubId());
            ub.update();
            // The mini-book is reloaded by id and cached again, so cached views see the reduced
            // sources.
            MiniBook miniBook = databaseHelper.getMiniBooksDao().queryForId(bookId);
            databaseHelper.getMiniBooksDao().addToCache(new MiniBookInfoWrapper(miniBook));
        } catch (SQLException e) {
            Timber.d("Error updating local book sources!");
        }
    }

    /**
     * Records a finished chapter download and returns the updated Book, or null if the database
     * update fails.
     */
    public Book saveBookFileSource(long bookId, int chapterNumber, String fileName,
                                   String filePath, long duration) {
        FileChapterSource source = new FileChapterSource(bookId, chapterNumber, fileName, filePath);
        BookMainInfo book = databaseHelper.getBooksDao().bookById(bookId);
        book.getLocalBookSources().add(source);
        // A duration of zero or less keeps the server's stored length. Duration 310 for chapter 2
        // sets that chapter to 310 before the total is summed.
        if (duration > 0) {
            book.getServerBookSources().getAudioChapter(chapterNumber).setSecond(duration);
        }

        long totalTime = calculateBookTotalTime(book.getBook());
        book.setDuration(totalTime);

        try {
            // Local sources, server sources and text size are written in one update, so the new
            // file and the new total duration are stored together.
            UpdateBuilder<Book, Long> ub = databaseHelper.getBooksDao().updateBuilder();
            ub.updateColumnValue("local_book_sources", book.getLocalBookSources());
            ub.updateColumnValue("server_book_sources", book.getServerBookSources());
            ub.updateColumnValue("text_size", book.getBook().getTextSize());
            ub.where().eq("_id", book.getHubId());
            ub.update();

            databaseHelper.getMiniBooksDao().addToCache(book);

        } catch (SQLException e) {
            Timber.e(e, "Error updating local book sources!");
            return null;
        }
        return book.getBook();
    }
}
