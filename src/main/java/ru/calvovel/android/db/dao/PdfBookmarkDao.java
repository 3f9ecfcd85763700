/*
 * Stores PDF reading state and bookmarks as PdfSelectionNote rows keyed by a string id and grouped
 * per book by hub_id. Rows with group 0 hold the reading position, which the percent, page and
 * position getters read with queryForFirst. Rows with group 1 are the bookmarks that the list,
 * delete and replace methods work on. A deleted flag marks rows to hide or purge later. Most
 * methods catch SQLException themselves and fall back to 0, null or an empty list, so a caller
 * cannot tell a missing row from a failed query.
 */
package ru.calvovel.android.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.calvovel.android.models.PdfSelectionNote;

import timber.log.Timber;

public class PdfBookmarkDao extends BaseDaoImpl<PdfSelectionNote, String> {
	public PdfBookmarkDao(Class<PdfSelectionNote> dataClass) throws SQLException {
		super(dataClass);
	}
	public PdfBookmarkDao(ConnectionSource connectionSource, Class<PdfSelectionNote> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	public PdfBookmarkDao(ConnectionSource connectionSource, DatabaseTableConfig<PdfSelectionNote> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}



	/**
	 * Inserts or replaces the row by its id; an SQLException is logged and dropped, so the caller
	 * never learns that the save failed.
	 */
	public void createOrUpdatePosition(PdfSelectionNote position) {
		try {
			createOrUpdate(position);
		} catch (SQLException e) {
			Timber.e(e, "Error while saving position %s", position);
		}
	}

    public void createOrUpdateBookmark(PdfSelectionNote pdfSelection) {
        try {
            createOrUpdate(pdfSelection);
        } catch (SQLException e) {
            Timber.e(e, "Error while saving bookmark %s", pdfSelection);
        }
    }

    /**
     * Reads the first group 0 row for the book; both a missing row and a query error give 0, so 0
     * cannot be told apart from a real zero percent.
     */
    public int getBookPercent(long bookId) {
        try {
            QueryBuilder<PdfSelectionNote, String> queryBuilder = queryBuilder();
            queryBuilder.where().eq("group", 0).and()
                    .eq("hub_id", bookId);
            PdfSelectionNote bookmark = queryForFirst(queryBuilder.prepare());
            return bookmark == null ? 0 : bookmark.getPercent();
        } catch (SQLException e) {
            return 0;
        }
    }

	public int getPageNumberForBook(long bookId) {
		try {
			QueryBuilder<PdfSelectionNote, String> queryBuilder = queryBuilder();
			queryBuilder.where().eq("group", 0).and()
					.eq("hub_id", bookId);
			PdfSelectionNote bookmark = queryForFirst(queryBuilder.prepare());
			return bookmark == null ? 0 : bookmark.getPageNumber();
		} catch (SQLException e) {
			return 0;
		}
	}

    public PdfSelectionNote getPositionForBook(long bookId) {
        try {
            QueryBuilder<PdfSelectionNote, String> queryBuilder = queryBuilder();
            queryBuilder.where().eq("group", 0).and()
                    .eq("hub_id", bookId);
            PdfSelectionNote bookmark = queryForFirst(queryBuilder.prepare());
            return bookmark == null ? null : bookmark;
        } catch (SQLException e) {
            return null;
        }
    }

    public PdfSelectionNote getBookmarkPosition(long bookId, String xPointer) {
        try {
            QueryBuilder<PdfSelectionNote, String> queryBuilder = queryBuilder();
            queryBuilder.where().eq("group", 0).and()
                    .eq("hub_id", bookId);
            return queryForFirst(queryBuilder.prepare());
        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * Returns a new list of rows in any group whose deleted flag is false; any exception gives
     * null rather than an empty list, so callers must check for null.
     */
    public List<PdfSelectionNote> getNotDeletedSelectionsForBook(long bookId) {
        try {
            List<PdfSelectionNote> selections = new ArrayList<>();
            QueryBuilder<PdfSelectionNote, String> queryBuilder = queryBuilder();
            queryBuilder.where().eq("deleted", false).and()
                    .eq("hub_id", bookId);
            selections.addAll(query(queryBuilder.prepare()));
            return selections;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Although SQLException is declared, every exception inside is caught and turned into null.
     */
    public List<PdfSelectionNote> getDeletedSelectionsForBook(long bookId) throws SQLException {
        try {
            List<PdfSelectionNote> selections = new ArrayList<>();
            QueryBuilder<PdfSelectionNote, String> queryBuilder = queryBuilder();
            queryBuilder.where().eq("deleted", true).and()
                    .eq("hub_id", bookId);
            selections.addAll(query(queryBuilder.prepare()));
            return selections;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Removes every row of the book with the deleted flag set, bookmarks and position alike, and
     * returns how many rows went.
     */
    public int deleteRemoved(long bookId) throws SQLException {
        DeleteBuilder<PdfSelectionNote, String> deleteBuilder = deleteBuilder();
        deleteBuilder.where().eq("deleted", true).and().eq("hub_id", bookId);
        return delete(deleteBuilder.prepare());
    }

    /**
     * Includes rows flagged as deleted; getAllNotDeletedBookmarks adds the deleted = false filter.
     * A failed query is logged and yields an empty list.
     */
    public List<PdfSelectionNote> getAllBookmarks(long bookId) {
        try {
            QueryBuilder<PdfSelectionNote, String> queryBuilder = queryBuilder();
            queryBuilder.where().eq("group", 1).and()
                    .eq("hub_id", bookId);
            return query(queryBuilder.prepare());
        } catch (SQLException e) {
            Timber.e(e, "Error loading bookmarks for book %s", bookId);
            return new ArrayList<>();
        }
    }

    public List<PdfSelectionNote> getAllNotDeletedBookmarks(long bookId) {
        try {
            QueryBuilder<PdfSelectionNote, String> queryBuilder = queryBuilder();
            queryBuilder.where().eq("group", 1).and()
                    .eq("hub_id", bookId).and().eq("deleted", false);
            return query(queryBuilder.prepare());
        } catch (SQLException e) {
            Timber.e(e, "Error loading bookmarks for book %s", bookId);
            return new ArrayList<>();
        }
    }

    /**
     * Runs outside any transaction of its own; updateBookmarks wraps it together with the insert.
     */
    private void deleteAllBookmarks(long bookId) throws SQLException {
        DeleteBuilder<PdfSelectionNote, String> deleteBuilder = deleteBuilder();
        deleteBuilder.where().eq("group", 1).and()
                .eq("hub_id", bookId);
        delete(deleteBuilder.prepare());
    }

    /**
     * Delete and insert run in one transaction, so a failed create rolls back the delete; the
     * failure is logged.
     */
    public void updateBookmarks(final long bookId, final List<PdfSelectionNote> bookmarks) {
        try {
            // The callable runs on the DAO's own connectionSource, so the delete and the insert
            // share the one connection the transaction holds.
            TransactionManager.callInTransaction(connectionSource, new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    deleteAllBookmarks(bookId);
                    create(bookmarks);
                    return null;
                }
            });
        } catch (SQLException e) {
            Timber.e(e, "Error saving bookmarks for book %s", bookId);
        }
    }

    /**
     * Matches on hub id, percent and the primary key, so only this bookmark is deleted.
     */
    public void remove(PdfSelectionNote bookmark) {
        try {
            DeleteBuilder<PdfSelectionNote, String> deleteBuilder = deleteBuilder();
            // idEq builds the primary-key condition from this DAO's id field and the bookmark's id
            // value.
            deleteBuilder.where().eq("hub_id", bookmark.getHubId()).and()
                    .eq("group", 1).and()
                    .eq("percent", bookmark.getPercent()).and()
                    .idEq(this, bookmark);

            delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            Timber.e(e, "error deleting bookmark %s", bookmark);
        }
    }

    /**
     * Unlike updateBookmarks, this is not transactional. Each existing group 1 row is deleted in
     * turn, then each given bookmark is saved through createOrUpdateBookmark, which logs and
     * swallows its own failures. An error during the deletes stops the method with rows partly
     * removed. A failed save leaves that bookmark out while the rest still go in.
     */
    public void updateBookmarksForBook(long bookId, List<PdfSelectionNote> bookmarks) throws SQLException {
        QueryBuilder<PdfSelectionNote, String> queryBuilder = queryBuilder();
        queryBuilder.where().eq("hub_id", bookId).and().eq("group",
                1);
        List<PdfSelectionNote> bookmarksToRemove = query(queryBuilder.prepare());
        for (PdfSelectionNote bookmarkToRemove : bookmarksToRemove) {
            // Because the deletes come first, a bookmark in the new list with the same id as a
            // removed row is simply inserted again.
            delete(bookmarkToRemove);
        }
        for (PdfSelectionNote bookmark : bookmarks) {
            createOrUpdateBookmark(bookmark);
        }
    }
}
