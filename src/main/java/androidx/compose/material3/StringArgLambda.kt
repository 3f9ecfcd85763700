/*
 * Holds one string and uses it in one of two ways, chosen by actionKind. Kind 0 sets it as the
 * semantics content description. Any other kind uses it as the id in a query for one workspec
 * row's state, which returns the converted state, or null when no row matches or the state is
 * NULL.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.WorkTypeConverters

class StringArgLambda(
    val text: String,
    val actionKind: Int
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        when (actionKind) {
            0 -> {
                val semanticsScope = scope as SemanticsPropertyReceiver
                semanticsScope.contentDescription = text
                return Unit
            }
            else -> {
                val connection = scope as SQLiteConnection
                val statement = connection.prepare("SELECT state FROM workspec WHERE id=?")
                // The statement is closed in finally, so it is released even when binding,
                // stepping or converting throws.
                val result = try {
                    statement.bindText(1, text)
                    if (statement.step()) {
                        // A stored state such as 2 is read as a Long, narrowed to Int and passed
                        // to intToState. A SQL NULL skips the conversion and gives null.
                        val cell = if (statement.isNull(0)) null else statement.getLong(0).toInt()
                        cell?.let { WorkTypeConverters.intToState(it) }
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
                return result
            }
        }
    }
}
