package androidx.compose.material3

import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.WorkNameDao_Impl
import java.util.ArrayList

public class PaneTitleOrWorkNameQueryLambda(
    @JvmField val text: String,
    @JvmField val selector: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (selector) {
            0 -> {
                val receiver = input as SemanticsPropertyReceiver
                val drawerValue = androidx.compose.animation.core.TweenSpec<Float>(durationMillis = 256)
                // Announced as the pane's title by accessibility services.
                receiver.paneTitle = text
            }
            else -> {
                val connection = input as SQLiteConnection
                val companion = WorkNameDao_Impl.Companion
                // The id is bound as a parameter rather than joined into the SQL text.
                val stmt = connection.prepare("SELECT name FROM workname WHERE work_spec_id=?")
                try {
                    // SQLite parameter indexes start at 1.
                    stmt.bindText(1, text)
                    val result = ArrayList<String>()
                    // step returns false after the last row. No match gives an empty list, never
                    // null.
                    while (stmt.step()) {
                        val _item: String
                        _item = stmt.getText(0)
                        result.add(_item)
                    }
                    return result
                } finally {
                    // Closes the statement on return and on any exception from binding or
                    // stepping.
                    stmt.close()
                }
            }
        }
        return Unit
    }
}
