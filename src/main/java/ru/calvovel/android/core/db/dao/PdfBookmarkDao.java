/*
 * Reads and writes PdfSelectionNote rows through ORMLite, with each query limited to one book by
 * the hub_id column. Rows whose group is 1 are handled as bookmarks. The first row with group 0
 * supplies the book's stored percent and page number. Rows with the deleted flag set stay in the
 * table until deleteRemoved removes them, and separate queries return the deleted and the
 * not-deleted rows. Most methods catch SQL failures and return an empty list, null or 0 instead,
 * and some of them log through a lazily injected Logger; deleteRemoved and updateBookmarksForBook
 * pass SQLException on to the caller.
 */
package ru.calvovel.android.core.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.core.models.PdfSelectionNote;
import ru.calvovel.android.logger.Logger;

public class PdfBookmarkDao  extends BaseDaoImpl<PdfSelectionNote, String> {

    /**
     * Koin's inject returns a Lazy, so the Logger is looked up only when getValue is first called,
     * which here happens on a logged failure.
     */
    public final Lazy<Logger> logger;

    /**
     * Each constructor matches a BaseDaoImpl constructor and then sets up the logger the same way,
     * so the field is set however the DAO is built.
     */
    public PdfBookmarkDao(Class<PdfSelectionNote> dataClass) throws SQLException {
        super(dataClass);
        logger = KoinJavaComponent.inject(Logger.class);
    }

    public PdfBookmarkDao(ConnectionSource connectionSource, Class<PdfSelectionNote> dataClass) throws SQLException {
        super(connectionSource, dataClass);
        logger = KoinJavaComponent.inject(Logger.class);
    }

    public PdfBookmarkDao(ConnectionSource connectionSource, DatabaseTableConfig<PdfSelectionNote> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
        logger = KoinJavaComponent.inject(Logger.class);
    }

    /**
     * Inserts the note or updates the row with the same id. A failure is only logged and the
     * method returns normally, so the caller can't tell whether the save took place.
     */
    public void createOrUpdateBookmark(PdfSelectionNote bookmark){
        try {
            createOrUpdate(bookmark);
        } catch (SQLException e) {
            logger.getValue().e(e,"Error while saving bookmark " + bookmark);
        }
    }

    /**
     * Does the same write as createOrUpdateBookmark; only the log text differs.
     */
    public void createOrUpdatePosition(PdfSelectionNote bookmark){
        try {
            createOrUpdate(bookmark);
        } catch (SQLException e) {
            logger.getValue().e(e,"Error while saving position " + bookmark);
        }
    }

    /**
     * Removes every row of the book that has the deleted flag, whatever its group. Returns the row
     * count that delete reports, and lets SQLException reach the caller.
     */
    public int deleteRemoved(long bookId) throws SQLException {
        DeleteBuilder<PdfSelectionNote, String> deleteBuilder = deleteBuilder();
        Where<PdfSelectionNote, String> where = deleteBuilder.where();
        where.eq("deleted", true).and().eq("hub_id", bookId);
        return delete(deleteBuilder.prepare());
    }

    /**
     * Returns the book's group 1 rows, including rows with the deleted flag set; an SQL failure
     * gives an empty list, not null.
     */
    public List<PdfSelectionNote> getAllBookmarks(long bookId) {
        try {
            QueryBuilder<PdfSelectionNote, String> builder = queryBuilder();
            Where<PdfSelectionNote, String> where = builder.where();
            where.eq("group", 1)
                    .and().eq("hub_id", bookId);
            return query(builder.prepare());
        } catch (SQLException e) {
            logger.getValue().e(e,"Error loading bookmarks for book " + bookId);
        }
        return  new ArrayList<>();
    }

    /**
     * Adds deleted = false to the bookmark filter, so rows marked deleted but not yet removed by
     * deleteRemoved are left out.
     */
    public List<PdfSelectionNote> getAllNotDeletedBookmarks(long bookId) {
        try {
            QueryBuilder<PdfSelectionNote, String> builder = queryBuilder();
            Where<PdfSelectionNote, String> where = builder.where();
            where.eq("group", 1)
                    .and().eq("hub_id", bookId).and()
                    .eq("deleted", false);
            return query(builder.prepare());
        } catch (SQLException e) {
            logger.getValue().e(e,"Error loading bookmarks for book " + bookId);
        }
        return  new ArrayList<>();
    }

    /**
     * Reads the percent from the first group 0 row of the book. With no such row, or on an SQL
     * error that is not logged, the result is 0, the same as a stored percent of 0.
     */
    public int getBookPercent(long bookId){
        try {
            QueryBuilder<PdfSelectionNote, String> builder = queryBuilder();
            Where<PdfSelectionNote, String> where = builder.where();
            where.eq("group", 0)
                    .and()
                    .eq("hub_id", bookId);
            PdfSelectionNote position = queryForFirst(builder.prepare());
            return ((null == position) ? 0 : position.getPercent());
        } catch (SQLException ignored) {
        }
        return 0;
    }

