/*
 * Runs one of two statements against the given connection depending on kind. It returns Any, so
 * callers cast the result themselves: a List<BookmarkEntity> for kind 0 and Unit otherwise. The
 * select branch binds artId, resolves column indices once, steps through the rows and maps each
 * one to a BookmarkEntity. The delete branch binds the same artId and executes once. In both
 * branches the statement is closed in finally.
 */
package ru.calvovel.android.core.db.room.bookmark.fb3

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.bookmark.fb3.BookmarkEntity

/**
 * Kind 0 selects bookmarks by art id; any other kind deletes downloaded
 * webtoon images whose chapter id equals [artId]
 */
class BookmarksByArtIdQuery(
    private val artId: Long,
    private val kind: Int,
) : Function1<SQLiteConnection, Any> {
    override fun invoke(connection: SQLiteConnection): Any {
        when (kind) {
            // For example, kind 0 with artId 5 returns all bookmarks of art 5, or an empty list
            // when there are none.
            0 -> {
                val _sql: String = "SELECT * FROM bookmark WHERE art_id = ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, artId)
                    // Column indices are resolved by name once, before the loop;
                    // getColumnIndexOrThrow throws when the result lacks one of them.
                    val _columnIndexOfBookmarkId: Int = getColumnIndexOrThrow(_stmt, "bookmark_id")
                    val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
                    val _columnIndexOfPointer: Int = getColumnIndexOrThrow(_stmt, "pointer")
                    val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
                    val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
                    val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
                    val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
                    val _columnIndexOfIsMarkedAsNeedToDelete: Int = getColumnIndexOrThrow(_stmt, "is_marked_as_need_to_delete")
                    val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "is_epub")
                    val _columnIndexOfChapterTitle: Int = getColumnIndexOrThrow(_stmt, "chapter_title")
                    val _result: MutableList<BookmarkEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: BookmarkEntity
                        val _tmpBookmarkId: String
                        _tmpBookmarkId = _stmt.getText(_columnIndexOfBookmarkId)
                        val _tmpArtId: Long
                        _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
                        val _tmpPointer: String
                        _tmpPointer = _stmt.getText(_columnIndexOfPointer)
                        val _tmpLastUpdate: String
                        _tmpLastUpdate = _stmt.getText(_columnIndexOfLastUpdate)
                        val _tmpPercent: String
                        _tmpPercent = _stmt.getText(_columnIndexOfPercent)
                        val _tmpSyncedWithServer: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt()
                        // Integer columns become booleans by comparison with zero, so any non-zero
                        // value reads as true.
                        _tmpSyncedWithServer = _tmp != 0
                        val _tmpNote: String
                        _tmpNote = _stmt.getText(_columnIndexOfNote)
                        val _tmpIsMarkedAsNeedToDelete: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsMarkedAsNeedToDelete).toInt()
                        _tmpIsMarkedAsNeedToDelete = _tmp_1 != 0
                        val _tmpIsEpub: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsEpub).toInt()
                        _tmpIsEpub = _tmp_2 != 0
                        val _tmpChapterTitle: String?
                        if (_stmt.isNull(_columnIndexOfChapterTitle)) {
                            _tmpChapterTitle = null
                        } else {
                            _tmpChapterTitle = _stmt.getText(_columnIndexOfChapterTitle)
                        }
                        _item =
                            BookmarkEntity(_tmpBookmarkId,_tmpArtId,_tmpPointer,_tmpLastUpdate,_tmpPercent,_tmpSyncedWithServer,_tmpNote,_tmpIsMarkedAsNeedToDelete,_tmpIsEpub,_tmpChapterTitle)
                        _result.add(_item)
                    }
                    // The list is returned from inside try, so finally still closes the statement
                    // before the caller receives the list.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Here artId is bound as the webtoon_chapter_id of downloaded_webtoon_image, and
                // the bookmark table is not touched; any kind other than 0, such as 1 or -1, takes
                // this branch.
                val _sql: String = "DELETE FROM downloaded_webtoon_image WHERE webtoon_chapter_id = ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, artId)
                    // A single step runs the DELETE; it produces no rows, so its return value is
                    // not needed.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Unit is returned because the function type is Any and this branch has no data to
                // give back.
                return Unit
            }
        }
    }
}
