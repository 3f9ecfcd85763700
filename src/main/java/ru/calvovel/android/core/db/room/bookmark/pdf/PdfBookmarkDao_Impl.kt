/*
 * Implements PdfBookmarkDao against a RoomDatabase with hand-built SQL. One insert adapter serves
 * the single insert, the list insert and the internal connection-level insert. Each query and
 * update prepares its own statement, binds arguments by position, steps it and closes it in
 * finally. Suspending methods go through performSuspending and the observable read through
 * createFlow, while the override-all method wraps the interface's default body in a transaction.
 * Booleans are stored as 0/1 integers and page numbers as longs, and each read repeats the
 * row-to-entity mapping.
 */
package ru.calvovel.android.core.db.room.bookmark.pdf

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.bookmark.pdf.PdfBookmarkEntity

@Suppress("ktlint")
class PdfBookmarkDao_Impl(
  __db: RoomDatabase,
) : PdfBookmarkDao {
  /**
   * Shared by every method; all connections and transactions come from this database.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfPdfBookmarkEntity: EntityInsertAdapter<PdfBookmarkEntity>
  init {
    this.__db = __db
    // The statement text and the bind order must agree. Positions 1 to 7 follow the column list in
    // createQuery, so adding a column means changing both. INSERT OR REPLACE lets an entity with
    // an existing pdf_bookmark_id overwrite that row.
    this.__insertAdapterOfPdfBookmarkEntity = object : EntityInsertAdapter<PdfBookmarkEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `pdf_bookmark` (`pdf_bookmark_id`,`art_id`,`page`,`last_update`,`percent`,`synced_with_server`,`is_marked_as_need_to_delete`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PdfBookmarkEntity) {
        // id goes to pdf_bookmark_id, the primary key that decides whether a row is replaced.
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.artId)
        statement.bindLong(3, entity.pageNumber.toLong())
        statement.bindText(4, entity.lastUpdate)
        statement.bindText(5, entity.percent)
        // Booleans become 1 or 0, the same encoding the reads decode with != 0 and the SQL filters
        // compare against.
        val _tmp: Long = if (entity.syncedWithServer) 1L else 0L
        statement.bindLong(6, _tmp)
        val _tmp_1: Long = if (entity.isMarkedAsNeedToDelete) 1L else 0L
        statement.bindLong(7, _tmp_1)
      }
    }
  }

  // Inserts the list through the insert adapter on a given connection; merged lambda hubs call it.
  internal fun insertPdfBookmarks(connection: androidx.sqlite.SQLiteConnection, entities: List<PdfBookmarkEntity>) {
    // Runs on the caller's connection, so it works inside whatever transaction that connection
    // already has and opens none itself.
    __insertAdapterOfPdfBookmarkEntity.insert(connection, entities)
  }

  /**
   * The flags false, true request a writable connection inside a transaction, as every write
   * method here does.
   */
  public override suspend fun insert(pdfBookmarkEntity: PdfBookmarkEntity): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfPdfBookmarkEntity.insert(_connection, pdfBookmarkEntity)
  }

  public override suspend fun overrideAllPdfBookmarkForArt(artId: Long, newPdfBookmarkEntityList: List<PdfBookmarkEntity>): Unit = performInTransactionSuspending(__db) {
      // Calls the interface's default body, so deletePdfBookmarkListForArt and insertList run
      // through this class's own overrides, nested in the outer transaction that
      // performInTransactionSuspending starts.
      super@PdfBookmarkDao_Impl.overrideAllPdfBookmarkForArt(artId, newPdfBookmarkEntityList)
  }

  public override suspend fun insertList(pdfBookmarkEntityList: List<PdfBookmarkEntity>): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfPdfBookmarkEntity.insert(_connection, pdfBookmarkEntityList)
  }

  public override suspend fun getBookmarkListForArtByMarkedAsReadyToDelete(
    artId: Long,
    markedAsReadyToDelete: Boolean,
  ): List<PdfBookmarkEntity> {
    // The annotation's named parameters become positional placeholders, bound below in the order
    // artId, then the flag.
    val _sql: String = "SELECT * FROM pdf_bookmark WHERE art_id = ? AND is_marked_as_need_to_delete = ?"
    // The flags true, false request a read-only connection without a transaction.
    return performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, artId)
          _argIndex = 2
          val _tmp: Long = if (markedAsReadyToDelete) 1L else 0L
          _stmt.bindLong(_argIndex, _tmp)
          // getColumnIndexOrThrow throws if SELECT * lacks a named column, so a schema without one
          // fails here instead of filling the wrong fields.
          val _columnIndexOfPdfBookmarkId: Int = getColumnIndexOrThrow(_stmt, "pdf_bookmark_id")
          val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
          val _columnIndexOfPageNumber: Int = getColumnIndexOrThrow(_stmt, "page")
          val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
          val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
          val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt,
              "synced_with_server")
          val _columnIndexOfIsMarkedAsNeedToDelete: Int = getColumnIndexOrThrow(_stmt,
              "is_marked_as_need_to_delete")
          val _result: MutableList<PdfBookmarkEntity> = mutableListOf()
          // Each step yields one row, and column indexes resolved before the loop are reused for
          // every row. An art with no matching rows returns an empty list.
          while (_stmt.step()) {
            val _item: PdfBookmarkEntity
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfPdfBookmarkId)
            val _tmpArtId: Long
            _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
            val _tmpPageNumber: Int
            // page is read as a 64-bit integer and narrowed back to Int, the reverse of the
            // widening in the insert adapter.
            _tmpPageNumber = _stmt.getLong(_columnIndexOfPageNumber).toInt()
            val _tmpLastUpdate: String
            _tmpLastUpdate = _stmt.getText(_columnIndexOfLastUpdate)
            val _tmpPercent: String
            _tmpPercent = _stmt.getText(_columnIndexOfPercent)
            val _tmpSyncedWithServer: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt()
            _tmpSyncedWithServer = _tmp_1 != 0
            val _tmpIsMarkedAsNeedToDelete: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfIsMarkedAsNeedToDelete).toInt()
            _tmpIsMarkedAsNeedToDelete = _tmp_2 != 0
            _item =
                PdfBookmarkEntity(_tmpId,_tmpArtId,_tmpPageNumber,_tmpLastUpdate,_tmpPercent,_tmpSyncedWithServer,_tmpIsMarkedAsNeedToDelete)
            _result.add(_item)
          }
          // The list is the block's result; the finally below still closes the statement before
          // performSuspending hands the list back.
          _result
        } finally {
          _stmt.close()
        }
    }
  }

  public override fun flowAllBookmarkListForArtNotDeleted(artId: Long): Flow<List<PdfBookmarkEntity>> {
    val _sql: String = "SELECT * FROM pdf_bookmark WHERE art_id = ? AND is_marked_as_need_to_delete = 0"
    // Room reruns this block and emits a new list each time the pdf_bookmark table changes, so
    // writes through any method of this class reach collectors. The query runs on collection, not
    // when the flow is created.
    return createFlow(__db, false, arrayOf("pdf_bookmark")) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, artId)
          val _columnIndexOfPdfBookmarkId: Int = getColumnIndexOrThrow(_stmt, "pdf_bookmark_id")
          val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
          val _columnIndexOfPageNumber: Int = getColumnIndexOrThrow(_stmt, "page")
          val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
          val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
          val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt,
              "synced_with_server")
          val _columnIndexOfIsMarkedAsNeedToDelete: Int = getColumnIndexOrThrow(_stmt,
              "is_marked_as_need_to_delete")
          val _result: MutableList<PdfBookmarkEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: PdfBookmarkEntity
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfPdfBookmarkId)
            val _tmpArtId: Long
            _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
            val _tmpPageNumber: Int
            _tmpPageNumber = _stmt.getLong(_columnIndexOfPageNumber).toInt()
            val _tmpLastUpdate: String
            _tmpLastUpdate = _stmt.getText(_columnIndexOfLastUpdate)
            val _tmpPercent: String
            _tmpPercent = _stmt.getText(_columnIndexOfPercent)
            val _tmpSyncedWithServer: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt()
            _tmpSyncedWithServer = _tmp != 0
            val _tmpIsMarkedAsNeedToDelete: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMarkedAsNeedToDelete).toInt()
            _tmpIsMarkedAsNeedToDelete = _tmp_1 != 0
            _item =
                PdfBookmarkEntity(_tmpId,_tmpArtId,_tmpPageNumber,_tmpLastUpdate,_tmpPercent,_tmpSyncedWithServer,_tmpIsMarkedAsNeedToDelete)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
    }
  }

  public override suspend fun getNotDeletedBookmarkByArtAndPage(artId: Long, page: Int): List<PdfBookmarkEntity> {
    val _sql: String = "SELECT * FROM pdf_bookmark WHERE art_id = ? AND page = ? AND is_marked_as_need_to_delete = 0"
    return performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, artId)
          _argIndex = 2
          // The Int page is widened to Long for binding. The SQL excludes rows on other pages and
          // rows flagged for deletion.
          _stmt.bindLong(_argIndex, page.toLong())
          val _columnIndexOfPdfBookmarkId: Int = getColumnIndexOrThrow(_stmt, "pdf_bookmark_id")
          val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
          val _columnIndexOfPageNumber: Int = getColumnIndexOrThrow(_stmt, "page")
          val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
          val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
          val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt,
              "synced_with_server")
          val _columnIndexOfIsMarkedAsNeedToDelete: Int = getColumnIndexOrThrow(_stmt,
              "is_marked_as_need_to_delete")
          val _result: MutableList<PdfBookmarkEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: PdfBookmarkEntity
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfPdfBookmarkId)
            val _tmpArtId: Long
            _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
            val _tmpPageNumber: Int
            _tmpPageNumber = _stmt.getLong(_columnIndexOfPageNumber).toInt()
            val _tmpLastUpdate: String
            _tmpLastUpdate = _stmt.getText(_columnIndexOfLastUpdate)
            val _tmpPercent: String
            _tmpPercent = _stmt.getText(_columnIndexOfPercent)
            val _tmpSyncedWithServer: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt()
            _tmpSyncedWithServer = _tmp != 0
            val _tmpIsMarkedAsNeedToDelete: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMarkedAsNeedToDelete).toInt()
            _tmpIsMarkedAsNeedToDelete = _tmp_1 != 0
            _item =
                PdfBookmarkEntity(_tmpId,_tmpArtId,_tmpPageNumber,_tmpLastUpdate,_tmpPercent,_tmpSyncedWithServer,_tmpIsMarkedAsNeedToDelete)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
    }
  }

  /**
   * Suspends until the update finishes on a writable connection in its own transaction.
   */
  public override suspend fun markAsSyncedWithServer(pdfBookmarkId: String, lastUpdate: String): Unit = performSuspending(__db, false, true) { _connection ->
      val _sql: String = "UPDATE pdf_bookmark SET synced_with_server = 1 WHERE pdf_bookmark_id = ? AND last_update = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pdfBookmarkId)
        _argIndex = 2
        _stmt.bindText(_argIndex, lastUpdate)
        // Stepping the UPDATE executes it. No row count is returned, so an unknown id or a changed
        // last_update updates nothing without any error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
  }

  /**
   * Removes every row of the art, including rows not yet synced or not flagged;
   * overrideAllPdfBookmarkForArt relies on this before reinserting.
   */
  public override suspend fun deletePdfBookmarkListForArt(artId: Long): Unit = performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM pdf_bookmark WHERE art_id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, artId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
  }

  /**
   * Only the given art's flagged rows are removed. Flagged rows of other arts and unflagged rows
   * of this art stay.
   */
  public override suspend fun deleteAllMarkedAsReadyToDelete(artId: Long): Unit = performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM pdf_bookmark WHERE art_id = ? AND is_marked_as_need_to_delete = 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, artId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
  }

  /**
   * There is no WHERE clause, so every PDF bookmark of every art is deleted.
   */
  public override suspend fun clearTable(): Unit = performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM pdf_bookmark"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
  }

  public companion object {
    /**
     * Every entity field is a string, number or boolean bound directly, so no type converters are
     * listed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