    /**
     * Returns the first group 0 row of the book, or null when none exists or the query fails.
     */
    public PdfSelectionNote getBookmarkPosition(long bookId, String selector){
        try {
            QueryBuilder<PdfSelectionNote, String> builder = queryBuilder();
            Where<PdfSelectionNote, String> where = builder.where();
            where.eq("group", 0)
                    .and().eq("hub_id", bookId);
            return queryForFirst(builder.prepare());
        } catch (SQLException e) {

        }
        return null;
    }

    /**
     * Returns the book's deleted rows of every group, copied into a new list. Any exception, not
     * only SQLException, makes it return null rather than an empty list, so callers must check for
     * null.
     */
    public List<PdfSelectionNote> getDeletedSelectionsForBook(long bookId) throws SQLException {
        try {
            ArrayList<PdfSelectionNote> selections = new ArrayList<>();
            QueryBuilder<PdfSelectionNote, String> builder = queryBuilder();
            Where<PdfSelectionNote, String> where = builder.where();
            where.eq("deleted", true).and()
                    .eq("hub_id", bookId);
            selections.addAll(query(builder.prepare()));
            return selections;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the not-deleted rows of every group for the book, as a new list. Any exception gives
     * null, unlike getAllNotDeletedBookmarks, which returns an empty list.
     */
    public List<PdfSelectionNote> getNotDeletedSelectionsForBook(long bookId) {
        try {
            ArrayList<PdfSelectionNote> selections = new ArrayList<>();
            QueryBuilder<PdfSelectionNote, String> builder = queryBuilder();
            Where<PdfSelectionNote, String> where = builder.where();
            where.eq("deleted", false).and()
                    .eq("hub_id", bookId);
            selections.addAll(query(builder.prepare()));
            return selections;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses the same group 0 lookup as getBookPercent but returns the page number; a missing row or
     * a failed query gives 0.
     */
    public int getPageNumberForBook(long bookId){
        try {
            QueryBuilder<PdfSelectionNote, String> builder = queryBuilder();
            Where<PdfSelectionNote, String> where = builder.where();
            where.eq("group", 0)
            .and()
            .eq("hub_id", bookId);
            PdfSelectionNote position = queryForFirst(builder.prepare());

            return ((null == position) ? 0 : position.getPageNumber());
        } catch (SQLException ignored) {
        }
        return 0;
    }

    /**
     * Returns the whole group 0 row, so the caller gets percent and page together; null means no
     * row or a failed query.
     */
    public PdfSelectionNote getPositionForBook(long bookId) {
        try {
            QueryBuilder<PdfSelectionNote, String> builder = queryBuilder();
            Where<PdfSelectionNote, String> where = builder.where();
            where.eq("group", 0)
                    .and()
                    .eq("hub_id", bookId);
            return queryForFirst(builder.prepare());
        } catch (SQLException ignored) {
        }
        return null;
    }

    /**
     * Matches by book, bookmark group, percent and id, so only this bookmark is deleted.
     */
    public  void remove(PdfSelectionNote bookmark) {
        try {
            DeleteBuilder<PdfSelectionNote, String> builder = deleteBuilder();
            Where<PdfSelectionNote, String> where = builder.where();
            where.eq("hub_id", bookmark.getHubId())
                    .and().eq("group", 1)
                    .and().eq("percent", bookmark.getPercent())
                    .and().idEq(this, bookmark);
            // When no row matches all four conditions, nothing is deleted and no error is raised.
            delete(builder.prepare());
        } catch (SQLException e) {
            logger.getValue().e(e,"error deleting bookmark " + bookmark);
        }
    }

    /**
     * Replaces the book's bookmarks: deletes all group 1 rows, then inserts the list. The steps
     * run in one transaction, so a failed create rolls back the delete; the failure is logged.
     */
    public void updateBookmarks(final long bookId, final List<PdfSelectionNote> bookmarks) {
            try{
            TransactionManager.callInTransaction(connectionSource, new Callable<Void>() {
                @Override
                public Void call() throws Exception {
            DeleteBuilder<PdfSelectionNote, String> builder = deleteBuilder();
            Where<PdfSelectionNote, String> where = builder.where();
            where.eq("group", 1)
                    .and().eq("hub_id", bookId);
            delete(builder.prepare());
            create(bookmarks);
                    return null;
                }
            });
        } catch (SQLException e) {
            logger.getValue().e(e,"Error saving bookmarks for book " + bookId);
        }
    }

    /**
     * Deletes the book's group 1 rows one by one by id, then upserts each server note. The steps
     * are not grouped in a transaction. Failures in the upserts are only logged, because
     * createOrUpdateBookmark catches them, while failures in the query or the deletes reach the
     * caller.
     */
    public void updateBookmarksForBook(long hubId, List<PdfSelectionNote> serverBookmarks) throws SQLException {
         QueryBuilder<PdfSelectionNote, String> builder = queryBuilder();
         Where<PdfSelectionNote, String> where = builder.where();
         where.eq("hub_id", hubId).and().
                 eq("group", 1);

         Collection<PdfSelectionNote> dbBookmarks = query(builder.prepare());

        for (PdfSelectionNote dbBookmark : dbBookmarks) {
            delete (dbBookmark);
        }
        for (PdfSelectionNote serverBookmark : serverBookmarks){
            createOrUpdateBookmark(serverBookmark);
        }
    }
}
