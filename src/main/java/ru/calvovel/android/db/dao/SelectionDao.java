/*
 * Persists text selections, each with a list of notes, keyed by a string id and grouped per book
 * by book_id, where group 0 is read as the position, 1 as bookmarks and 3 as quotes. Notes live in
 * a separate table reached through the note DAO of the DatabaseHelper singleton, so saving and
 * purging a selection touch both tables. completeSynchronization first purges rows flagged deleted
 * and then marks the rest as on the server.
 */
package ru.calvovel.android.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.Selection;
import ru.calvovel.android.models.Selection.Note;

import timber.log.Timber;

public class SelectionDao extends BaseDaoImpl<Selection, String> {

	public SelectionDao(Class<Selection> dataClass) throws SQLException {
		super(dataClass);
	}

	public SelectionDao(ConnectionSource connectionSource, Class<Selection> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public SelectionDao(ConnectionSource connectionSource, DatabaseTableConfig<Selection> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

	public void createOrUpdateSelection(final Selection selection) {
		try {
			TransactionManager.callInTransaction(getConnectionSource(), new Callable<Void>() {
				@Override
				public Void call() throws SQLException {
					// Only when the incoming selection carries notes are the stored selection and
					// its stored notes removed and the new notes written; a selection with no
					// notes is upserted alone, and any notes already stored for it stay.
					if (selection.getNotes() != null && !selection.getNotes().isEmpty()) {
						deleteSelectionWithNotes(selection);
						for (Note note : selection.getNotes()) {
							DatabaseHelper.getInstance().getNoteDao().createOrUpdate(note);
						}
					}
					// Saved last, so the notes are in place before the selection row, all inside
					// one transaction; an SQLException rolls the transaction back and is logged.
					createOrUpdate(selection);
					return null;
				}
			});
		} catch (SQLException e) {
			Timber.e(e, "Error while saving new selection %s", selection);
		}
	}

	public void updateSelection(Selection selection) {
        createOrUpdateSelection(selection);
	}

    public Selection getPositionForBook(String bookId) throws SQLException {
        QueryBuilder<Selection, String> queryBuilder = queryBuilder();
        queryBuilder.where().eq("group", 0).and().eq("book_id", bookId);
        return queryForFirst(queryBuilder.prepare());
    }

    public List<Selection> getAllBookmarks(String bookId) throws SQLException {
        QueryBuilder<Selection, String> queryBuilder = queryBuilder();
        queryBuilder.where().eq("group", 1).and().eq("book_id", bookId);
        return query(queryBuilder.prepare());
    }

    public List<Selection> getAllQuotes(String bookId) throws SQLException {
        QueryBuilder<Selection, String> queryBuilder = queryBuilder();
        queryBuilder.where().eq("group", 3).and().eq("book_id", bookId);
        return query(queryBuilder.prepare());
    }

    private void deleteSelectionWithNotes(Selection selection) throws SQLException {
        // Looks up the stored copy, so the notes deleted are the ones in the table, not the ones
        // on the passed object; if nothing is stored under the id, nothing is deleted.
        Selection oldSelection = queryForId(selection.getId());
        if (oldSelection != null) {
            List<Note> notes = oldSelection.getNotes();
            if (notes != null && !notes.isEmpty()) {
                Dao<Note, Long> noteDao = DatabaseHelper.getInstance().getNoteDao();
                for (Note note : notes) {
                    noteDao.delete(note);
                }
            }
            delete(selection);
        }
    }

    /**
     * The steps run without a transaction, so an error part way leaves some flagged rows purged
     * and nothing marked as on the server; the error is logged.
     */
    public void completeSynchronization(String bookId) {
        try {
            QueryBuilder<Selection, String> builderToDelete = queryBuilder();
            builderToDelete.where().eq("book_id", bookId).and().eq("deleted", true);
            List<Selection> selectionsToDelete = query(builderToDelete.prepare());
            for (Selection selectionToDelete : selectionsToDelete) {
                deleteSelectionWithNotes(selectionToDelete);
            }

            // Runs after the purge, so only the surviving rows of the book get on_server set to
            // true.
            UpdateBuilder<Selection, String> updateBuilder = updateBuilder();
            updateBuilder.where().eq("book_id", bookId).and()
                         .eq("on_server", false);
            updateBuilder.updateColumnValue("on_server", true);
            update(updateBuilder.prepare());
        } catch (SQLException e) {
            Timber.e(e, "Error while completing sync for selections of book %s", bookId);
        }
    }

    public List<Selection> getNotDeletedSelectionsForBook(String bookId) throws SQLException {
        QueryBuilder<Selection, String> queryBuilder = queryBuilder();
        queryBuilder.where().eq("deleted", false).and()
                    .eq("book_id", bookId);
        return query(queryBuilder.prepare());
    }

}
