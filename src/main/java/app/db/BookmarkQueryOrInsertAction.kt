/*
 * Picks one of three unrelated jobs by a mode fixed at construction, all behind the same Function1
 * shape. Mode 0 runs caller-supplied SQL that reads audio auto bookmarks for a list of art ids.
 * Mode 1 adds the webtoon chapters graph to a navigation entry scope. Any other mode passes a
 * BookShelfEntity to the shelf dao's deleteOrUpdateAdapter. The target and argument fields, and
 * the invoke argument, change type per mode and are cast without checks, so a mismatched
 * combination fails at the first cast. Only the SQL branch returns data; the others return Unit.
 */
package app.db

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.bookcard.navigator.webtoonChaptersNavGraph
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.db.room.shelf.BookShelfDao_Impl
import ru.calvovel.android.core.db.room.shelf.BookShelfEntity
import ru.calvovel.android.core.models.bookmark.audio.AudioAutoBookmarkEntity
import ru.calvovel.android.ui.navigation.FeatureGraphsProviderImpl

// Mode 0 runs an auto bookmark query over a list of art ids, mode 1 registers the webtoon
// chapters graph, any other mode hands a shelf entity to the shelf dao adapter.
class BookmarkQueryOrInsertAction(
    @JvmField val mode: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                // The SQL in target is bound by position from the id list, e.g. ids [7, 9] bind 7
                // to placeholder 1 and 9 to placeholder 2, so its placeholders must follow the
                // list's order.
                val _sql = target as String
                val _artIds = argument as List<*>
                val connection = arg as SQLiteConnection
                val stmt = connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    for (_item in _artIds) {
                        // Each id is cast to Number and widened to Long, so Int and Long elements
                        // both bind; a null or non-numeric element throws at the cast.
                        stmt.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    // The SQL must return every column name looked up below, or
                    // getColumnIndexOrThrow fails before any row is read.
                    val _columnIndexOfArtId = getColumnIndexOrThrow(stmt, "art_id")
                    val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(stmt, "created_at")
                    val _columnIndexOfChapterIndex = getColumnIndexOrThrow(stmt, "chapter_index")
                    val _columnIndexOfPercent = getColumnIndexOrThrow(stmt, "percent")
                    val _columnIndexOfPositionInSeconds =
                        getColumnIndexOrThrow(stmt, "position_in_seconds")
                    val _columnIndexOfSyncWithServer = getColumnIndexOrThrow(stmt, "sync_with_server")
                    val _columnIndexOfMarkToDelete = getColumnIndexOrThrow(stmt, "mark_to_delete")
                    val _columnIndexOfVersion = getColumnIndexOrThrow(stmt, "version")
                    val _result = mutableListOf<AudioAutoBookmarkEntity>()
                    // Rows are collected in the order the SQL returns them; no rows yields an
                    // empty list.
                    while (stmt.step()) {
                        val _item_1: AudioAutoBookmarkEntity
                        val _tmpArtId: Long
                        _tmpArtId = stmt.getLong(_columnIndexOfArtId)
                        val _tmpId: String
                        _tmpId = stmt.getText(_columnIndexOfId)
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpChapterIndex: Int
                        _tmpChapterIndex = stmt.getLong(_columnIndexOfChapterIndex).toInt()
                        val _tmpPercent: Float
                        _tmpPercent = stmt.getDouble(_columnIndexOfPercent).toFloat()
                        val _tmpPositionInSeconds: Int
                        _tmpPositionInSeconds = stmt.getLong(_columnIndexOfPositionInSeconds).toInt()
                        val _tmpSyncWithServer: Boolean
                        val _tmp: Int
                        _tmp = stmt.getLong(_columnIndexOfSyncWithServer).toInt()
                        _tmpSyncWithServer = _tmp != 0
                        val _tmpMarkToDelete: Boolean
                        val _tmp_1: Int
                        _tmp_1 = stmt.getLong(_columnIndexOfMarkToDelete).toInt()
                        _tmpMarkToDelete = _tmp_1 != 0
                        val _tmpVersion: Long?
                        if (stmt.isNull(_columnIndexOfVersion)) {
                            _tmpVersion = null
                        } else {
                            _tmpVersion = stmt.getLong(_columnIndexOfVersion)
                        }
                        _item_1 = AudioAutoBookmarkEntity(_tmpArtId,_tmpId,_tmpCreatedAt,_tmpChapterIndex,_tmpPercent,_tmpPositionInSeconds,_tmpSyncWithServer,_tmpMarkToDelete,_tmpVersion)
                        _result.add(_item_1)
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            1 -> {
                val navigator = target as ComposeFeatureNavigator
                val provider = argument as FeatureGraphsProviderImpl
                // The type argument is erased at runtime, so this cast checks only that arg is an
                // EntryProviderScope.
                @Suppress("UNCHECKED_CAST")
                val scope = arg as EntryProviderScope<NavKey>
                // The navigator and the provider's koin are passed on to the graph builder;
                // nothing is read back from the scope here.
                scope.webtoonChaptersNavGraph(navigator, provider.koin)
                return Unit
            }
            else -> {
                val impl = target as BookShelfDao_Impl
                val entity = argument as BookShelfEntity
                val connection = arg as SQLiteConnection
                // The entity and the caller's connection are forwarded to the adapter, and this
                // branch returns Unit without reporting a result.
                impl.deleteOrUpdateAdapter.handle(connection, entity)
                return Unit
            }
        }
    }
}
