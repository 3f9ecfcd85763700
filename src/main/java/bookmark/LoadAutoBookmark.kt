/*
 * Looks up the webtoon_auto_bookmark row for chapterId and maps it into a
 * WebtoonAutoBookmarkEntity. Column positions are found by name before stepping, so the mapping
 * does not rely on the column order of SELECT *. When no row matches the result is null, and the
 * statement is closed in finally on every path.
 */
package bookmark

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.WebtoonAutoBookmarkEntity

/** Reads the auto bookmark stored for [chapterId], or null if there is none. */
internal class LoadAutoBookmark(
  private val chapterId: Long,
) : Function1<SQLiteConnection, WebtoonAutoBookmarkEntity?> {
  public override fun invoke(_connection: SQLiteConnection): WebtoonAutoBookmarkEntity? {
    val _sql: String = "SELECT * FROM webtoon_auto_bookmark WHERE chapter_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, chapterId)
      // getColumnIndexOrThrow fails if a column is absent, so a schema mismatch surfaces before
      // any row is read.
      val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "page")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
      val _result: WebtoonAutoBookmarkEntity?
      if (_stmt.step()) {
        val _tmpChapterId: Long
        _tmpChapterId = _stmt.getLong(_columnIndexOfChapterId)
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpPage: Int
        // page is read as a Long and narrowed to Int, so values outside Int range would wrap.
        _tmpPage = _stmt.getLong(_columnIndexOfPage).toInt()
        val _tmpVersion: Long?
        if (_stmt.isNull(_columnIndexOfVersion)) {
          _tmpVersion = null
        } else {
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
        }
        val _tmpDeviceName: String?
        if (_stmt.isNull(_columnIndexOfDeviceName)) {
          _tmpDeviceName = null
        } else {
          _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
        }
        val _tmpPercent: Float?
        if (_stmt.isNull(_columnIndexOfPercent)) {
          _tmpPercent = null
        } else {
          _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
        }
        val _tmpSynced: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfSynced).toInt()
        // synced is stored as an integer: 0 gives false, and any other value, such as 1, gives
        // true.
        _tmpSynced = _tmp != 0
        _result = WebtoonAutoBookmarkEntity(_tmpChapterId,_tmpId,_tmpCreatedAt,_tmpPage,_tmpVersion,_tmpDeviceName,_tmpPercent,_tmpSynced)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
