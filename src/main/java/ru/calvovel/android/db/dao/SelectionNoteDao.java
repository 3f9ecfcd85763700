/*
 * Stores selection notes for a book, keyed by a string id and grouped by hub_id, with group 0 read
 * as the reading position, 1 as bookmarks and 3 as quotes, plus deleted and on_server flags used
 * for syncing. Writes go through saveSelection, which turns HTML in the selection text and note
 * into plain text before the upsert. The replace methods first delete every row of a group for the
 * book and then save the new list. Reads come in pairs: the getAll variants keep deleted rows, and
 * the shorter ones filter them out.
 */
package ru.calvovel.android.db.dao;

import android.text.Html;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.List;

import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.SelectionNote;
import ru.calvovel.android.network.catalit.oldreader.ReaderUtils;

import timber.log.Timber;

public class SelectionNoteDao extends BaseDaoImpl<SelectionNote, String> {
	public SelectionNoteDao(Class<SelectionNote> dataClass) throws SQLException {
		super(dataClass);
	}


    public SelectionNoteDao(ConnectionSource connectionSource,
            Class<SelectionNote> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public SelectionNoteDao(ConnectionSource connectionSource,
            DatabaseTableConfig<SelectionNote> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }



    /**
     * An SQLException from the save is logged and dropped.
     */
    public void createOrUpdateSelection(SelectionNote selection) {
        try {
            saveSelection(selection);
        } catch (SQLException e) {
            Timber.e(e, "Error while saving new note %s", selection);
        }
    }

    /**
     * Mutates the passed object: the selection text and note are replaced by the plain text of
     * their HTML, and null fields are left as they are. A null selection is ignored. The upsert
     * goes through the DAO returned by the DatabaseHelper singleton rather than this instance.
     */
    private void saveSelection(SelectionNote selection) throws SQLException {
        if (selection != null) {
            if (selection.getSelectionText() != null) {
                selection.setSelectionText(Html.fromHtml(selection.getSelectionText()).toString());
            }

            if (selection.getmSelectionNote() != null) {
                selection.setmSelectionNote(Html.fromHtml(selection.getmSelectionNote()).toString());
            }

            DatabaseHelper.getInstance().getSelectionNoteDao().createOrUpdate(selection);
        }
    }

    public void updateSelection(SelectionNote selection) {
        createOrUpdateSelection(selection);
    }

    /**
     * Keeps rows flagged as deleted; getBookmarks is the same query with deleted = false.
     */
    public List<SelectionNote> getAllBookmarks(long bookId) throws SQLException {
        QueryBuilder<SelectionNote, String> queryBuilder = queryBuilder();
        queryBuilder.where().eq("group", 1).and()
                    .eq("hub_id", bookId);
        return query(queryBuilder.prepare());
    }



    public List<SelectionNote> getAllQuotes(long bookId) throws SQLException {
        QueryBuilder<SelectionNote, String> queryBuilder = queryBuilder();
        queryBuilder.where().eq("group", 3).and()
                    .eq("hub_id", bookId);
        return query(queryBuilder.prepare());
    }

    public List<SelectionNote> getBookmarks(long bookId) throws SQLException {
        QueryBuilder<SelectionNote, String> queryBuilder = queryBuilder();
        queryBuilder.where().eq("hub_id", bookId).and()
                .eq("group", 1).and()
                .eq("deleted", false);
        return query(queryBuilder.prepare());
    }

    public List<SelectionNote> getQuotes(long bookId) throws SQLException {
        QueryBuilder<SelectionNote, String> queryBuilder = queryBuilder();
        queryBuilder.where().eq("hub_id", bookId).and()
                .eq("group", 3).and()
                .eq("deleted", false);
        return query(queryBuilder.prepare());
    }



    /**
     * Not transactional: every group 3 row of the book, deleted or not, is removed one by one
     * before the new quotes are saved, so an error part way leaves the book with some or none of
     * its quotes.
     */
    public void updateQuotesForBook(long bookId, List<SelectionNote> quotes) throws SQLException {
        QueryBuilder<SelectionNote, String> queryBuilder = queryBuilder();
        queryBuilder.where().eq("hub_id", bookId).and().eq("group",
                3);
        List<SelectionNote> quotesToRemove = query(queryBuilder.prepare());
        for (SelectionNote quoteToRemove : quotesToRemove) {
            deleteNote(quoteToRemove);
        }
        for (SelectionNote quote : quotes) {
            // a note that only repeats the selected text is dropped
            if (quote.getSelectionText() != null && quote.getmSelectionNote() != null
                    && quote.getSelectionText().equals(quote.getmSelectionNote())) {
                // The equality test runs on the raw strings before saveSelection strips the HTML,
                // and the note becomes an empty string rather than null.
                quote.setmSelectionNote("");
            }
            saveSelection(quote);
        }
    }

    /**
     * Issues the delete twice, first through the DatabaseHelper's selection note DAO and then
     * through this one; each deletes by the object's id.
     */
    private void deleteNote(SelectionNote quote) throws SQLException {
        DatabaseHelper.getInstance().getSelectionNoteDao().delete(quote);
        delete(quote);
    }

    /**
     * Rows to purge are matched on book_id and rows to mark on hub_id, each against the string
     * argument. The two steps share no transaction, and an SQLException is logged and dropped.
     */
    public void completeSynchronization(String bookId) {
        try {
            QueryBuilder<SelectionNote, String> builderToDelete = queryBuilder();
            builderToDelete.where().eq("book_id", bookId).and().eq("deleted", true);
            List<SelectionNote> selectionsToDelete = query(builderToDelete.prepare());
            for (SelectionNote selectionToDelete : selectionsToDelete) {
                deleteNote(selectionToDelete);
            }

            UpdateBuilder<SelectionNote, String> updateBuilder = updateBuilder();
            updateBuilder.where().eq("hub_id", bookId).and()
                         .eq("on_server", false);
            updateBuilder.updateColumnValue("on_server", true);
            update(updateBuilder.prepare());
        } catch (SQLException e) {
            Timber.e(e, "Error while completing sync for selections of book %s", bookId);
        }
    }

    public List<SelectionNote> getNotDeletedSelectionsForBook(long bookId) throws SQLException {
        QueryBuilder<SelectionNote, String> queryBuilder = queryBuilder();
        queryBuilder.where().eq("deleted", false).and()
                .eq("hub_id", bookId);
        return query(queryBuilder.prepare());
    }

    public List<SelectionNote> getDeletedSelectionsForBook(long bookId) throws SQLException {
        QueryBuilder<SelectionNote, String> queryBuilder = queryBuilder();
        queryBuilder.where().eq("deleted", true).and()
                .eq("hub_id", bookId);
        return query(queryBuilder.prepare());
    }

    /**
     * Only rows that are both deleted and already on the server go, so a deletion not yet sent
     * stays in the table; returns the count removed.
     */
    public int deleteRemoved(long bookId) throws SQLException {
        DeleteBuilder<SelectionNote, String> deleteBuilder = deleteBuilder();
        deleteBuilder.where().eq("deleted", true).and()
                .eq("on_server", true).and().eq("hub_id", bookId);
        return delete(deleteBuilder.prepare());
    }

    public SelectionNote getPositionForBook(long bookId) throws SQLException {
        QueryBuilder<SelectionNote, String> queryBuilder = queryBuilder();
        queryBuilder.where().eq("hub_id", bookId).and()
                    .eq("group", 0);
        return queryForFirst(queryBuilder.prepare());
    }

    /**
     * Like getPositionForBook, but only accepts a position row already marked as on the server;
     * returns null when there is none.
     */
    public SelectionNote getSyncPositionForBook(long bookId) throws SQLException {
        QueryBuilder<SelectionNote, String> queryBuilder = queryBuilder();
        queryBuilder.where().eq("hub_id", bookId).and()
                .eq("group", 0).and()
                .eq("on_server", true);
        return queryForFirst(queryBuilder.prepare());
    }


    public String getBookPosition(long bookId) {
        // Returned when no position row exists or the query fails; a found row gives its
        // xpathStart as stored.
        String result = "/-1/-1";
        try {
            QueryBuilder<SelectionNote, String> queryBuilder = queryBuilder();
            queryBuilder.where().eq("hub_id", bookId).and()
                    .eq("group", 0);
            SelectionNote selectionNote = queryForFirst(queryBuilder.prepare());
            if (selectionNote != null) {
                result = selectionNote.getXpathStart();
            }
        }catch (SQLException e){
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Same delete-then-save pattern as updateQuotesForBook, for group 1, without the check that
     * blanks a note equal to its text.
     */
    public void updateBookmarksForBook(long bookId, List<SelectionNote> bookmarks) throws SQLException {
        QueryBuilder<SelectionNote, String> queryBuilder = queryBuilder();
        queryBuilder.where().eq("hub_id", bookId).and().eq("group",
                1);
        List<SelectionNote> bookmarksToRemove = query(queryBuilder.prepare());
        for (SelectionNote bookmarkToRemove : bookmarksToRemove) {
            deleteNote(bookmarkToRemove);
        }
        for (SelectionNote bookmark : bookmarks) {
            saveSelection(bookmark);
        }
    }


    public void removeSyncTimeForSelectionsOnLogin() {
        try {
            QueryBuilder<SelectionNote, String> queryBuilder = queryBuilder();
            // Selecting only the distinct hub_id column means each returned object has just that
            // column filled in, one object per book present in the table.
            queryBuilder.selectColumns("hub_id").distinct();

            List<SelectionNote> uniqueBooks = queryBuilder.query();

            for (SelectionNote uniqueBook : uniqueBooks) {
                // reset the stored sync time of each book
                ReaderUtils.saveLastSyncTime(uniqueBook.mBookId, 0L);
            }


        } catch (SQLException e) {
            // On failure, some books may already have had their sync time reset, while the rest
            // keep theirs.
            Timber.e(e, "Error on updating sync time for selectionNotes");
        }

    }
}
