/*
 * Gives bookmark rows, keyed by their string id, a set of query helpers built on the shared
 * BaseDao. Each list query matches on equal column values through queryForFieldValues. On a
 * SQLException it logs the error and returns an empty list instead of throwing. deleteAll reuses
 * getBookmarksWithGroup to collect the ids it removes, so both treat the markToDelete flag the
 * same way.
 */
package ru.calvovel.android.player.additional;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.tinylog.Logger;

import ru.calvovel.android.core.db.dao.BaseDao;

public class BookmarkDao extends BaseDao<Bookmark, String> {

    public BookmarkDao(ConnectionSource connectionSource,
                       Class<Bookmark> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public BookmarkDao(ConnectionSource connectionSource, DatabaseTableConfig<Bookmark> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public BookmarkDao(Class<Bookmark> dataClass) throws SQLException {
        super(dataClass);
    }

    @Override
    protected Bookmark getData(String id) throws SQLException {
        return queryForId(id);
    }

    @Override
    public int update(Bookmark data) {
        try {
            return super.update(data);
        } catch (SQLException e) {
            Logger.error(e, "Couldn't update book list");
            return 0;
        }
    }

    public List<Bookmark> getBookmarks() {
        List<Bookmark> bookmarks = null;
        try {
            bookmarks = queryForAll();
        } catch (SQLException e) {
            Logger.error(e, "Couldn't update book list");
        }
        // Any query failure is logged and seen as an empty list; callers never get null.
        return bookmarks == null ? new ArrayList<Bookmark>() : bookmarks;
    }

    /**
     * Matches all three columns at once: the given book, the given group, and
     * synchronizedWithServer still false.
     */
    public List<Bookmark> getNotSynchronizedBookmarks(long art, String group) {
        List<Bookmark> notSyncBookmarks = null;
        try {
            Map<String, Object> conditions = new HashMap<>();
            conditions.put(Bookmark.COLUMN_BOOK_ID, art);
            conditions.put(Bookmark.COLUMN_GROUP, group);
            conditions.put(Bookmark.COLUMN_SYNCHRONIZED_WITH_SERVER, false);
            notSyncBookmarks = queryForFieldValues(conditions);
        } catch (SQLException e) {
            Logger.error(e, "Couldn't update book list");
        }
        return notSyncBookmarks == null ? new ArrayList<Bookmark>() : notSyncBookmarks;
    }

    /**
     * Same as the overload above, but without the group filter, so last-listen and user bookmarks
     * of the book both come back.
     */
    public List<Bookmark> getNotSynchronizedBookmarks(long art) {
        List<Bookmark> notSyncBookmarks = null;
        try {
            Map<String, Object> conditions = new HashMap<>();
            conditions.put(Bookmark.COLUMN_BOOK_ID, art);
            conditions.put(Bookmark.COLUMN_SYNCHRONIZED_WITH_SERVER, false);
            notSyncBookmarks = queryForFieldValues(conditions);
        } catch (SQLException e) {
            Logger.error(e, "Couldn't update book list");
        }
        return notSyncBookmarks == null ? new ArrayList<Bookmark>() : notSyncBookmarks;
    }

    /**
     * The markToDelete argument is passed on as includeMarkToDelete. With true, flagged rows are
     * deleted as well; with false, they stay in the table.
     */
    public void deleteAll(long art, String group, boolean markToDelete) {
        try {
            List<Bookmark> bookmarkList = getBookmarksWithGroup(art, group, markToDelete);
            List<String> ids = new ArrayList<>();
            for (Bookmark bookmark : bookmarkList) {
                ids.add(bookmark.getId());
            }
            deleteIds(ids);
        } catch (SQLException e) {
            Logger.error(e, "Couldn't update book list");
        }
    }

    public List<Bookmark> getBookmarksWithGroup(long art, String group, boolean includeMarkToDelete) {
        List<Bookmark> bookmarks = null;
        try {
            Map<String, Object> conditions = new HashMap<>();
            conditions.put(Bookmark.COLUMN_BOOK_ID, art);
            conditions.put(Bookmark.COLUMN_GROUP, group);
            // Only when includeMarkToDelete is false is the extra condition added, which keeps
            // flagged rows out of the result.
            if (!includeMarkToDelete) {
                conditions.put(Bookmark.COLUMN_MARK_TO_DELETE, false);
            }
            bookmarks = queryForFieldValues(conditions);
        } catch (SQLException e) {
            Logger.error(e, "Couldn't update book list");
        }
        return bookmarks == null ? new ArrayList<Bookmark>() : bookmarks;
    }

    /**
     * Calls save once per bookmark, with no shared transaction here. A null list throws a
     * NullPointerException.
     */
    public void createAll(List<Bookmark> bookmarks) {
        for (Bookmark b : bookmarks) {
            save(b);
        }
    }
}
