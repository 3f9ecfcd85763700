/*
 * Stores a book's text selections together with their child notes, which live in a separate table
 * reached through DatabaseHelper's note DAO. A selection row carries a group value, a book id, and
 * deleted and on_server flags. Removal and saving handle the notes before the selection row, and
 * saving runs in one transaction. Sync completion purges a book's rows flagged as deleted, then
 * marks its remaining rows as on the server. The query helpers filter per book by group value or
 * by the deleted flag.
 */
package ru.calvovel.android.core.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.Selection;

import timber.log.Timber;

public class SelectionDao extends BaseDaoImpl<Selection, String> {
    public SelectionDao(Class<Selection> dataClass) throws SQLException {
        super(dataClass);
    }

    public SelectionDao(ConnectionSource connectionSource,
                        Class<Selection> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public SelectionDao(ConnectionSource connectionSource,
                        DatabaseTableConfig<Selection> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Reloads the stored row by id, so the notes removed are the ones saved in the database rather
     * than those on the caller's object. Each note is deleted separately, then the selection.
     * Nothing happens if no row with that id exists.
     */
    public final void deleteSelectionWithNotes(Selection selection) throws SQLException {
        Selection selectionToRemove = queryForId(selection.getId());
        if (selectionToRemove != null) {
            List<Selection.Note> oldNotes = selectionToRemove.getNotes();
            if (oldNotes != null && !oldNotes.isEmpty()) {
                Dao<Selection.Note, Long> noteDao = DatabaseHelper.getInstance().getNoteDao();
                for (Selection.Note note : oldNotes) {
                    noteDao.delete(note);
                }
            }
            delete(selection);
        }
    }

    /**
     * This is not transactional. If a delete fails, the SQLException is logged and swallowed, and
     * the on_server update below never runs, so the book stays half synced until the next call.
     */
    public void completeSynchronization(String bookId) {
        try {
            // remove selections marked as deleted, together with their notes
            QueryBuilder<Selection, String> deleteSynced = queryBuilder();
            Where<Selection, String> where = deleteSynced.where();
            where.eq("book_id", bookId).and().eq("deleted", true);
            List<Selection> deletedSelections = query(deleteSynced.prepare());
            // Each flagged row goes through deleteSelectionWithNotes rather than a bulk delete, so
            // its notes are removed too.
            for (Selection selection : deletedSelections) {
                deleteSelectionWithNotes(selection);
            }

            // and mark the ones not yet on the server as synced
            UpdateBuilder<Selection, String> markSelectionsAsSynced = updateBuilder();
            Where<Selection, String> subWhere = markSelectionsAsSynced.where();
            subWhere.eq("book_id", bookId).and().eq("on_server", false);
            markSelectionsAsSynced.updateColumnValue("on_server", true);
            update(markSelectionsAsSynced.prepare());
        } catch (SQLException e) {
            Timber.e(e, "Error while completing sync for selections of book %s", bookId);
        }
    }

    public void createOrUpdateSelection(final Selection selection) {
        try {
            // The transaction makes removing old notes, writing new ones and saving the selection
            // all-or-nothing. On failure it rolls back and the error is only logged, so callers
            // get no signal.
            TransactionManager.callInTransaction(getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws SQLException {
                    // Old notes are replaced only when the incoming selection carries notes. With
                    // a null or empty list the stored notes stay as they are, and only the
                    // selection row is rewritten.
                    if(selection.getNotes() != null && !selection.getNotes().isEmpty()) {
                        deleteSelectionWithNotes(selection);
                        for(Selection.Note note : selection.getNotes()) {
                            DatabaseHelper.getInstance().getNoteDao().createOrUpdate(note);
                        }
                    }
                    createOrUpdate(selection);
                    return null;
                }
            });
        } catch (SQLException e) {
            Timber.e(e, "Error while saving new selection %s", selection);
        }
    }

    /**
     * Matches group value 1 for the given book regardless of the deleted flag, so rows still
     * waiting to be purged are included.
     */
    public List<Selection> getAllBookmarks(String bookId) throws SQLException {
        QueryBuilder<Selection, String> queryBuilder = queryBuilder();
        Where<Selection, String> where = queryBuilder.where();
        where.eq("group", 1).and().eq("book_id", bookId);
        return query(queryBuilder.prepare());
    }

    public List<Selection> getAllQuotes(String bookId) throws SQLException {
        QueryBuilder<Selection, String> queryBuilder = queryBuilder();
        Where<Selection, String> where = queryBuilder.where();
        where.eq("group", 3).and().eq("book_id", bookId);
        return query(queryBuilder.prepare());
    }

    public List<Selection> getNotDeletedSelectionsForBook(String bookId) throws SQLException {
        QueryBuilder<Selection, String> queryBuilder = queryBuilder();
        Where<Selection, String> where = queryBuilder.where();
        where.eq("deleted", false).and().eq("book_id", bookId);
        return query(queryBuilder.prepare());
    }

    /**
     * Returns the first group 0 row for the book, or null when none exists. If several exist, the
     * query does not define which one comes back.
     */
    public Selection getPositionForBook(String bookID) throws SQLException {
        QueryBuilder<Selection, String> queryBuilder = queryBuilder();
        Where<Selection, String> where = queryBuilder.where();
        where.eq("group", 0).and().eq("book_id", bookID);
        return queryForFirst(queryBuilder.prepare());
    }

    public void updateSelection(final Selection note) {
        createOrUpdateSelection(note);
    }
}
