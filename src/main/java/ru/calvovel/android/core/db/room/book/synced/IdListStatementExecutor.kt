/*
 * Executes one statement whose SQL lists the same ids twice, binding each id as a long in both
 * spots, then stepping once.
 */
package ru.calvovel.android.core.db.room.book.synced

import androidx.sqlite.SQLiteConnection

internal class IdListStatementExecutor(
    private val sql: String,
    private val ids: List<Number>,
    private val argOffset: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection) {
        _connection.prepare(sql).use { _stmt ->
            var _argIndex = 1
            ids.forEach { _stmt.bindLong(_argIndex++, it.toLong()) }
            // The second pass starts after argOffset placeholders: with 3 ids and argOffset 3 it
            // binds indexes 4 to 6.
            _argIndex = argOffset + 1
            ids.forEach { _stmt.bindLong(_argIndex++, it.toLong()) }
            _stmt.step()
        }
    }
}
