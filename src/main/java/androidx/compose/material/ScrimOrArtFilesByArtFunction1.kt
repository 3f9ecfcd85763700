/*
 * Holds one single-argument function class whose caseIndex selects between drawing a scrim and
 * loading art files. Case 0 draws a rectangle over the whole draw scope. For that case, artId
 * carries the packed colour value and the captured State supplies the alpha. Any other index runs
 * a query on the given SQLiteConnection for the rows whose art_id equals artId. It returns them as
 * a list of ArtFileEntity ordered by chapter_index.
 */
package androidx.compose.material

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.db.room.artfiles.ArtFilesDao_Impl
import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel

/** Shared function object whose behaviour is chosen by [caseIndex]. */
class ScrimOrArtFilesByArtFunction1(
    @JvmField val caseIndex: Int,
    @JvmField val artId: Long,
    @JvmField val captured: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Color(ULong) treats artId's bits as a packed colour; alpha is read from the state on
        // each draw.
        0 -> (captured as State<Float>).let {
            (p1 as DrawScope).drawRect(
                color = Color(artId.toULong()),
                alpha = it.value,
            )
            Unit
        }

        else -> (captured as ArtFilesDao_Impl).let {
            // p1 must be an open SQLiteConnection; the captured value must be an ArtFilesDao_Impl
            // or the cast throws before the query.
            val statement = (p1 as SQLiteConnection).prepare(
                "SELECT * FROM ArtFiles WHERE art_id = ? ORDER BY chapter_index ASC",
            )
            try {
                statement.bindLong(1, artId)
                // Every column index is resolved by name once, before any row is read; a missing
                // column throws before the loop starts.
                val artFileIdColumn = getColumnIndexOrThrow(statement, "art_file_id")
                val chapterIndexColumn = getColumnIndexOrThrow(statement, "chapter_index")
                val fileTypeColumn = getColumnIndexOrThrow(statement, "file_type")
                val artIdColumn = getColumnIndexOrThrow(statement, "art_id")
                val sizeInBytesColumn = getColumnIndexOrThrow(statement, "size_in_bytes")
                val durationInSecondsColumn = getColumnIndexOrThrow(statement, "duration_in_seconds")
                val fileNameColumn = getColumnIndexOrThrow(statement, "file_name")
                val mimeTypeColumn = getColumnIndexOrThrow(statement, "mime_type")
                val pagesColumn = getColumnIndexOrThrow(statement, "pages")
                val chapterIdColumn = getColumnIndexOrThrow(statement, "chapter_id")
                val chapterNumberColumn = getColumnIndexOrThrow(statement, "chapter_number")
                val isAvailableColumn = getColumnIndexOrThrow(statement, "is_available")
                val list = ArrayList<ArtFileEntity>()
                // step() returns false after the last row, so no matching rows yields an empty
                // list.
                while (statement.step()) {
                    val artFileId = statement.getLong(artFileIdColumn)
                    // Integer columns are read as Long and narrowed with toInt(), which wraps
                    // values outside the Int range.
                    val chapterIndex = statement.getLong(chapterIndexColumn).toInt()
                    val fileTypeText = statement.getText(fileTypeColumn)
                    val fileType: ArtFileTypeDomainModel = ru.calvovel.android.core.db.room.typeconverters.ArtFileTypeConverter().fromStringToArtFileType(fileTypeText)
                    val fileArtId = statement.getLong(artIdColumn)
                    val sizeInBytes = statement.getLong(sizeInBytesColumn)
                    val durationInSeconds = statement.getLong(durationInSecondsColumn)
                    // The five nullable columns are checked with isNull first, so SQL NULL becomes
                    // Kotlin null instead of 0 or text.
                    val fileName = if (statement.isNull(fileNameColumn)) null else statement.getText(fileNameColumn)
                    val mimeType = if (statement.isNull(mimeTypeColumn)) null else statement.getText(mimeTypeColumn)
                    val pages = if (statement.isNull(pagesColumn)) null else statement.getLong(pagesColumn).toInt()
                    val chapterId = if (statement.isNull(chapterIdColumn)) null else statement.getLong(chapterIdColumn)
                    val chapterNumber =
                        if (statement.isNull(chapterNumberColumn)) null else statement.getLong(chapterNumberColumn).toInt()
                    // is_available is stored as an integer; any non-zero value maps to true and 0
                    // to false.
                    val isAvailable = statement.getLong(isAvailableColumn).toInt() != 0
                    list.add(
                        ArtFileEntity(
                            artFileId,
                            chapterIndex,
                            fileType,
                            fileArtId,
                            sizeInBytes,
                            durationInSeconds,
                            fileName,
                            mimeType,
                            pages,
                            chapterId,
                            chapterNumber,
                            isAvailable,
                        ),
                    )
                }
                list
            } finally {
                // The statement is closed even when a column lookup or the file type conversion
                // throws.
                statement.close()
            }
        }
    }
}
