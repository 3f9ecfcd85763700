/*
 * Deletes rows of tableName that match the optional where clause and args on the given database,
 * and returns how many rows were removed.
 */
package androidx.room.support

import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseDeleteLambda(
    val tableName: String,
    val whereClause: String?,
    val whereArgs: Array<Any?>?,
) : Function1<SupportSQLiteDatabase, Int> {
    override fun invoke(p1: SupportSQLiteDatabase): Int {
        val arr: Array<Any?>? = this.whereArgs
        return p1.delete(this.tableName, this.whereClause, arr)
    }
}
