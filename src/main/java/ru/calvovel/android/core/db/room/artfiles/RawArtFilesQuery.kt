/*
 * Runs caller-supplied SQL and maps every result row into an ArtFileEntity, returning the list in
 * the order the statement yields rows, or an empty list when there are none. Each entry of
 * bindArgs is bound as a long to the next placeholder, starting at 1. The result set must expose
 * all twelve named columns, including chapter_id, chapter_number and is_available. file_type goes
 * through the DAO's converter, and the nullable columns become null on SQL NULL. The statement is
 * closed whether the method returns or throws.
 */
package ru.calvovel.android.core.db.room.artfiles

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel

/**
 * Runs the given art files query, binding each argument as a long in order.
 */
@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE", "NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class RawArtFilesQuery(
  public val sql: String,
  public val bindArgs: List<Any?>,
  public val artFilesDao: ArtFilesDao_Impl,
) : Function1<SQLiteConnection, List<ArtFileEntity>> {
  override operator fun invoke(connection: SQLiteConnection): List<ArtFileEntity> {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      // Every argument must be a non-null Number, or the cast throws before the query runs; a
      // Double is truncated by toLong, so 2.9 binds as 2.
      for (_item: Any? in bindArgs) {
        _stmt.bindLong(_argIndex, (_item as Number).toLong())
        // The index advances once per argument, so the third item in bindArgs fills placeholder 3.
        _argIndex++
      }
      val _columnIndexOfArtFileId: Int = getColumnIndexOrThrow(_stmt, "art_file_id")
      val _columnIndexOfChapterIndex: Int = getColumnIndexOrThrow(_stmt, "chapter_index")
      val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "file_type")
      val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
      val _columnIndexOfSizeInBytes: Int = getColumnIndexOrThrow(_stmt, "size_in_bytes")
      val _columnIndexOfDurationInSeconds: Int = getColumnIndexOrThrow(_stmt, "duration_in_seconds")
      val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
      val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mime_type")
      val _columnIndexOfPages: Int = getColumnIndexOrThrow(_stmt, "pages")
      // These last three columns are looked up like the rest, so SQL whose result lacks
      // chapter_id, chapter_number or is_available throws here.
      val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
      val _columnIndexOfChapterNumber: Int = getColumnIndexOrThrow(_stmt, "chapter_number")
      val _columnIndexOfIsAvailable: Int = getColumnIndexOrThrow(_stmt, "is_available")
      val _result: MutableList<ArtFileEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: ArtFileEntity
        val _tmpArtFileId: Long
        _tmpArtFileId = _stmt.getLong(_columnIndexOfArtFileId)
        val _tmpChapterIndex: Int
        // toInt keeps only the low 32 bits of the stored value, so 4294967297 would become 1.
        _tmpChapterIndex = _stmt.getLong(_columnIndexOfChapterIndex).toInt()
        val _tmpFileType: ArtFileTypeDomainModel
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfFileType)
        // The text in file_type is not null-checked before the DAO's converter maps it to
        // ArtFileTypeDomainModel.
        _tmpFileType = artFilesDao.__artFileTypeConverter.fromStringToArtFileType(_tmp)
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
        // chapter_id stays a Long, unlike the chapter index and number, which are narrowed to Int.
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
        // Any nonzero integer counts as available: 1 and 2 both give true, and only 0 gives false.
        val _tmpIsAvailable: Boolean = _stmt.getLong(_columnIndexOfIsAvailable).toInt() != 0
        // The twelve arguments are positional and must match the order of ArtFileEntity's
        // constructor parameters.
        _item_1 = ArtFileEntity(_tmpArtFileId,_tmpChapterIndex,_tmpFileType,_tmpArtId,_tmpSizeInBytes,_tmpDurationInSeconds,_tmpFileName,_tmpMimeType,_tmpPages,_tmpChapterId,_tmpChapterNumber,_tmpIsAvailable)
        _result.add(_item_1)
      }
      return _result
    } finally {
      // Closing in finally releases the prepared statement even when a cast, column lookup or
      // conversion throws.
      _stmt.close()
    }
  }
}
