/*
 * Chooses one of two actions by the constructor id. With id 0 it takes a SQLiteConnection and
 * deletes only artId's book_quote rows already marked is_marked_as_need_to_delete = 1. With any
 * other id it takes a MediaController, passes it with artId to
 * ControlPlayerRepositoryImpl.seekToCommand and returns that call's result. The argument is cast
 * from Any?, so it must match id.
 */
package ru.calvovel.android.core.db.room.book.quote

import androidx.media3.session.MediaController
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.player.shared.data.ControlPlayerRepositoryImpl

class DeleteDeletedBookQuotesByArtIdOrControlPlayerFunction(
    val artId: Long,
    val id: Int,
) : (Any?) -> Any? {
    private fun invoke(_connection: SQLiteConnection) {
        // The flag is a literal 1, so unmarked quotes for the same artId stay in the table.
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM book_quote WHERE art_id = ? AND is_marked_as_need_to_delete = 1")
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, artId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    private fun invoke(controller: MediaController) = ControlPlayerRepositoryImpl.seekToCommand(artId, controller)

    override fun invoke(argument: Any?): Any? {
        // id 0 deletes the marked quotes, any other id works on the media controller
        when (this.id) {
            0 -> {
                return invoke(argument as SQLiteConnection)
            }
            else -> {
                return invoke(argument as MediaController)
            }
        }
    }
}
