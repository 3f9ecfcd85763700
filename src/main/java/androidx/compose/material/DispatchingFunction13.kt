/*
 * Applies the captured text in one of three ways chosen by kind: as a semantics content
 * description, as the id in a SQL update that increments period_count, or as the picker color in a
 * copied reader state.
 */
package androidx.compose.material

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.reader.readernew.contract.ReaderState

// Class: DispatchingFunction13
// Super: Function1
// Runs one of several one-argument bodies, selected by [kind], over the captured text.
class DispatchingFunction13(
    val text: String,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = text
            Unit
        }
        1 -> {
            val connection = p1 as SQLiteConnection
            val statement: SQLiteStatement =
                connection.prepare("UPDATE workspec SET period_count=period_count+1 WHERE id=?")
            try {
                statement.bindText(1, text)
                statement.step()
            } finally {
                // Closed in finally, so the statement is released even when binding or stepping
                // throws.
                statement.close()
            }
            Unit
        }
        else -> {
            // Any kind other than 0 or 1 lands here; the passed state is left as is and a copy
            // carrying the new selection is returned.
            val state = p1 as ReaderState
            val newSelection = state.selection.copy(pickerColor = text)

            state.copy(selection = newSelection)
        }
    }
}
