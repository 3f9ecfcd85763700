/*
 * Runs one of two jobs chosen by _id, with its inputs passed untyped in first, second and third
 * and cast back in invoke. Job 0 takes a SQL string, a list of ids and the DAO implementation,
 * runs the query on the given connection and maps every row into an ArtFileEntity. Any other _id
 * treats the three values as a vibrator, a click handler and a tile, fires haptic feedback and
 * then calls the handler. A caller must pack the values in this order for the chosen _id, or the
 * casts throw ClassCastException.
 */
package ru.calvovel.android.core.db.room.artfiles

import android.os.Vibrator
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.commons.utils.makeHaptic
import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.slider.ArtSliderTileItem

// Action 0 loads art files for the bound ids, any other action handles a tile click with haptic feedback.
class ArtFilesQueryAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val _id: Int,
) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(input: Any?): Any? {
    when (_id) {
      0 -> {
        // The SQL must contain one placeholder per id in second, and the ids are bound in list
        // order.
        val _sql: String = first as String
        val _argsList: List<Long> = second as List<Long>
        val _this: ArtFilesDao_Impl = third as ArtFilesDao_Impl
        val _connection: SQLiteConnection = input as SQLiteConnection
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // SQLite parameters are 1-based, so ids [5, 9] bind as parameter 1 = 5 and parameter 2 =
          // 9.
          var _argIndex: Int = 1
          for (_item: Long in _argsList) {
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
          }
          // Column positions are resolved once by name before stepping, and a missing column
          // throws instead of reading the wrong value.
          val _columnIndexOfArtFileId: Int = getColumnIndexOrThrow(_stmt, "art_file_id")
          val _columnIndexOfChapterIndex: Int = getColumnIndexOrThrow(_stmt, "chapter_index")
          val _columnIndexOfArtFileType: Int = getColumnIndexOrThrow(_stmt, "file_type")
          val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
          val _columnIndexOfSizeInBytes: Int = getColumnIndexOrThrow(_stmt, "size_in_bytes")
          val _columnIndexOfDurationInSeconds: Int = getColumnIndexOrThrow(_stmt, "duration_in_seconds")
          val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
          val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mime_type")
          val _columnIndexOfPages: Int = getColumnIndexOrThrow(_stmt, "pages")
          val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
          val _columnIndexOfChapterNumber: Int = getColumnIndexOrThrow(_stmt, "chapter_number")
          val _columnIndexOfIsAvailable: Int = getColumnIndexOrThrow(_stmt, "is_available")
          val _result: MutableList<ArtFileEntity> = mutableListOf<ArtFileEntity>()
          while (_stmt.step()) {
            val _tmpArtFileId: Long
            _tmpArtFileId = _stmt.getLong(_columnIndexOfArtFileId)
            val _tmpChapterIndex: Int
            // Integer columns come back as Long and are narrowed with toInt.
            _tmpChapterIndex = _stmt.getLong(_columnIndexOfChapterIndex).toInt()
            val _tmpArtFileType: ArtFileTypeDomainModel
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfArtFileType)
            // The stored string is turned into the type enum through the converter held by the DAO
            // implementation, which is why the DAO is passed in.
            _tmpArtFileType = _this.__artFileTypeConverter.fromStringToArtFileType(_tmp)
            val _tmpArtId: Long
            _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
            val _tmpSizeInBytes: Long
            _tmpSizeInBytes = _stmt.getLong(_columnIndexOfSizeInBytes)
            val _tmpDurationInSeconds: Long
            _tmpDurationInSeconds = _stmt.getLong(_columnIndexOfDurationInSeconds)
            // Nullable columns are checked with isNull first, so SQL NULL becomes Kotlin null.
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
            // Any nonzero stored value counts as available, and 0 means unavailable.
            _tmpIsAvailable = _tmp_1 != 0
            _result.add(ArtFileEntity(_tmpArtFileId,_tmpChapterIndex,_tmpArtFileType,_tmpArtId,_tmpSizeInBytes,_tmpDurationInSeconds,_tmpFileName,_tmpMimeType,_tmpPages,_tmpChapterId,_tmpChapterNumber,_tmpIsAvailable))
          }
          // An empty result set yields an empty list, not null.
          return _result
        } finally {
          // The statement is closed in finally, so it is released even if a column lookup or
          // conversion throws.
          _stmt.close()
        }
      }
      else -> {
        val vibrator: Vibrator = first as Vibrator
        val onClick: Function1<ArtSliderTileItem, Any?> = second as Function1<ArtSliderTileItem, Any?>
        val item: ArtSliderTileItem = third as ArtSliderTileItem
        // Haptic feedback fires before the click handler runs, and the handler's return value is
        // discarded in favour of Unit.
        makeHaptic(vibrator)
        onClick.invoke(item)
        return Unit
      }
    }
  }
}
