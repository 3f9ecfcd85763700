/*
 * Looks up one art file by id and turns the first matching row into an ArtFileEntity, or returns
 * null when no row matches. When invoked with a connection, it prepares the query, binds fileId to
 * its single placeholder and finds each column's index by name. It then reads the row, passing
 * file_type through the DAO's type converter and keeping file_name, mime_type and pages null where
 * the column is SQL NULL. The statement is closed on every exit, including when a column lookup or
 * conversion throws.
 */
package ru.calvovel.android.core.db.room.artfiles

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel

/**
 * Loads a single art file by its id, or null when there is none.
 */
@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE", "NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class ArtFileByIdQuery(
  public val fileId: Long,
  public val artFilesDao: ArtFilesDao_Impl,
) : Function1<SQLiteConnection, ArtFileEntity?> {
  override operator fun invoke(connection: SQLiteConnection): ArtFileEntity? {
    val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM ArtFiles WHERE art_file_id = ?")
    try {
      var _argIndex: Int = 1
      // Placeholders are numbered from 1, so fileId fills the only "?" at index 1.
      _stmt.bindLong(_argIndex, fileId)
      // Columns are found by name, so the column order of SELECT * does not matter, but a missing
      // column throws before any row is read.
      val _columnIndexOfArtFileId: Int = getColumnIndexOrThrow(_stmt, "art_file_id")
      val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_index")
      val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "file_type")
      val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
      val _columnIndexOfSizeInBytes: Int = getColumnIndexOrThrow(_stmt, "size_in_bytes")
      val _columnIndexOfDurationInSeconds: Int = getColumnIndexOrThrow(_stmt, "duration_in_seconds")
      val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
      val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mime_type")
      val _columnIndexOfPages: Int = getColumnIndexOrThrow(_stmt, "pages")
      val _result: ArtFileEntity?
      if (_stmt.step()) {
        val _tmpArtFileId: Long
        _tmpArtFileId = _stmt.getLong(_columnIndexOfArtFileId)
        val _tmpChapterId: Int
        // The chapter_index value is read as a 64-bit integer and narrowed with toInt, which keeps
        // the low 32 bits, so 4294967297 would become 1.
        _tmpChapterId = _stmt.getLong(_columnIndexOfChapterId).toInt()
        val _tmpFileType: ArtFileTypeDomainModel
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfFileType)
        // file_type is read as text without a null check, then the DAO's converter maps it to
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
        // Arguments are positional, so their order must match ArtFileEntity's constructor
        // parameters.
        _result = ArtFileEntity(_tmpArtFileId,_tmpChapterId,_tmpFileType,_tmpArtId,_tmpSizeInBytes,_tmpDurationInSeconds,_tmpFileName,_tmpMimeType,_tmpPages)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
