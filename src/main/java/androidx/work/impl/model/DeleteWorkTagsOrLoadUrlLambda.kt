/*
 * Runs one of two actions on the string in field, chosen by caseIndex. With 0 it deletes every
 * worktag row for that work spec id on the SQLiteConnection passed as p1. With any other value it
 * loads field as a URL into the WebView passed as p1. Both return Unit.
 */
package androidx.work.impl.model

import android.webkit.WebView
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Shared callback class; caseIndex selects which body runs.
class DeleteWorkTagsOrLoadUrlLambda(
    val field: String,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(
        p1: Any?,
    ): Any? = when (caseIndex) {
        0 -> {
            run {
                val _connection = p1 as SQLiteConnection
                val _sql: String = "DELETE FROM worktag WHERE work_spec_id=?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                // The finally closes the prepared statement even when binding or stepping throws.
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, this@DeleteWorkTagsOrLoadUrlLambda.field)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
        }
        else -> {
            val view = p1 as WebView
            view.loadUrl(this@DeleteWorkTagsOrLoadUrlLambda.field)
            Unit
        }
    }

}
