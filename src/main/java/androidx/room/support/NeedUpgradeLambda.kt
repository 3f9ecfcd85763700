/*
 * Reports whether the given database's stored version is older than the version held here.
 */
package androidx.room.support

import androidx.sqlite.db.SupportSQLiteDatabase

class NeedUpgradeLambda(
    val version: Int,
) : Function1<SupportSQLiteDatabase, Boolean> {
    override fun invoke(p1: SupportSQLiteDatabase): Boolean {
        return p1.needUpgrade(version)
    }
}
