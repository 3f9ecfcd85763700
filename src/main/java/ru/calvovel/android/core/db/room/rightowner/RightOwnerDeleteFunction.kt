/*
 * Deletes every right_owner_table row for the constructor's bookId on the connection passed at
 * invoke, then returns Unit; matching no rows is not an error.
 */
package ru.calvovel.android.core.db.room.rightowner

import androidx.sqlite.SQLiteConnection

// deletes all right owners of the given book
class RightOwnerDeleteFunction(private val bookId: Long) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val connection = arg as SQLiteConnection
        val statement = connection.prepare("DELETE FROM right_owner_table WHERE book_id =?")
        try {
            statement.bindLong(1, bookId)
            statement.step()
        } finally {
            // Runs even when binding or step throws.
            statement.close()
        }
        return Unit
    }
}
