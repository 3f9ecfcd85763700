/*
 * Sets last_enqueue_time to time on the workspec row whose id matches, using the SQLiteConnection
 * passed as p1. The statement is closed in finally and invoke returns Unit; an unknown id changes
 * no row.
 */
package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class SetLastEnqueueTimeStatement(
    val time: Long,
    val id: String,
) : Function1<Any?, Any?> {
    override fun invoke(
        p1: Any?,
    ): Any? = run  {
        val _connection = p1 as SQLiteConnection
        val _sql: String = "UPDATE workspec SET last_enqueue_time=? WHERE id=?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, time)
            _argIndex = 2
            _stmt.bindText(_argIndex, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
        Unit
    }
}
