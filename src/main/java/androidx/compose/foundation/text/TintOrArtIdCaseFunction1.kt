/*
 * Bundles three unrelated operations behind one Function1, chosen by the case number [a], with [b]
 * as the Long input for each case. Case 0 turns a CacheDrawScope into a draw-with-content result.
 * Case 1, and every other value, runs a query on the SQLiteConnection passed in and maps its rows
 * into entities. Each query binds [b] as the art id and closes its statement on every exit path.
 */
package androidx.compose.foundation.text

import app.di.typed
import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ColorFilter
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import ru.calvovel.android.core.models.bookmark.audio.AudioBookmarkEntity
import ru.calvovel.android.core.models.room.PlayerSpeedEntity

class TintOrArtIdCaseFunction1(@JvmField val b: Long, @JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (a) {
            // Handle image tinted with the color in [b], drawn over the content.
            0 -> {
                val scope = value as CacheDrawScope
                // The handle radius is half the cache width, so a scope 48 px wide gives 24 px,
                // and that radius sizes the handle image.
                val radiusPx = scope.size.width / 2.0f
                val bitmap = scope.createHandleImage(radiusPx)
                // [b] is read as the packed bits of a Compose Color, and a negative Long keeps its
                // bit pattern through toULong.
                val colorFilter = ColorFilter.tint(androidx.compose.ui.graphics.Color(b.toULong()))
                scope.onDrawWithContent(RotatedHandleOrSheetAnchorsFunction1(radiusPx, bitmap, colorFilter, 0).typed())
            }
            // Player speed stored for the art id in [b], or null.
            1 -> {
                val connection = value as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM player_speed WHERE art_id = ?")
                try {
                    // Parameter indexes start at 1, so this binds [b] to the only placeholder.
                    statement.bindLong(1, b)
                    // Each lookup throws if the result lacks the column, and the finally block
                    // still closes the statement.
                    val artIdIndex = getColumnIndexOrThrow(statement, "art_id")
                    val speedIndex = getColumnIndexOrThrow(statement, "speed")
                    val syncedIndex = getColumnIndexOrThrow(statement, "synced")
                    // Only the first matching row is read, and no match yields null rather than an
                    // entity.
                    if (statement.step()) {
                        val artId = statement.getLong(artIdIndex)
                        // Speed comes back as a double and is narrowed to Float. Synced treats any
                        // nonzero integer as true, so 1 and 2 both give true.
                        val speed = statement.getDouble(speedIndex).toFloat()
                        val synced = statement.getLong(syncedIndex).toInt() != 0
                        PlayerSpeedEntity(artId, speed, synced)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            // Audio bookmarks of the art id in [b] that are not marked for deletion.
            else -> {
                // Any case number other than 0 and 1 lands here, including negative ones.
                val connection = value as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM audio_bookmarks WHERE art_id = ? AND mark_to_delete = 0")
                try {
                    statement.bindLong(1, b)
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val createdAtIndex = getColumnIndexOrThrow(statement, "created_at")
                    val chapterIndexIndex = getColumnIndexOrThrow(statement, "chapter_index")
                    val artIdIndex = getColumnIndexOrThrow(statement, "art_id")
                    val percentIndex = getColumnIndexOrThrow(statement, "percent")
                    val positionIndex = getColumnIndexOrThrow(statement, "position_in_seconds")
                    val titleIndex = getColumnIndexOrThrow(statement, "title")
                    val syncIndex = getColumnIndexOrThrow(statement, "sync_with_server")
                    val markToDeleteIndex = getColumnIndexOrThrow(statement, "mark_to_delete")
                    // Rows are collected in the order step returns them, and no match gives an
                    // empty list, never null.
                    val list = ArrayList<AudioBookmarkEntity>()
                    while (statement.step()) {
                        val id = statement.getText(idIndex)
                        val createdAt = statement.getLong(createdAtIndex)
                        // Integer columns arrive as Long, and toInt keeps only their low 32 bits.
                        val chapterIndex = statement.getLong(chapterIndexIndex).toInt()
                        val artId = statement.getLong(artIdIndex)
                        val percent = statement.getDouble(percentIndex).toFloat()
                        val positionInSeconds = statement.getLong(positionIndex).toInt()
                        val title = statement.getText(titleIndex)
                        val syncWithServer = statement.getLong(syncIndex).toInt() != 0
                        val markToDelete = statement.getLong(markToDeleteIndex).toInt() != 0
                        list.add(AudioBookmarkEntity(id, createdAt, chapterIndex, artId, percent, positionInSeconds, title, syncWithServer, markToDelete))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
        }
    }

}
