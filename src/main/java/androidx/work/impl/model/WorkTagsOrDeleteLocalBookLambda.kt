/*
 * Uses the string in field for one of two SQL calls on the connection passed as p1. With caseIndex
 * 0 it returns the distinct tags of that work spec id as a list. With any other index it deletes
 * the user_local_book_new rows whose file_uri equals field and returns Unit. Each call closes its
 * statement in finally.
 */
package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.db.room.userlocalbook.UserLocalBookDao_Impl

// Shared callback class; caseIndex selects which body runs.
class WorkTagsOrDeleteLocalBookLambda(
    val field: String,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(
        p1: Any?,
    ): Any? = when (caseIndex) {
        0 -> {
            run {
                val _connection = p1 as SQLiteConnection
                // DISTINCT makes a tag stored twice for one id appear once; an id with no tags
                // gives an empty list.
                val _sql: String = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                val _result: ArrayList<String?> = ArrayList<String?>()
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, this@WorkTagsOrDeleteLocalBookLambda.field)
                    while (_stmt.step()) {
                        val _item: String?
                        _item = _stmt.getText(0)
                        _result.add(_item)
                    }
                } finally {
                    _stmt.close()
                }
                _result
            }
        }
        else -> {
            run {
                val _connection = p1 as SQLiteConnection
                // The newlines and spaces around the statement are whitespace to SQLite and do not
                // change what it deletes.
                val _sql: String = "\n        DELETE FROM user_local_book_new\n        WHERE file_uri = ?\n    "
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, this@WorkTagsOrDeleteLocalBookLambda.field)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
        }
    }

}
