/*
 * Either draws a scrim or runs a single-row query, depending on a. The fields b and c are shared
 * by both cases but mean different things in each, and so does the argument: case 0 needs arg to
 * be a DrawScope and c to be a State of a number. Every other case needs arg to be a
 * SQLiteConnection and c to be the DAO. The query path prepares the statement, binds b, resolves
 * every column index, steps once, and maps that row to an ArtFileEntity, or returns null when no
 * row matches. The statement is always closed on the way out.
 */
package androidx.compose.material

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.db.room.artfiles.ArtFilesDao_Impl
import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel

/**
 * Case 0 draws a scrim of color [b]; any other case loads the art file with id [b].
 */
class ScrimOrArtFileByIdFunction1(@JvmField val a: Int, @JvmField val b: Long, @JvmField val c: Any) : Function1<Any?, Any?> {
  public override fun invoke(arg: Any?): Any? = when (a) {
    0 -> {
      val state: State<Number> = c as State<Number>
      val scope: DrawScope = arg as DrawScope
      // Clamps the state value to the valid alpha range; for example 1.4 becomes 1.0 and -0.2
      // becomes 0.0.
      val scrimAlpha: Float = state.value.toFloat().coerceIn(0.0f, 1.0f)
      // b is reinterpreted bit for bit as the packed value of a Color.
      scope.drawRect(color = Color(b.toULong()), alpha = scrimAlpha)
    }
    else -> {
      val __db: ArtFilesDao_Impl = c as ArtFilesDao_Impl
      val _connection: SQLiteConnection = arg as SQLiteConnection
      val _sql: String = "SELECT * FROM ArtFiles WHERE art_file_id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // SQLite parameter indexes start at 1, so the single placeholder is bound at index 1.
        _stmt.bindLong(_argIndex, b)
        // Each lookup throws if the column is absent from the result, so a schema mismatch fails
        // before any value is read.
        val _columnIndexOfArtFileId: Int = getColumnIndexOrThrow(_stmt, "art_file_id")
        val _columnIndexOfChapterIndex: Int = getColumnIndexOrThrow(_stmt, "chapter_index")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "file_type")
        val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
        val _columnIndexOfSizeInBytes: Int = getColumnIndexOrThrow(_stmt, "size_in_bytes")
        val _columnIndexOfDurationInSeconds: Int = getColumnIndexOrThrow(_stmt, "duration_in_seconds")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mime_type")
        val _columnIndexOfPages: Int = getColumnIndexOrThrow(_stmt, "pages")
        val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
        val _columnIndexOfChapterNumber: Int = getColumnIndexOrThrow(_stmt, "chapter_number")
        val _columnIndexOfIsAvailable: Int = getColumnIndexOrThrow(_stmt, "is_available")
        val _result: ArtFileEntity?
        if (_stmt.step()) {
          val _tmpArtFileId: Long
          _tmpArtFileId = _stmt.getLong(_columnIndexOfArtFileId)
          val _tmpChapterIndex: Int
          // Integer columns are read as Long and narrowed with toInt, so values outside the Int
          // range wrap around.
          _tmpChapterIndex = _stmt.getLong(_columnIndexOfChapterIndex).toInt()
          val _tmpFileType: ArtFileTypeDomainModel
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfFileType)
          // A new converter is created on each call to turn the stored text into the file type
          // model.
          _tmpFileType = ru.calvovel.android.core.db.room.typeconverters.ArtFileTypeConverter().fromStringToArtFileType(_tmp)
          val _tmpArtId: Long
          _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
          val _tmpSizeInBytes: Long
          _tmpSizeInBytes = _stmt.getLong(_columnIndexOfSizeInBytes)
          val _tmpDurationInSeconds: Long
          _tmpDurationInSeconds = _stmt.getLong(_columnIndexOfDurationInSeconds)
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          val _tmpMimeType: String?
          if (_stmt.isNull(_columnIndexOfMimeType)) {
            _tmpMimeType = null
          } else {
            _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          }
          val _tmpPages: Int?
          if (_stmt.isNull(_columnIndexOfPages)) {
            _tmpPages = null
          } else {
            _tmpPages = _stmt.getLong(_columnIndexOfPages).toInt()
          }
          val _tmpChapterId: Long?
          if (_stmt.isNull(_columnIndexOfChapterId)) {
            _tmpChapterId = null
          } else {
            _tmpChapterId = _stmt.getLong(_columnIndexOfChapterId)
          }
          val _tmpChapterNumber: Int?
          if (_stmt.isNull(_columnIndexOfChapterNumber)) {
            _tmpChapterNumber = null
          } else {
            _tmpChapterNumber = _stmt.getLong(_columnIndexOfChapterNumber).toInt()
          }
          val _tmpIsAvailable: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAvailable).toInt()
          // Any nonzero stored value counts as available; for example 0 gives false, while 1 or 2
          // give true.
          _tmpIsAvailable = _tmp_1 != 0
          _result = ArtFileEntity(_tmpArtFileId,_tmpChapterIndex,_tmpFileType,_tmpArtId,_tmpSizeInBytes,_tmpDurationInSeconds,_tmpFileName,_tmpMimeType,_tmpPages,_tmpChapterId,_tmpChapterNumber,_tmpIsAvailable)
        } else {
          _result = null
        }
        _result
      } finally {
        // Runs even when binding, a column lookup or the type conversion throws, so the statement
        // is never left open.
        _stmt.close()
      }
    }
  }
}
