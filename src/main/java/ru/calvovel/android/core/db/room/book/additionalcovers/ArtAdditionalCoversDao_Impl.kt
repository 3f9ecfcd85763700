/*
 * Implements the cover queries on a RoomDatabase handle. Each method gets a connection through
 * performSuspending, prepares its SQL, binds art_id at parameter 1 and closes the statement in
 * finally. Inserts share one prebuilt adapter. The replace method wraps the interface's default
 * body in performInTransactionSuspending, so its delete and insert run in one transaction.
 */
package ru.calvovel.android.core.db.room.book.additionalcovers

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import ru.calvovel.android.core.models.room.ArtAdditionalCoverEntity

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
internal class ArtAdditionalCoversDao_Impl(
  __db: RoomDatabase,
) : ArtAdditionalCoversDao {
  public val __db: RoomDatabase

  private val __insertAdapterOfArtAdditionalCoverEntity: EntityInsertAdapter<ArtAdditionalCoverEntity>
  init {
    this.__db = __db
    // Built once at construction and reused by every insertAll call. The bind order must match the
    // column list: art_id at 1, additional_cover at 2.
    this.__insertAdapterOfArtAdditionalCoverEntity = object : EntityInsertAdapter<ArtAdditionalCoverEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `art_additional_cover` (`art_id`,`additional_cover`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ArtAdditionalCoverEntity) {
        statement.bindLong(1, entity.artId)
        statement.bindText(2, entity.additionalCover)
      }
    }
  }

  /**
   * The flags mean not read-only and in a transaction, so several covers are written as one unit.
   * An empty list writes nothing.
   */
  public override suspend fun insertAll(covers: List<ArtAdditionalCoverEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfArtAdditionalCoverEntity.insert(_connection, covers)
  }

  public override suspend fun overrideAdditionalCovers(artId: Long, covers: List<ArtAdditionalCoverEntity>) {
    performInTransactionSuspending(__db) {
      // Runs the interface's default body, which calls this class's delete and insert overrides
      // inside the open transaction.
      super@ArtAdditionalCoversDao_Impl.overrideAdditionalCovers(artId, covers)
    }
  }

  public override suspend fun getAdditionalCoversByArtId(artId: Long): List<ArtAdditionalCoverEntity> {
    val _sql: String = "SELECT * from art_additional_cover WHERE art_id = ?"
    // Read-only and outside a transaction. Column indices are looked up by name once, before
    // stepping, and getColumnIndexOrThrow throws if the result lacks either column.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, artId)
        val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
        val _columnIndexOfAdditionalCover: Int = getColumnIndexOrThrow(_stmt, "additional_cover")
        val _result: MutableList<ArtAdditionalCoverEntity> = mutableListOf()
        // Each step gives one row. With no rows the method returns an empty list, not null.
        while (_stmt.step()) {
          val _item: ArtAdditionalCoverEntity
          val _tmpArtId: Long
          _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
          val _tmpAdditionalCover: String
          _tmpAdditionalCover = _stmt.getText(_columnIndexOfAdditionalCover)
          _item = ArtAdditionalCoverEntity(_tmpArtId,_tmpAdditionalCover)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllAdditionalCoversByArtId(artId: Long) {
    val _sql: String = "DELETE FROM art_additional_cover WHERE art_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, artId)
        // A single step runs the DELETE. Zero matching rows is not an error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty: both columns are a Long and a String, so no type converters are needed.
     */
    public val requiredConverters: List<KClass<*>>
    	get() = emptyList()
  }
}
