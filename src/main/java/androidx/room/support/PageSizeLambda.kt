/*
 * Applies the stored page size to the database it is invoked with and always returns null.
 */
package androidx.room.support

import androidx.sqlite.db.SupportSQLiteDatabase

class PageSizeLambda(
    val pageSize: Long,
) : Function1<SupportSQLiteDatabase, Any?> {
    override fun invoke(p1: SupportSQLiteDatabase): Any? {
        p1.pageSize = pageSize
        return null
    }
}
