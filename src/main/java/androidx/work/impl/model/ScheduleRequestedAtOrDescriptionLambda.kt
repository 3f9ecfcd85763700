/*
 * Picks its action by a. With 0, it queries schedule_requested_at for the workspec row with id b
 * and returns a Long or null. With any other value, it sets b as the content description on a
 * semantics receiver and returns Unit.
 */
package androidx.work.impl.model

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.semantics.contentDescription

/**
 * [a] selects the action: 0 reads schedule_requested_at of work spec [b],
 * anything else applies [b] to a semantics receiver.
 */
class ScheduleRequestedAtOrDescriptionLambda(
    @JvmField val b: String,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> {
                val _connection = input as SQLiteConnection
                _connection.prepare("SELECT schedule_requested_at FROM workspec WHERE id=?").use { _stmt ->
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, b)
                    // The result is null both when no row has id b and when the stored column is
                    // SQL NULL, so a caller cannot tell these cases apart.
                    val _result: Long?
                    if (_stmt.step()) {
                        val _tmp: Long?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(0)
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    _result
                }
            }
            else -> {
                (input as SemanticsPropertyReceiver).contentDescription = b
                Unit
            }
        }
    }
}
