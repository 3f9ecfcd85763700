/*
 * Turns foreign key constraint enforcement on or off for the database it is invoked with.
 */
package androidx.room.support

import androidx.sqlite.db.SupportSQLiteDatabase

class ForeignKeyLambda(
    val value: Boolean,
) : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(p1: SupportSQLiteDatabase) {
        p1.setForeignKeyConstraintsEnabled(value)
    }
}
