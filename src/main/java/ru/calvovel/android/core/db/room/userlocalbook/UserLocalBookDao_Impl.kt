/*
 * Implements the user local book queries by preparing SQLite statements by hand on connections
 * from performSuspending or createFlow. Each method prepares its SQL, binds arguments by position,
 * steps through the rows, and closes the statement in a finally block so it is released even when
 * reading throws. One insert adapter built in init writes whole entities with INSERT OR REPLACE.
 * Reads map columns back to UserLocalBookEntity by looking up column names rather than assuming
 * their positions.
 */
package ru.calvovel.android.core.db.room.userlocalbook

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.userlocalbook.data.UserLocalBookEntity
import kotlin.reflect.KClass

internal class UserLocalBookDao_Impl(
  __db: RoomDatabase,
) : UserLocalBookDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insertUserLocalBook call.
   */
  private val __insertAdapterOfUserLocalBookEntity: EntityInsertAdapter<UserLocalBookEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfUserLocalBookEntity =
        object : EntityInsertAdapter<UserLocalBookEntity>() {
          // The column list fixes the placeholder positions used by bind: 1 file_uri, 2
          // user_upload_id, 3 title, 4 author, 5 image_path, 6 time_first_upload.
          protected override fun createQuery(): String =
              "INSERT OR REPLACE INTO `user_local_book_new` (`file_uri`,`user_upload_id`,`title`,`author`,`image_path`,`time_first_upload`) VALUES (?,?,?,?,?,?)"

          // Nullable fields are bound with bindNull when absent, so a missing title is stored as
          // SQL NULL rather than as text.
          protected override fun bind(statement: SQLiteStatement, entity: UserLocalBookEntity) {
            statement.bindText(1, entity.uri)
            val _tmpUserUploadId: Int? = entity.userUploadId
            if (_tmpUserUploadId == null) {
              statement.bindNull(2)
            } else {
              // The Int id is widened to Long for binding; reading it back narrows it with toInt,
              // which restores the same value.
              statement.bindLong(2, _tmpUserUploadId.toLong())
            }
            val _tmpTitle: String? = entity.title
            if (_tmpTitle == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpTitle)
            }
            val _tmpAuthor: String? = entity.author
            if (_tmpAuthor == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpAuthor)
            }
            val _tmpImagePath: String? = entity.imagePath
            if (_tmpImagePath == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpImagePath)
            }
            statement.bindLong(6, entity.timeFirstUpload.toLong())
          }
        }
  }

  /**
   * The flags passed to performSuspending mark this call as a write run inside a transaction; the
   * read methods below pass the opposite pair.
   */
  public override suspend fun insertUserLocalBook(userLocalBookEntity: UserLocalBookEntity):
      Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __insertAdapterOfUserLocalBookEntity.insert(_connection, userLocalBookEntity)
  }

  public override suspend fun existsByUri(uri: String): Boolean {
    val _sql: String =
        "SELECT EXISTS(SELECT 1 FROM user_local_book_new\n         WHERE file_uri = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uri)
        val _result: Boolean
        // EXISTS always returns exactly one row, so step() is expected to succeed. For example, a
        // stored URI gives 1, so _tmp != 0 is true.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          error("No result from binding the bindExpr(__this__)")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only the first row is read. If step() finds no row, the method returns null, just as it does
   * for a NULL image_path.
   */
  public override suspend fun getImagePathByUploadId(uploadId: Int): String? {
    val _sql: String = "\n        SELECT image_path \n        FROM user_local_book_new\n        WHERE user_upload_id = ?\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, uploadId.toLong())
        val _result: String?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getText(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The column is nullable in the table, but the return type is List<String>, so rows with a null
   * image_path are left out by the query.
   */
  public override suspend fun getAllImagePaths(): List<String> {
    val _sql: String = "SELECT image_path FROM user_local_book_new WHERE image_path IS NOT NULL"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          if (_stmt.isNull(0)) {
            error("Cannot use a null value as it violates the non-null constraint")
          } else {
            _item = _stmt.getText(0)
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The false flag means no transaction, and the array names the table whose changes make the Flow
   * re-run this block and emit a fresh list.
   */
  public override fun getAllUserLocalBook(): Flow<List<UserLocalBookEntity>> {
    val _sql: String = "SELECT * FROM user_local_book_new"
    return createFlow(__db, false, arrayOf("user_local_book_new")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are resolved by name once before the loop, so the column order of SELECT
        // * does not matter; a missing column throws before any row is read.
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "file_uri")
        val _columnIndexOfUserUploadId: Int = getColumnIndexOrThrow(_stmt, "user_upload_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfImagePath: Int = getColumnIndexOrThrow(_stmt, "image_path")
        val _columnIndexOfTimeFirstUpload: Int = getColumnIndexOrThrow(_stmt, "time_first_upload")
        val _result: MutableList<UserLocalBookEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserLocalBookEntity
          val _tmpUri: String
          // file_uri is read without a null check because the table declares it NOT NULL.
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpUserUploadId: Int?
          if (_stmt.isNull(_columnIndexOfUserUploadId)) {
            _tmpUserUploadId = null
          } else {
            // The stored INTEGER is narrowed to Int. Values written through bind come from an Int,
            // so they survive the round trip unchanged.
            _tmpUserUploadId = _stmt.getLong(_columnIndexOfUserUploadId).toInt()
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpAuthor: String?
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          }
          val _tmpImagePath: String?
          if (_stmt.isNull(_columnIndexOfImagePath)) {
            _tmpImagePath = null
          } else {
            _tmpImagePath = _stmt.getText(_columnIndexOfImagePath)
          }
          val _tmpTimeFirstUpload: Long
          // time_first_upload is also NOT NULL, so it is read directly with no null branch.
          _tmpTimeFirstUpload = _stmt.getLong(_columnIndexOfTimeFirstUpload)
          _item =
              UserLocalBookEntity(_tmpUri, _tmpUserUploadId, _tmpTitle, _tmpAuthor, _tmpImagePath,
                  _tmpTimeFirstUpload)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The placeholders appear in SQL order, SET before WHERE, so the new id binds to index 1 and the
   * URI to index 2. Swapping them would compare file_uri against the id.
   */
  public override suspend fun updateUserUploadId(uri: String, userUploadId: Int): Unit {
    val _sql: String = "\n        UPDATE user_local_book_new \n        SET user_upload_id = ? \n        WHERE file_uri = ?\n    "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userUploadId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, uri)
        // step() runs the update, and the count of affected rows is not returned, so a missing URI
        // passes silently.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllUserLocalBook(): Unit {
    val _sql: String = "DELETE FROM user_local_book_new"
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
   * Deletes every row carrying this upload id, not just one.
   */
  public override suspend fun deleteByUploadId(uploadId: Int): Unit {
    val _sql: String = "\n        DELETE FROM user_local_book_new\n        WHERE user_upload_id = ?\n    "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, uploadId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * At most one row can match, because file_uri is the primary key.
   */
  public override suspend fun deleteByFileUri(fileUri: String): Unit {
    val _sql: String = "\n        DELETE FROM user_local_book_new\n        WHERE file_uri = ?\n    "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, fileUri)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * No type converters are listed because every column maps to text or integer.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
