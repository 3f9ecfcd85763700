/*
 * Runs one parameterised statement on the connection passed at invoke and returns Unit; the SQL
 * must hold exactly one placeholder more than there are ids.
 */
package ru.calvovel.android.core.db.room.readreport

import androidx.sqlite.SQLiteConnection

// binds the text to the first parameter and the ids to the following ones
class ReadReportBindStatementFunction(
    private val sql: String,
    private val text: String,
    private val ids: List<*>
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val connection = arg as SQLiteConnection
        val statement = connection.prepare(sql)
        try {
            statement.bindText(1, text)
            // Ids start at parameter 2, so text "a" with ids [5, 7] binds "a" to 1, 5 to 2 and 7
            // to 3; each id must be a Number.
            var index = 2
            for (id in ids) {
                statement.bindLong(index, (id as Number).toLong())
                index++
            }
            statement.step()
        } finally {
            // Runs even when binding or step throws.
            statement.close()
        }
        return Unit
    }
}
