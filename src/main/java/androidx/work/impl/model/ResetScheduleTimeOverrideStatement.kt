package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection

/** Resets the next schedule time override of work spec [a] when its override generation is [b]. */
class ResetScheduleTimeOverrideStatement(
    @JvmField val a: String,
    @JvmField val b: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _connection = connection
        // 9223372036854775807 is Long.MAX_VALUE. An override with any other generation is left
        // unchanged.
        _connection.prepare("UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)").use { _stmt ->
            var _argIndex = 1
            _stmt.bindText(_argIndex, a)
            _argIndex = 2
            _stmt.bindLong(_argIndex, b.toLong())
            _stmt.step()
        }
    }
}
