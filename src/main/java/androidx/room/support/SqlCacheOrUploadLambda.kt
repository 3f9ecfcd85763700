/*
 * Runs one of three actions picked by kind. Kind 1 deletes the user_local_book_new rows whose
 * upload id equals operand, using a connection. Kind 0 sets the SQL statement cache size on a
 * database. Any other kind checks whether an offset lies within 5 of operand.
 */
package androidx.room.support

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

class SqlCacheOrUploadLambda(
    val operand: Int,
    val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (kind) {
            1 -> {
                val int1 = operand
                val sQLiteConnection = p1 as SQLiteConnection
                val _sql: String = """
        DELETE FROM user_local_book_new
        WHERE user_upload_id = ?
    """
                val _stmt: SQLiteStatement = sQLiteConnection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, int1.toLong())
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            0 -> {
                val sQLiteDatabase = p1 as SupportSQLiteDatabase
                sQLiteDatabase.setMaxSqlCacheSize(operand)
                return Unit
            }
            else -> {
                // Expects a Pair whose second element is a Number; with operand 180, an offset of
                // 184 gives true and 186 gives false, and both bounds are inclusive.
                val timezoneOffsetMin = (p1 as Pair<*, *>).second.run {
                    this as Number
                }.toInt()
                val int2 = operand
                return (int2 - 5 <= timezoneOffsetMin && timezoneOffsetMin <= int2 + 5)
            }
        }
    }
}
