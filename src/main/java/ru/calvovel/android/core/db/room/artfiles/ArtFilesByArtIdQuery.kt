/*
 * Reads the available files of one art, ordered by chapter_index ascending, and turns each row
 * into an ArtFileEntity. The class is a function from an open SQLiteConnection to a list, so the
 * caller supplies the connection and the query runs on it. The dao passed in supplies the
 * converter that turns the stored file_type text into ArtFileTypeDomainModel. Column positions are
 * looked up by name once, before the row loop, and the prepared statement is closed whether the
 * read succeeds or throws.
 */
package ru.calvovel.android.core.db.room.artfiles

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel

@Suppress("KDocMissingDocumentation", "ktlint:standard:function-signature")
class ArtFilesByArtIdQuery(private val artId: Long,
    private val dao: ArtFilesDao_Impl) : Function1<SQLiteConnection, List<ArtFileEntity>> {
  /**
   * Prepares the query, binds artId, finds column indices, then steps through rows until step()
   * returns false, building one entity per row.
   */
  public override operator fun invoke(connection: SQLiteConnection): List<ArtFileEntity> {
    val _stmt: SQLiteStatement = connection.prepare(
        "SELECT * FROM ArtFiles WHERE art_id = ? AND is_available = 1 ORDER BY chapter_index ASC")
    try {
      var _argIndex: Int = 1
      // Placeholder indices start at 1, and artId fills the only "?" in the WHERE clause.
      _stmt.bindLong(_argIndex, artId)
      // getColumnIndexOrThrow throws when a name is not among the SELECT * columns, so every
      // column listed below must exist in ArtFiles or the call fails before any row is read.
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
      val _result: MutableList<ArtFileEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: ArtFileEntity
        val _tmpArtFileId: Long
        _tmpArtFileId = _stmt.getLong(_columnIndexOfArtFileId)
        val _tmpChapterIndex: Int
        // Integer columns are read as Long and narrowed with toInt(), so a value outside the Int
        // range would wrap rather than fail.
        _tmpChapterIndex = _stmt.getLong(_columnIndexOfChapterIndex).toInt()
        val _tmpFileType: ArtFileTypeDomainModel
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfFileType)
        // file_type is NOT NULL in the table, so it is read without a null check and parsed by the
        // dao's converter.
        _tmpFileType = dao.__artFileTypeConverter.fromStringToArtFileType(_tmp_1)
        val _tmpArtId: Long
        _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
        val _tmpSizeInBytes: Long
        _tmpSizeInBytes = _stmt.getLong(_columnIndexOfSizeInBytes)
        val _tmpDurationInSeconds: Long
        _tmpDurationInSeconds = _stmt.getLong(_columnIndexOfDurationInSeconds)
        // Each nullable column is tested with isNull first, so SQL NULL becomes Kotlin null
        // instead of 0 or empty text; the same pattern repeats for mime_type, pages, chapter_id
        // and chapter_number.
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
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsAvailable).toInt()
        // Any non-zero value counts as true, but the WHERE clause keeps only is_available = 1, so
        // every returned entity has true here.
        _tmpIsAvailable = _tmp_2 != 0
        _item =
            ArtFileEntity(id = _tmpArtFileId,chapterIndex = _tmpChapterIndex, fileType =
                _tmpFileType, artId = _tmpArtId,
            sizeInBytes = _tmpSizeInBytes, durationInSeconds = _tmpDurationInSeconds, fileName =
                _tmpFileName, mimeType = _tmpMimeType, pages = _tmpPages, chapterId =
                _tmpChapterId, chapterNumber = _tmpChapterNumber, isAvailable = _tmpIsAvailable)
        _result.add(_item)
      }
      // No matching rows gives an empty list, not null.
      return _result
    } finally {
      // Runs on both the normal return and an exception, so the statement is released in either
      // case.
      _stmt.close()
    }
  }
}
