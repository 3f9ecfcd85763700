/*
 * Acts as a one-argument function that does one of two unrelated jobs, chosen by mode. With mode 0
 * it takes a cache draw scope and builds a handle image sized from half the scope's width. It also
 * turns artId into a tint color and registers RotatedHandleOrSheetAnchorsFunction1 in its mode 0
 * as the content-drawing block, so each draw reuses the cached image and filter. With any other
 * mode it takes an open SQLite connection and reads the audio_serial_bookmarks rows whose art_id
 * equals artId and whose sync_with_server is 0. It returns those rows as a list of
 * AudioSerialBookmarkEntity.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import java.util.ArrayList

import ru.calvovel.android.core.models.bookmark.audio.AudioSerialBookmarkEntity

/**
 * Depending on [mode], either prepares the cursor handle drawing tinted with the color held in
 * [artId], or reads the bookmarks of the art [artId] that are not yet synced with the server.
 */
class CursorHandleOrBookmarksFunction1(val artId: Long, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val scope = p1 as CacheDrawScope
                // Half the width serves twice: it is the size passed to createHandleImage, and it
                // is the horizontal shift applied before the 45-degree rotation in the drawing
                // block. A scope 48 pixels wide gives 24.
                val vec = scope.size.width / 2f
                val handleImage = scope.createHandleImage((vec)
                )
                // In this mode artId carries a packed color value, not an id. Its bits are reread
                // as ULong, so a negative Long keeps its bit pattern.
                val colorFilter = ColorFilter.tint(Color(artId.toULong()))
                // The result of onDrawWithContent is what this branch returns to the caller of
                // invoke.
                scope.onDrawWithContent(
                RotatedHandleOrSheetAnchorsFunction1(vec, handleImage, colorFilter, 0) as Function1<ContentDrawScope, Unit>
                )
            }
            else -> {
                val connection = p1 as SQLiteConnection
                val query = "SELECT * FROM audio_serial_bookmarks WHERE art_id = ? AND sync_with_server = 0"
                // The finally block below closes the statement whether binding, column lookup and
                // stepping succeed or throw.
                val _statement = connection.prepare(query)
                val _result = ArrayList<AudioSerialBookmarkEntity>()
                try {
                    var _argIndex = 1
                    // Binds the single placeholder; SQLite parameter indices start at 1.
                    _statement.bindLong(_argIndex, artId)
                    // Each column position is looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if the result set lacks that column, so a
                    // schema mismatch fails before any row is read.
                    val _stmtIndexId = getColumnIndexOrThrow(_statement, "id")
                    val _stmtIndexLastUpdatedAt = getColumnIndexOrThrow(
                        _statement,
                        "last_updated_at"
                    )
                    val _stmtIndexArtId = getColumnIndexOrThrow(
                        _statement,
                        "art_id"
                    )
                    val _stmtIndexChapterId = getColumnIndexOrThrow(
                        _statement,
                        "chapter_id"
                    )
                    // The entity's audio location is filled from the percent column.
                    val _stmtIndexAudioLocation = getColumnIndexOrThrow(
                        _statement,
                        "percent"
                    )
                    val _stmtIndexPositionInSeconds = getColumnIndexOrThrow(
                        _statement,
                        "position_in_seconds"
                    )
                    // The entity's comment is filled from the title column.
                    val _stmtIndexComment = getColumnIndexOrThrow(
                        _statement,
                        "title"
                    )
                    val _stmtIndexSyncWithServer = getColumnIndexOrThrow(
                        _statement,
                        "sync_with_server"
                    )
                    val _stmtIndexMarkToDelete = getColumnIndexOrThrow(
                        _statement,
                        "mark_to_delete"
                    )
                    // Each step moves to the next row. When no row matches, the loop never runs
                    // and an empty list is returned.
                    while (_statement.step()) {
                        val __lazyId = _statement.getText(_stmtIndexId)
                        val __lazyLastUpdatedAt = _statement.getLong(_stmtIndexLastUpdatedAt)
                        val __lazyArtId = _statement.getLong(_stmtIndexArtId)
                        val __lazyChapterId = _statement.getLong(_stmtIndexChapterId)
                        // percent is read as a double and narrowed to Float, so it may lose
                        // precision.
                        val __lazyAudioLocation = _statement.getDouble(_stmtIndexAudioLocation).toFloat()
                        // position_in_seconds is narrowed from Long to Int, so values outside Int
                        // range wrap.
                        val __lazyPositionInSeconds = _statement.getLong(_stmtIndexPositionInSeconds).toInt()
                        val __lazyComment = _statement.getText(_stmtIndexComment)
                        // Booleans are stored as integers: any nonzero value reads as true and 0
                        // reads as false.
                        val __lazySyncWithServer = _statement.getLong(_stmtIndexSyncWithServer).toInt() != 0
                        val __lazyMarkToDelete = _statement.getLong(_stmtIndexMarkToDelete).toInt() != 0
                        _result.add(
                            ru.calvovel.android.core.models.bookmark.audio.AudioSerialBookmarkEntity(
                                __lazyId,
                                __lazyLastUpdatedAt,
                                __lazyArtId,
                                __lazyChapterId,
                                __lazyAudioLocation,
                                __lazyPositionInSeconds,
                                __lazyComment,
                                __lazySyncWithServer,
                                __lazyMarkToDelete
                            )
                        )
                    }
                } finally {
                    _statement.close()
                }
                // The list is complete and the statement is already closed when it is returned.
                _result
            }
        }
    }
}
