package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.sqlite.SQLiteConnection

class ContentDescriptionOrDeleteProgressLambda(
    val text: String,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (this.kind) {
            0 -> {
                val receiver = o as SemanticsPropertyReceiver

                receiver.contentDescription = this.text
            }

            else -> {
                val connection = o as SQLiteConnection
                val statement = connection.prepare("DELETE from WorkProgress where work_spec_id=?")
                // The finally block closes the statement even when binding or stepping throws.
                try {
                    // SQLite parameter indexes start at 1.
                    statement.bindText(1, this.text)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
    }
}
