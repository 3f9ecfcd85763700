/*
 * Reads and writes Bookmark rows through an ORMLite DAO, filtering by book, group, sync state and
 * delete mark. Most query methods build a column-to-value map and run queryForFieldValues, which
 * matches every entry with equality. They log SQL errors and return an empty list instead of
 * throwing. The two id-based deletes reuse those queries to collect ids and then pass them to
 * deleteIds, so a failed query simply deletes nothing.
 */
package ru.calvovel.android.core.db.dao;

import android.text.TextUtils;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.core.models.Bookmark;
import ru.calvovel.android.logger.Logger;

public class BookmarkDao extends BaseDao<Bookmark, String> {
    public static final String DB_ERROR_MESSAGE = "Couldn't update book list";

    /**
     * The logger is resolved from Koin on the first getValue(), not at construction.
     */
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);

    public BookmarkDao(final ConnectionSource connectionSource, final Class<Bookmark> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public BookmarkDao(final ConnectionSource connectionSource, final DatabaseTableConfig<Bookmark> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public BookmarkDao(final Class<Bookmark> dataClass) throws SQLException {
        super(dataClass);
    }

    public void createAll(final List<Bookmark> bookmarks) {
        for (Bookmark mark : bookmarks) {
            save(mark);
        }
    }

    /**
     * Bookmarks that fail isValidBookmark are skipped silently. An SQLException is rethrown as an
     * Error, which stops the loop and leaves earlier bookmarks already written.
     */
    public void createOrUpdateAll(final List<Bookmark> bookmarks) {
        for (final Bookmark mark : bookmarks) {
            try {
                if (mark.isValidBookmark()) {
                    createOrUpdate(mark);
                }
            } catch (final SQLException e) {
                throw new Error(e);
            }
        }
    }

    /**
     * With isDeleted true, rows marked for deletion are included in what gets deleted; with false,
     * only unmarked rows are. An empty or null group removes the group filter, so every matching
     * bookmark of the book is deleted.
     */
    public void deleteAll(final long bookId, final String group, final boolean isDeleted) {
        try {
            final List<Bookmark> bookmarks = getBookmarksWithGroup(bookId, group, isDeleted);
            final List<String> idsList = new ArrayList<>();
            for (Bookmark bookmark : bookmarks) {
                idsList.add(bookmark.getId());
            }
            deleteIds(idsList);
        } catch (SQLException e) {
            logger.getValue().e(e, DB_ERROR_MESSAGE);
        }
    }

    public void deleteAllSynchronizedBookmarks(final long bookId, final String group) {
        try {
            final List<Bookmark> bookmarks = getSynchronizedBookmarks(bookId, group);
            final List<String> idsList = new ArrayList<>();
            for (Bookmark bookmark : bookmarks) {
                idsList.add(bookmark.getId());
            }
            deleteIds(idsList);
        } catch (SQLException e) {
            logger.getValue().e(e, "Couldn't delete synced bookmarks");
        }
    }

    /**
     * Deletes, in a single statement, every row of the book that is both synchronized and marked
     * to delete; rows meeting only one of those conditions stay.
     */
    public void deleteSynchronizedRemovedBookmarks(final long bookId) {
        try {
            final DeleteBuilder<Bookmark, String> deleteBuilder = deleteBuilder();
            deleteBuilder.where().eq("book_id", bookId).and().
                    eq("synchronizedWithServer", true).and().eq("mark_to_delete", true);
            deleteBuilder.delete();
        } catch (SQLException e) {
            logger.getValue().e(e, "Couldn't delete removed bookmarks");
        }
    }

    public List<Bookmark> getBookmarks() {
        List<Bookmark> bookmarksList = null;
        try {
            bookmarksList = queryForAll();
        } catch (final SQLException e) {
            logger.getValue().e(e, DB_ERROR_MESSAGE);
        }
        // An SQL error is logged and turned into an empty list.
        return (bookmarksList != null) ? bookmarksList : new ArrayList<Bookmark>();
    }

    /**
     * The map holds only the filters that apply. For example, bookId 7 with an empty group and
     * isDeleted true gives just book_id = 7, returning all of that book's bookmarks. Group "g"
     * with isDeleted false adds group = g and mark_to_delete = false.
     */
    public List<Bookmark> getBookmarksWithGroup(final long bookId, final String group, final boolean isDeleted) {
        List<Bookmark> bookmarksList = null;
        try {
            final HashMap<String, Object> columnValues = new HashMap<>();
            columnValues.put("book_id", bookId);
            if (!TextUtils.isEmpty(group)) {
                columnValues.put("group", group);
            }
            if (!isDeleted) {
                columnValues.put("mark_to_delete", false);
            }
            bookmarksList = queryForFieldValues(columnValues);
        } catch (final SQLException e) {
            logger.getValue().e(e, "Couldn't get bookmarks with group");
        }
        return (bookmarksList != null) ? bookmarksList : new ArrayList<Bookmark>();
    }

    /**
     * Same filtering as getSynchronizedBookmarks but with synchronizedWithServer false. The delete
     * mark is not checked, so bookmarks marked for deletion are returned too.
     */
    public List<Bookmark> getNotSynchronizedBookmarks(final long bookId, final String group) {
        List<Bookmark> bookmarksList = null;
        try {
            final HashMap<String, Object> columnValues = new HashMap<>();
            columnValues.put("book_id", bookId);
            if (!TextUtils.isEmpty(group)) {
                columnValues.put("group", group);
            }
            columnValues.put("synchronizedWithServer", false);

            bookmarksList = queryForFieldValues(columnValues);
        } catch (final SQLException e) {
            logger.getValue().e(e, DB_ERROR_MESSAGE);
        }
        return (bookmarksList != null) ? bookmarksList : new ArrayList<Bookmark>();
    }

    public List<Bookmark> getSynchronizedBookmarks(final long bookId, final String group) {
        List<Bookmark> bookmarksList = null;
        try {
            final HashMap<String, Object> columnValues = new HashMap<>();
            columnValues.put("book_id", bookId);
            if (!TextUtils.isEmpty(group)) {
                columnValues.put("group", group);
            }
            columnValues.put("synchronizedWithServer", true);

            bookmarksList = queryForFieldValues(columnValues);
        } catch (final SQLException e) {
            logger.getValue().e(e, DB_ERROR_MESSAGE);
        }
        return (bookmarksList != null) ? bookmarksList : new ArrayList<Bookmark>();
    }

    /**
     * Unlike the other readers, this one lets the SQLException reach the caller.
     */
    public Bookmark getData(final String id) throws SQLException {
        return queryForId(id);
    }

    @Override
    public int update(final Bookmark data) {
        try {
            return super.update(data);
        } catch (final SQLException e) {
            logger.getValue().e(e, DB_ERROR_MESSAGE);
            return 0;
        }
    }
}
