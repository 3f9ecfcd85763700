/*
 * Implements ArtFilesRevisionDao on a RoomDatabase. Writes go through one insert adapter that
 * issues INSERT OR REPLACE and binds art_id and revision. Reads prepare a statement on a read-only
 * connection and return the first row's revision or null. insertRevision runs the same insert on a
 * connection the caller already holds.
 */
package ru.calvovel.android.core.db.room.artfiles

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.artfiles.ArtFilesRevisionEntity

@Suppress("ktlint", "KDocMissingDocumentation", "OPT_IN_USAGE", "UNCHECKED_CAST",
    "REDUNDANT_PROJECTION")
public class ArtFilesRevisionDao_Impl(
  __db: RoomDatabase,
) : ArtFilesRevisionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfArtFilesRevisionEntity: EntityInsertAdapter<ArtFilesRevisionEntity>

  init {
    this.__db = __db
    // The adapter is built once per DAO. Bind positions 1 and 2 follow the column order in
    // createQuery, so changing one requires changing the other.
    this.__insertAdapterOfArtFilesRevisionEntity = object :
        EntityInsertAdapter<ArtFilesRevisionEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `art_files_revision` (`art_id`,`revision`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ArtFilesRevisionEntity) {
        statement.bindLong(1, entity.artId)
        statement.bindText(2, entity.revision)
      }
    }
  }

  // saveRevision's transaction body on a given connection; merged lambda hubs call it.
  internal fun insertRevision(connection: androidx.sqlite.SQLiteConnection, entity: ArtFilesRevisionEntity) {
    __insertAdapterOfArtFilesRevisionEntity.insert(connection, entity)
  }

  /**
   * Runs as a write inside a transaction. Because of the replace rule, saving twice for one artId
   * leaves only the second revision.
   */
  public override suspend fun saveRevision(artFilesRevisionEntity: ArtFilesRevisionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfArtFilesRevisionEntity.insert(_connection, artFilesRevisionEntity)
  }

  public override suspend fun getRevision(artId: Long): String? {
    val _sql: String = "SELECT revision FROM art_files_revision WHERE art_id = ?"
    // Runs read-only and outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, artId)
        // art_id is the primary key, so at most one row comes back. When step() returns false, no
        // revision is stored and the result is null.
        val _result: String? = if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _tmp
        } else {
          null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, since both columns map straight to Long and String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
