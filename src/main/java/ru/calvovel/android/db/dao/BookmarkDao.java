/*
 * Stores bookmarks in the database, keyed by a string id, and adds filtered queries over them.
 * Each filter is built as a map of column values passed to queryForFieldValues, always keyed by
 * book_id and narrowed by group only when the group is non-empty. Read methods log SQL failures
 * and return an empty list rather than null, so callers can iterate without checks. The two bulk
 * deletes first run one of these queries and then delete the collected ids in a single deleteIds
 * call.
 */
package ru.calvovel.android.db.dao;

import android.text.TextUtils;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.android.core.db.dao.BaseDao;
import ru.calvovel.android.models.Bookmark;

import timber.log.Timber;

public class BookmarkDao extends BaseDao<Bookmark, String> {
    public BookmarkDao(ConnectionSource connectionSource, Class<Bookmark> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public BookmarkDao(ConnectionSource connectionSource, DatabaseTableConfig<Bookmark> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public BookmarkDao(Class<Bookmark> dataClass) throws SQLException {
        super(dataClass);
    }

    /**
     * Plain primary-key lookup; it returns null when no bookmark has this id and lets SQLException
     * reach the caller.
     */
    protected Bookmark getData(String id) throws SQLException {
        Bookmark bookmark = null;
        bookmark = queryForId(id);
        return bookmark;
    }

    /**
     * Wraps the checked update so callers get an int back; a failure is logged and reported as 0
     * rows changed.
     */
    @Override
    public int update(Bookmark data) {
        int res = 0;
        try {
            res = super.update(data);
        } catch (SQLException e) {
            Timber.e(e, "Couldn't update book list");
        }
        return res;
    }

    /**
     * Returns every bookmark; a failed query is logged and yields an empty list.
     */
    public List<Bookmark> getBookmarks(){
        List<Bookmark> res = null;
        try {
            res = queryForAll();
        } catch (SQLException e) {
            Timber.e(e, "Couldn't update book list");
        }
        if (res == null) return new ArrayList<>();
        return res;
    }

    /**
     * Returns the bookmarks of one book with synchronizedWithServer false. An empty or null group
     * drops the group filter, so bookmarks of every group for that book match.
     */
    public List<Bookmark> getNotSynchronizedBookmarks(long bookId, String group) {
        List<Bookmark> res = null;
        try {
            Map<String, Object> fieldValues = new HashMap<String, Object>();
            fieldValues.put("book_id", bookId);
            if (!TextUtils.isEmpty(group))
                fieldValues.put("group", group);
            fieldValues.put("synchronizedWithServer", false);
            res = queryForFieldValues(fieldValues);
        } catch (SQLException e) {
            Timber.e(e, "Couldn't update book list");
        }
        if (res == null) return new ArrayList<>();
        return res;
    }

    /**
     * Same filter as getNotSynchronizedBookmarks but with synchronizedWithServer true.
     */
    public List<Bookmark> getSynchronizedBookmarks(long bookId, String group) {
        List<Bookmark> res = null;
        try {
            Map<String, Object> fieldValues = new HashMap<String, Object>();
            fieldValues.put("book_id", bookId);
            if (!TextUtils.isEmpty(group))
                fieldValues.put("group", group);
            fieldValues.put("synchronizedWithServer", true);
            res = queryForFieldValues(fieldValues);
        } catch (SQLException e) {
            Timber.e(e, "Couldn't update book list");
        }
        if (res == null) return new ArrayList<>();
        return res;
    }

    /**
     * Upserts bookmarks one at a time; the first SQLException is rethrown as an Error, which stops
     * the loop, and bookmarks already written stay written.
     */
    public void createOrUpdateAll(List<Bookmark> updateBmList) {
        for (Bookmark bookmark : updateBmList) {
            try {
                createOrUpdate(bookmark);
            } catch (SQLException e) {
                throw new Error(e);
            }
        }
    }

    /**
     * Collects the ids matched by getBookmarksWithGroup and deletes them together. With
     * includeMarkedToDelete false, rows flagged mark_to_delete are left in place.
     */
    public void deleteAll(long bookId, String group, boolean includeMarkedToDelete) {
        try {
            List<Bookmark> res = getBookmarksWithGroup(bookId, group, includeMarkedToDelete);
            List<String> idsList = new ArrayList<String>();
            for (Bookmark bookmark : res) {
                idsList.add(bookmark.getId());
            }
            deleteIds(idsList);
        } catch (SQLException e) {
            Timber.e(e, "Couldn't update book list");
        }
    }

    /**
     * Deletes only the bookmarks that getSynchronizedBookmarks returns, so not yet synchronized
     * bookmarks of the same book and group are kept.
     */
    public void deleteAllSynchronizedBookmarks(long bookId, String group) {
        try {
            List<Bookmark> res = getSynchronizedBookmarks(bookId, group);
            List<String> idsList = new ArrayList<String>();
            for (Bookmark bookmark : res) {
                idsList.add(bookmark.getId());
            }
            deleteIds(idsList);
        } catch (SQLException e) {
            Timber.e(e, "Couldn't update book list");
        }
    }

    /**
     * With includeMarkedToDelete true no mark_to_delete condition is added, so flagged and
     * unflagged rows both match.
     */
    public List<Bookmark> getBookmarksWithGroup(long bookId, String group, boolean includeMarkedToDelete){
        List<Bookmark> res = null;
        try {
            Map<String, Object> fieldValues = new HashMap<String, Object>();
            fieldValues.put("book_id", bookId);
            if (!TextUtils.isEmpty(group))
                fieldValues.put("group", group);
            if(!includeMarkedToDelete){
                fieldValues.put("mark_to_delete", false);
            }
            res = queryForFieldValues(fieldValues);
        } catch (SQLException e) {
            Timber.e(e, "Couldn't get bookmarks with group");
        }
        if (res == null) return new ArrayList<>();

        return res;
    }

    /**
     * Passes each bookmark to save from BaseDao, in list order.
     */
    public void createAll(List<Bookmark> updatesBookmarks) {
        for (Bookmark bookmark : updatesBookmarks) {
            save(bookmark);
        }
    }
}
