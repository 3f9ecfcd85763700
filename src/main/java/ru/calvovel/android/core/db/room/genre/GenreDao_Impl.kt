/*
 * Implements GenreDao on Room's connection API. Writes go through GenreInsertAdapter or a plain
 * DELETE, and reads prepare a SELECT and turn each row into a GenreEntity, finding each column by
 * name. Every method runs inside performSuspending on the shared RoomDatabase, and its flags
 * choose read-only or writable access and whether a transaction wraps the block.
 * overrideAllGenreList runs the interface's default body inside one transaction, so the DAO calls
 * it makes commit or roll back together.
 */
package ru.calvovel.android.core.db.room.genre

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.genre.GenreEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class GenreDao_Impl(
  __db: RoomDatabase,
) : GenreDao {
  private val __db: RoomDatabase

  /**
   * Created once in init and reused for every insertList call, so the INSERT text is built in one
   * place only.
   */
  internal val __insertAdapterOfGenreEntity: EntityInsertAdapter<GenreEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfGenreEntity = GenreInsertAdapter()
  }

  /**
   * The flags ask for a writable connection inside a transaction, so a list of many entities is
   * inserted as a single unit; an empty list binds nothing.
   */
  public override suspend fun insertList(genreEntityList: List<GenreEntity>): Unit =
      performSuspending(__db, false, true) ng@{ _connection ->
    __insertAdapterOfGenreEntity.insert(_connection, genreEntityList)
  }

  /**
   * Removes every row from genre; step runs the DELETE once, and the statement is closed in
   * finally even if step throws.
   */
  public override suspend fun clearTable(): Unit {
    val _sql: String = "DELETE FROM genre"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Calls the GenreDao default implementation through super, so whatever it does with
   * genreEntityList happens inside one transaction.
   */
  public override suspend fun overrideAllGenreList(genreEntityList: List<GenreEntity>): Unit =
      performInTransactionSuspending(__db) {
    super@GenreDao_Impl.overrideAllGenreList(genreEntityList)
  }

  /**
   * The flags ask for read-only access with no transaction, which is enough for a single SELECT.
   */
  public override suspend fun getAllGenre(): List<GenreEntity> {
    val _sql: String = "SELECT * FROM genre"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, so the order SELECT * returns does not matter; a missing
        // column throws before any row is read.
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfGenreId: Int = getColumnIndexOrThrow(_stmt, "genre_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsRoot: Int = getColumnIndexOrThrow(_stmt, "is_root")
        val _columnIndexOfHasChildren: Int = getColumnIndexOrThrow(_stmt, "has_children")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "cover_url")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _result: MutableList<GenreEntity> = mutableListOf()
        // step returns false once no rows remain, so an empty table gives an empty list.
        while (_stmt.step()) {
          val _item: GenreEntity
          val _tmpLocalId: Int
          // Integer columns are read as Long and narrowed to the entity's Int fields.
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId).toInt()
          val _tmpGenreId: Int
          _tmpGenreId = _stmt.getLong(_columnIndexOfGenreId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIsRoot: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRoot).toInt()
          // Booleans are stored as integers, and any non-zero value reads as true, e.g. 1 or 2
          // both give true and 0 gives false.
          _tmpIsRoot = _tmp != 0
          val _tmpHasChildren: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHasChildren).toInt()
          _tmpHasChildren = _tmp_1 != 0
          val _tmpCoverUrl: String?
          if (_stmt.isNull(_columnIndexOfCoverUrl)) {
            _tmpCoverUrl = null
          } else {
            _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          _item = GenreEntity(_tmpLocalId,_tmpGenreId,_tmpName,_tmpIsRoot,_tmpHasChildren,_tmpCoverUrl,_tmpUrl)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getRootGenres(): List<GenreEntity> {
    // Only rows whose is_root equals exactly 1 match. A row holding 2 is left out here, yet
    // getAllGenre would read it as isRoot true.
    val _sql: String = "SELECT * FROM genre where is_root=1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfGenreId: Int = getColumnIndexOrThrow(_stmt, "genre_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsRoot: Int = getColumnIndexOrThrow(_stmt, "is_root")
        val _columnIndexOfHasChildren: Int = getColumnIndexOrThrow(_stmt, "has_children")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "cover_url")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _result: MutableList<GenreEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: GenreEntity
          val _tmpLocalId: Int
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId).toInt()
          val _tmpGenreId: Int
          _tmpGenreId = _stmt.getLong(_columnIndexOfGenreId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIsRoot: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRoot).toInt()
          _tmpIsRoot = _tmp != 0
          val _tmpHasChildren: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHasChildren).toInt()
          _tmpHasChildren = _tmp_1 != 0
          val _tmpCoverUrl: String?
          if (_stmt.isNull(_columnIndexOfCoverUrl)) {
            _tmpCoverUrl = null
          } else {
            _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          _item = GenreEntity(_tmpLocalId,_tmpGenreId,_tmpName,_tmpIsRoot,_tmpHasChildren,_tmpCoverUrl,_tmpUrl)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every GenreEntity column maps to an integer or text type
     * without a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
