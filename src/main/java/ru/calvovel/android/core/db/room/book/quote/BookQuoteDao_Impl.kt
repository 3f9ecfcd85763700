/*
 * Implements BookQuoteDao against a RoomDatabase by preparing SQL on a connection and stepping it.
 * Writes go through performSuspending with read-only false and transaction true, reads with
 * read-only true and no transaction. Every SELECT maps rows the same way: it looks up the thirteen
 * column indices by name once, then walks the rows and builds one BookQuoteEntity per row. Inserts
 * share one adapter built in init, overrideAllBookQuoteForArt wraps the interface's default body
 * in a transaction, and subscribeOnBookQuotesByArtId turns the per-art SELECT into a Flow tied to
 * the book_quote table.
 */
package ru.calvovel.android.core.db.room.book.quote

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.quotes.BookQuoteEntity
import kotlin.reflect.KClass

/**
 * Both fields are assigned once in init and then shared by every method; the adapter serves insert
 * and insertList.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class BookQuoteDao_Impl(
    __db: RoomDatabase,
) : BookQuoteDao {
    /**
     * Passed to performSuspending, performInTransactionSuspending and createFlow, which supply the
     * connection each query runs on.
     */
    private val __db: RoomDatabase

    /**
     * Reused for single and list inserts, so both write with the same INSERT OR REPLACE statement
     * and the same bind order.
     */
    private val __bookQuoteEntity_insertAdapter: EntityInsertAdapter<BookQuoteEntity>
    /**
     * Runs before any method can be called, so __db and the adapter are never read unset.
     */
    init {
        this.__db = __db
        this.__bookQuoteEntity_insertAdapter = object : EntityInsertAdapter<BookQuoteEntity>() {
            // Thirteen columns and thirteen placeholders; adding a field to BookQuoteEntity means
            // extending this list and bind together, keeping positions aligned.
            protected override fun createQuery(): String =
                        "INSERT OR REPLACE INTO `book_quote` (`book_quote_id`,`art_id`,`text`,`note`,`pointer_start`,`pointer_end`,`last_update`,`is_marked_as_need_to_delete`,`synced_with_server`,`percent`,`color_class`,`column_is_epub`,`column_title`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: BookQuoteEntity) {
                // Placeholder indices start at 1 and follow the column list above, e.g. index 7 is
                // last_update and index 13 is column_title.
                statement.bindText(1, entity.id)
                statement.bindLong(2, entity.artId)
                statement.bindText(3, entity.text)
                statement.bindText(4, entity.note)
                statement.bindText(5, entity.pointerStart)
                statement.bindText(6, entity.pointerEnd)
                statement.bindText(7, entity.lastUpdate)
                // Booleans are stored as INTEGER 0 or 1: a quote marked for deletion binds 1 here,
                // and the readers below turn any nonzero value back into true.
                val _tmp: Int = if (entity.isMarkedAsNeedToDelete) 1 else 0
                statement.bindLong(8, _tmp.toLong())
                val _tmp_1: Int = if (entity.syncedWithServer) 1 else 0
                statement.bindLong(9, _tmp_1.toLong())
                statement.bindText(10, entity.percent)
                statement.bindText(11, entity.colorClass)
                val _tmp_2: Int = if (entity.isEpub) 1 else 0
                statement.bindLong(12, _tmp_2.toLong())
                // title is the only nullable field, so it alone needs bindNull; copying it into a
                // local lets the smart cast to String hold for bindText.
                val _tmp_3: String? = entity.title
                if (_tmp_3 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmp_3)
                }
            }
        }
    }

    /**
     * The REPLACE behaviour comes from the adapter's SQL, not from this call.
     */
    public override suspend fun insert(bookQuoteEntity: BookQuoteEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __bookQuoteEntity_insertAdapter.insert(_connection, bookQuoteEntity)
    }

    /**
     * The adapter inserts the elements one by one on the same connection inside one transaction,
     * so an exception partway rolls back the earlier rows; an empty list writes nothing.
     */
    public override suspend fun insertList(bookQuoteEntityList: List<BookQuoteEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __bookQuoteEntity_insertAdapter.insert(_connection, bookQuoteEntityList)
    }

    /**
     * Deletes quotes of all arts at once, unlike the per-art deletes below.
     */
    public override suspend fun clearTable(): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM book_quote"
        // One step runs the DELETE; use closes the statement even if step throws.
        _connection.prepare(_sql).use { _stmt ->
            _stmt.step()
        }
    }

    /**
     * Removes every quote of one art; overrideAllBookQuoteForArt calls it before inserting the
     * replacement list.
     */
    public override suspend fun deleteBookQuoteListForArt(artId: Long): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM book_quote WHERE art_id = ?"
        // artId is bound as a parameter rather than placed in the SQL text, so the same statement
        // shape serves every art.
        _connection.prepare(_sql).use { _stmt ->
            _stmt.bindLong(1, artId)
            _stmt.step()
        }
    }

    /**
     * Only rows of this art whose delete mark is 1 go; unmarked quotes of the art and quotes of
     * other arts stay.
     */
    public override suspend fun deleteAllMarkedAsReadyToDelete(artId: Long): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM book_quote WHERE art_id = ? AND is_marked_as_need_to_delete = 1"
        _connection.prepare(_sql).use { _stmt ->
            _stmt.bindLong(1, artId)
            _stmt.step()
        }
    }

    /**
     * The row is updated only while last_update still equals the value passed in; if the quote
     * changed since, the statement matches zero rows, raises no error and leaves the flag as it
     * was.
     */
    public override suspend fun markAsSyncedWithServer(
        bookQuoteId: String,
        lastUpdate: String,
    ): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "UPDATE book_quote SET synced_with_server = 1 WHERE book_quote_id = ? AND last_update = ?"
        _connection.prepare(_sql).use { _stmt ->
            _stmt.bindText(1, bookQuoteId)
            _stmt.bindText(2, lastUpdate)
            // step executes the UPDATE; the number of changed rows is not returned to the caller.
            _stmt.step()
        }
    }

    /**
     * Opens a read-only connection without a transaction; synced is bound as 1 or 0 to match how
     * the insert adapter stores the flag.
     */
    public override suspend fun getQuotesBySyncedStatusForArt(artId: Long, synced: Boolean):
            List<BookQuoteEntity> = performSuspending(__db, true, false) { _connection ->
        val _sql: String = "SELECT * FROM book_quote WHERE art_id = ? AND synced_with_server = ?"
        _connection.prepare(_sql).use { _stmt ->
            _stmt.bindLong(1, artId)
            val _tmp: Int = if (synced) 1 else 0
            _stmt.bindLong(2, _tmp.toLong())
            // Indices are resolved by name once before the loop; getColumnIndexOrThrow throws if
            // the result lacks a column, such as a table that never got column_title.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "book_quote_id")
            val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
            val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
            val _columnIndexOfPointerStart: Int = getColumnIndexOrThrow(_stmt, "pointer_start")
            val _columnIndexOfPointerEnd: Int = getColumnIndexOrThrow(_stmt, "pointer_end")
            val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
            val _columnIndexOfIsMarkedAsNeedToDelete: Int = getColumnIndexOrThrow(_stmt, "is_marked_as_need_to_delete")
            val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfColorClass: Int = getColumnIndexOrThrow(_stmt, "color_class")
            // The fields isEpub and title come from the columns column_is_epub and column_title,
            // the names the migration adds.
            val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "column_is_epub")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "column_title")
            val _result: MutableList<BookQuoteEntity> = mutableListOf()
            // step returns true while a row is available and false after the last one, so no
            // matching rows yields an empty list, never null.
            while (_stmt.step()) {
                val _item: BookQuoteEntity
                val _tmpId: String = _stmt.getText(_columnIndexOfId)
                val _tmpArtId: Long = _stmt.getLong(_columnIndexOfArtId)
                val _tmpText: String = _stmt.getText(_columnIndexOfText)
                val _tmpNote: String = _stmt.getText(_columnIndexOfNote)
                val _tmpPointerStart: String = _stmt.getText(_columnIndexOfPointerStart)
                val _tmpPointerEnd: String = _stmt.getText(_columnIndexOfPointerEnd)
                val _tmpLastUpdate: String = _stmt.getText(_columnIndexOfLastUpdate)
                val _tmpIsMarkedAsNeedToDelete: Boolean = _stmt.getLong(_columnIndexOfIsMarkedAsNeedToDelete).toInt() != 0
                val _tmpSyncedWithServer: Boolean = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt() != 0
                val _tmpPercent: String = _stmt.getText(_columnIndexOfPercent)
                val _tmpColorClass: String = _stmt.getText(_columnIndexOfColorClass)
                val _tmpIsEpub: Boolean = _stmt.getLong(_columnIndexOfIsEpub).toInt() != 0
                // column_title is the only column checked with isNull, so a NULL title becomes
                // null instead of text.
                val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
                // Arguments are positional, so their order must match the BookQuoteEntity
                // constructor; a swap between two String fields such as text and note would
                // compile and silently mix them.
                _item = BookQuoteEntity(_tmpId, _tmpArtId, _tmpText, _tmpNote, _tmpPointerStart, _tmpPointerEnd,
                    _tmpLastUpdate, _tmpIsMarkedAsNeedToDelete, _tmpSyncedWithServer, _tmpPercent, _tmpColorClass,
                    _tmpIsEpub, _tmpTitle)
                _result.add(_item)
            }
            // The last expression of use is its value, which becomes the value of
            // performSuspending and so the method's result.
            _result
        }
    }

    /**
     * Same mapping as getQuotesBySyncedStatusForArt but filtered only by art, so it returns every
     * quote of the art whatever its sync or delete flags.
     */
    public override suspend fun getAllBookQuoteListForArt(artId: Long): List<BookQuoteEntity> =
            performSuspending(__db, true, false) { _connection ->
        val _sql: String = "SELECT * FROM book_quote WHERE art_id = ?"
        _connection.prepare(_sql).use { _stmt ->
            _stmt.bindLong(1, artId)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "book_quote_id")
            val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
            val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
            val _columnIndexOfPointerStart: Int = getColumnIndexOrThrow(_stmt, "pointer_start")
            val _columnIndexOfPointerEnd: Int = getColumnIndexOrThrow(_stmt, "pointer_end")
            val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
            val _columnIndexOfIsMarkedAsNeedToDelete: Int = getColumnIndexOrThrow(_stmt, "is_marked_as_need_to_delete")
            val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfColorClass: Int = getColumnIndexOrThrow(_stmt, "color_class")
            val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "column_is_epub")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "column_title")
            val _result: MutableList<BookQuoteEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: BookQuoteEntity
                val _tmpId: String = _stmt.getText(_columnIndexOfId)
                val _tmpArtId: Long = _stmt.getLong(_columnIndexOfArtId)
                val _tmpText: String = _stmt.getText(_columnIndexOfText)
                val _tmpNote: String = _stmt.getText(_columnIndexOfNote)
                val _tmpPointerStart: String = _stmt.getText(_columnIndexOfPointerStart)
                val _tmpPointerEnd: String = _stmt.getText(_columnIndexOfPointerEnd)
                val _tmpLastUpdate: String = _stmt.getText(_columnIndexOfLastUpdate)
                val _tmpIsMarkedAsNeedToDelete: Boolean = _stmt.getLong(_columnIndexOfIsMarkedAsNeedToDelete).toInt() != 0
                val _tmpSyncedWithServer: Boolean = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt() != 0
                val _tmpPercent: String = _stmt.getText(_columnIndexOfPercent)
                val _tmpColorClass: String = _stmt.getText(_columnIndexOfColorClass)
                val _tmpIsEpub: Boolean = _stmt.getLong(_columnIndexOfIsEpub).toInt() != 0
                val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
                _item = BookQuoteEntity(_tmpId, _tmpArtId, _tmpText, _tmpNote, _tmpPointerStart, _tmpPointerEnd,
                    _tmpLastUpdate, _tmpIsMarkedAsNeedToDelete, _tmpSyncedWithServer, _tmpPercent, _tmpColorClass,
                    _tmpIsEpub, _tmpTitle)
                _result.add(_item)
            }
            _result
        }
    }

    /**
     * markedAsReadyToDelete picks the rows: true returns the art's quotes with
     * is_marked_as_need_to_delete = 1, false those with 0.
     */
    public override suspend fun getBookQuoteListForArtByMarkedAsReadyToDelete(
        artId: Long,
        markedAsReadyToDelete: Boolean,
    ): List<BookQuoteEntity> = performSuspending(__db, true, false) { _connection ->
        val _sql: String = "SELECT * FROM book_quote WHERE art_id = ? AND is_marked_as_need_to_delete = ?"
        _connection.prepare(_sql).use { _stmt ->
            _stmt.bindLong(1, artId)
            val _tmp: Int = if (markedAsReadyToDelete) 1 else 0
            _stmt.bindLong(2, _tmp.toLong())
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "book_quote_id")
            val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
            val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
            val _columnIndexOfPointerStart: Int = getColumnIndexOrThrow(_stmt, "pointer_start")
            val _columnIndexOfPointerEnd: Int = getColumnIndexOrThrow(_stmt, "pointer_end")
            val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
            val _columnIndexOfIsMarkedAsNeedToDelete: Int = getColumnIndexOrThrow(_stmt, "is_marked_as_need_to_delete")
            val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfColorClass: Int = getColumnIndexOrThrow(_stmt, "color_class")
            val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "column_is_epub")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "column_title")
            val _result: MutableList<BookQuoteEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: BookQuoteEntity
                val _tmpId: String = _stmt.getText(_columnIndexOfId)
                val _tmpArtId: Long = _stmt.getLong(_columnIndexOfArtId)
                val _tmpText: String = _stmt.getText(_columnIndexOfText)
                val _tmpNote: String = _stmt.getText(_columnIndexOfNote)
                val _tmpPointerStart: String = _stmt.getText(_columnIndexOfPointerStart)
                val _tmpPointerEnd: String = _stmt.getText(_columnIndexOfPointerEnd)
                val _tmpLastUpdate: String = _stmt.getText(_columnIndexOfLastUpdate)
                val _tmpIsMarkedAsNeedToDelete: Boolean = _stmt.getLong(_columnIndexOfIsMarkedAsNeedToDelete).toInt() != 0
                val _tmpSyncedWithServer: Boolean = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt() != 0
                val _tmpPercent: String = _stmt.getText(_columnIndexOfPercent)
                val _tmpColorClass: String = _stmt.getText(_columnIndexOfColorClass)
                val _tmpIsEpub: Boolean = _stmt.getLong(_columnIndexOfIsEpub).toInt() != 0
                val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
                _item = BookQuoteEntity(_tmpId, _tmpArtId, _tmpText, _tmpNote, _tmpPointerStart, _tmpPointerEnd,
                    _tmpLastUpdate, _tmpIsMarkedAsNeedToDelete, _tmpSyncedWithServer, _tmpPercent, _tmpColorClass,
                    _tmpIsEpub, _tmpTitle)
                _result.add(_item)
            }
            _result
        }
    }

    /**
     * Calls the interface's default body through super inside performInTransactionSuspending, so
     * its deleteBookQuoteListForArt and insertList calls join this one transaction and either both
     * take effect or neither does.
     */
    public override suspend fun overrideAllBookQuoteForArt(
        artId: Long,
        newBookQuoteEntityList: List<BookQuoteEntity>,
    ): Unit = performInTransactionSuspending(__db) {
        super@BookQuoteDao_Impl.overrideAllBookQuoteForArt(artId, newBookQuoteEntityList)
    }

    /**
     * The Flow reruns the query and emits a fresh list when book_quote changes; the table is
     * watched as a whole, so a write for another art also triggers a rerun of this art's query.
     */
    public override fun subscribeOnBookQuotesByArtId(artId: Long): Flow<List<BookQuoteEntity>> {
        // Names the tables whose changes rerun the query; it must list every table the SQL reads.
        val _tableNames: Array<String> = arrayOf("book_quote")
        return createFlow(__db, false, _tableNames) { _connection ->
            val _sql: String = "SELECT * FROM book_quote WHERE art_id = ?"
            // Each run prepares a new statement and closes it after mapping, so no statement
            // outlives one emission.
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, artId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "book_quote_id")
                val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
                val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
                val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
                val _columnIndexOfPointerStart: Int = getColumnIndexOrThrow(_stmt, "pointer_start")
                val _columnIndexOfPointerEnd: Int = getColumnIndexOrThrow(_stmt, "pointer_end")
                val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
                val _columnIndexOfIsMarkedAsNeedToDelete: Int = getColumnIndexOrThrow(_stmt, "is_marked_as_need_to_delete")
                val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
                val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
                val _columnIndexOfColorClass: Int = getColumnIndexOrThrow(_stmt, "color_class")
                val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "column_is_epub")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "column_title")
                // The list is rebuilt on every run, so each emission is a separate list object.
                val _result: MutableList<BookQuoteEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: BookQuoteEntity
                    val _tmpId: String = _stmt.getText(_columnIndexOfId)
                    val _tmpArtId: Long = _stmt.getLong(_columnIndexOfArtId)
                    val _tmpText: String = _stmt.getText(_columnIndexOfText)
                    val _tmpNote: String = _stmt.getText(_columnIndexOfNote)
                    val _tmpPointerStart: String = _stmt.getText(_columnIndexOfPointerStart)
                    val _tmpPointerEnd: String = _stmt.getText(_columnIndexOfPointerEnd)
                    val _tmpLastUpdate: String = _stmt.getText(_columnIndexOfLastUpdate)
                    val _tmpIsMarkedAsNeedToDelete: Boolean = _stmt.getLong(_columnIndexOfIsMarkedAsNeedToDelete).toInt() != 0
                    val _tmpSyncedWithServer: Boolean = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt() != 0
                    val _tmpPercent: String = _stmt.getText(_columnIndexOfPercent)
                    val _tmpColorClass: String = _stmt.getText(_columnIndexOfColorClass)
                    val _tmpIsEpub: Boolean = _stmt.getLong(_columnIndexOfIsEpub).toInt() != 0
                    val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
                    _item = BookQuoteEntity(_tmpId, _tmpArtId, _tmpText, _tmpNote, _tmpPointerStart, _tmpPointerEnd,
                        _tmpLastUpdate, _tmpIsMarkedAsNeedToDelete, _tmpSyncedWithServer, _tmpPercent, _tmpColorClass,
                        _tmpIsEpub, _tmpTitle)
                    _result.add(_item)
                }
                _result
            }
        }
    }

    public companion object {
        /**
         * No type converters are needed because each field binds as text, integer or null
         * directly.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
