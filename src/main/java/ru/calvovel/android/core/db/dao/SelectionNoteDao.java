/*
 * Stores and queries SelectionNote rows for a book, keyed by hub_id and split by a numeric group
 * column: the position queries use 0, the bookmark queries 1 and the quote queries 3, while
 * deleted and on_server track local removal and server sync. Writes go through saveSelection,
 * which turns HTML in both text fields into plain text before calling createOrUpdate on the DAO
 * held by DatabaseHelper. The bookmark and quote update methods replace a book's whole group by
 * deleting the stored rows first and then saving the given list. Most readers throw SQLException,
 * while getBookPosition, the selection save wrappers and the sync-time reset catch it instead.
 */
package ru.calvovel.android.core.db.dao;

import android.text.Html;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.di.CoreDependencyProvider;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.models.BaseSelectionNote;
import ru.calvovel.android.core.models.SelectionNote;
import ru.calvovel.android.core.preferences.PreferencesStorage;
import ru.calvovel.android.logger.Logger;

public class SelectionNoteDao extends BaseDaoImpl<SelectionNote, String> {
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);

    public SelectionNoteDao(ConnectionSource connectionSource, Class<SelectionNote> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public SelectionNoteDao(ConnectionSource connectionSource, DatabaseTableConfig<SelectionNote> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public SelectionNoteDao(Class<SelectionNote> dataClass) throws SQLException {
        super(dataClass);
    }

    /**
     * A null note is ignored, and an SQL error is logged rather than thrown, so the caller gets no
     * sign that the save failed.
     */
    public void createOrUpdateSelection(final SelectionNote note) {
        if (note != null) {
            try {
                saveSelection(note);
            } catch (SQLException e) {
                logger.getValue().e(e, "Error while saving new note " + note);
            }
        }
    }

    /**
     * The note is changed in place: both text fields hold the plain text of their HTML after this
     * call, even if the save then fails.
     */
    private void saveSelection(final SelectionNote note) throws SQLException {
        if (note == null) {
            return;
        }
        if (note.getSelectionText() != null) {
            note.setSelectionText(Html.fromHtml(note.getSelectionText()).toString());
        }
        if (note.getmSelectionNote() != null) {
            note.setmSelectionNote(Html.fromHtml(note.getmSelectionNote()).toString());
        }
        DatabaseHelper.getInstance().getSelectionNoteDao().createOrUpdate(note);
    }

    /**
     * Removes only rows that are marked deleted and are also on the server, and returns the number
     * of rows deleted. Deleted rows not yet on the server stay.
     */
    public int deleteRemoved(long bookId) throws SQLException {
        final DeleteBuilder<SelectionNote, String> deleteBuilder = deleteBuilder();
        deleteBuilder.where()
                .eq("deleted", true)
                .and()
                .eq("on_server", true)
                .and()
                .eq("hub_id", bookId);
        return delete(deleteBuilder.prepare());
    }

    /**
     * Includes rows marked deleted, unlike getBookmarks.
     */
    public List<SelectionNote> getAllBookmarks(final long bookId) throws SQLException {
        final QueryBuilder<SelectionNote, String> qb = queryBuilder();
        qb.where()
                .eq("group", 1)
                .and()
                .eq("hub_id", bookId);
        return query(qb.prepare());
    }

    public List<SelectionNote> getAllQuotes(final long bookId) throws SQLException {
        final QueryBuilder<SelectionNote, String> qb = queryBuilder();
        qb.where()
                .eq("group", 3)
                .and()
                .eq("hub_id", bookId);
        return query(qb.prepare());
    }

    /**
     * Returns xpath of book's actual position.
     * Looks for specially marked record. If not found returns xPath to the cover
     *
     * @param hubId Book id
     * @return xPath string
     */
    public String getBookPosition(final long hubId) {
        // Fetched before the try so that both the no-row path and the error path can fall back to
        // the cover pointer.
        final CoreDependencyProvider dependencyProvider = CoreDependencyStorage.INSTANCE.getCoreDependency().getCoreDependencyProvider();
        try {
            final QueryBuilder<SelectionNote, String> qb = queryBuilder();
            qb.where().eq("hub_id", hubId)
                    .and()
                    .eq("group", 0);
            // Only the first group 0 row is used if a book has several.
            final SelectionNote position = queryForFirst(qb.prepare());
            if (position != null) {
                return position.getXpathStart();
            }
            return dependencyProvider.getCoverPointer();
        } catch (SQLException e) {
            e.printStackTrace();
            return dependencyProvider.getCoverPointer();
        }
    }

    /**
     * Get all non-deleted bookmarks for specified book
     *
     * @param bookId id of book you are interested in
     * @return list of bookmarks
     */
    public List<SelectionNote> getBookmarks(final long bookId) throws SQLException {
        final QueryBuilder<SelectionNote, String> qb = queryBuilder();
        qb.where()
                .eq("hub_id", bookId)
                .and()
                .eq("group", 1)
                .and()
                .eq("deleted", false);
        return query(qb.prepare());
    }

    public List<SelectionNote> getDeletedSelectionsForBook(final long bookId) throws SQLException {
        final QueryBuilder<SelectionNote, String> qb = queryBuilder();
        qb.where()
                .eq("deleted", true)
                .and()
                .eq("hub_id", bookId);
        return query(qb.prepare());
    }

    public List<SelectionNote> getNotDeletedSelectionsForBook(final long bookId) throws SQLException {
        final QueryBuilder<SelectionNote, String> qb = queryBuilder();
        qb.where()
                .eq("deleted", false)
                .and()
                .eq("hub_id", bookId);
        return query(qb.prepare());
    }

    public SelectionNote getPositionForBook(final long bookId) throws SQLException {
        final QueryBuilder<SelectionNote, String> qb = queryBuilder();
        qb.where().eq("hub_id", bookId)
                .and()
                .eq("group", 0);
        return queryForFirst(qb.prepare());
    }

    public List<SelectionNote> getQuotes(final long bookId) throws SQLException {
        final QueryBuilder<SelectionNote, String> qb = queryBuilder();
        qb.where()
                .eq("hub_id", bookId)
                .and()
                .eq("group", 3)
                .and()
                .eq("deleted", false);
        return query(qb.prepare());
    }

    /**
     * Like getPositionForBook, but limited to a position row already on the server; returns null
     * when there is none.
     */
    public SelectionNote getSyncPositionForBook(long bookId) throws SQLException {
        final QueryBuilder<SelectionNote, String> qb = queryBuilder();
        qb.where()
                .eq("hub_id", bookId)
                .and()
                .eq("group", 0)
                .and()
                .eq("on_server", true);
        return queryForFirst(qb.prepare());
    }

    public void removeSyncTimeForSelectionsOnLogin() {
        try {
            // Selects only distinct hub_id values, so one row comes back per book, and each book's
            // stored last sync time is set to 0. An SQL error from the query is logged and nothing
            // is reset.
            Iterator<SelectionNote> books = queryBuilder().selectColumns("hub_id").distinct().query().iterator();
            while (books.hasNext()) {
                BaseSelectionNote note = books.next();
                PreferencesStorage.INSTANCE.saveLastSyncTime(note.mBookId, 0L);
            }
        } catch (SQLException e) {
            logger.getValue().e(e, "Error on updating sync time for selectionNotes");
        }
    }

    public void updateBookmarksForBook(final long bookId, List<SelectionNote> selectionNotesList) throws SQLException {
        final QueryBuilder<SelectionNote, String> qb = queryBuilder();
        // All stored group 1 rows of the book are removed before the new list is saved, including
        // those marked deleted. Each is deleted through both DatabaseHelper's DAO and this DAO.
        qb.where().eq("hub_id", bookId).and().eq("group", 1);
        for (SelectionNote note : query(qb.prepare())) {
            DatabaseHelper.getInstance().getSelectionNoteDao().delete(note);
            delete(note);
        }
        // saveSelection skips null entries in the list, and each saved note has its HTML stripped
        // first.
        for (SelectionNote note : selectionNotesList) {
            saveSelection(note);
        }
    }

    public void updateQuotesForBook(final long bookId, List<SelectionNote> selectionNotesList) throws SQLException {
        final QueryBuilder<SelectionNote, String> qb = queryBuilder();
        qb.where().eq("hub_id", bookId).and().eq("group", 3);
        for (SelectionNote note : query(qb.prepare())) {
            DatabaseHelper.getInstance().getSelectionNoteDao().delete(note);
            delete(note);
        }
        for (SelectionNote note : selectionNotesList) {
            // A note whose text equals its selection text is saved with empty note text. For
            // example, selection "abc" with note "abc" stores note "". The comparison runs on the
            // raw strings, before HTML is stripped.
            if (note.getSelectionText() != null && note.getmSelectionNote() != null && note.getSelectionText().equals(note.getmSelectionNote())) {
                note.setmSelectionNote("");
            }
            saveSelection(note);
        }
    }

    /**
     * Same as createOrUpdateSelection: null is ignored and SQL errors are logged.
     */
    public void updateSelection(SelectionNote selectionNote) {
        createOrUpdateSelection(selectionNote);
    }
}
