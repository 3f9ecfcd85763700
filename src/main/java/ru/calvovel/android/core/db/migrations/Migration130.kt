/*
 * For version 130, the data-clean hook drops four tables, Offers, subscription_tele, Inapps and
 * payment_orders, one at a time through the private tryExec extension. tryExec logs and swallows
 * an SQLException, so a failed drop neither stops the remaining drops nor reaches the caller. The
 * schema-upgrade and data-update hooks do nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration130(logger: Logger): BaseMigration(logger) {

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        logger.d("drop old Offers, subscription_tele, Inapps and payment_orders tables started")
        listOf("Offers", "subscription_tele", "Inapps", "payment_orders").forEach {
            // Backticks quote each name as an identifier. The table name is passed separately only
            // for the log messages.
            db.tryExec("DROP TABLE IF EXISTS `$it`;", it)
        }
        logger.d("drop old Offers, subscription_tele, Inapps, and payment_orders tables finished")
    }

    /**
     * Runs sqlStr on the receiver database and logs success at debug level; on an SQLException it
     * logs the error at warning level and returns normally.
     */
    private fun SQLiteDatabase.tryExec(sqlStr: String, tableName: String){
        try {
            execSQL(sqlStr)
            logger.d("dropped table [$tableName]")
        }catch (se: SQLException){
            logger.w("drop table [$tableName] failed with error: $se")
        }
    }

    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override val migrateVersion: Int
        get() = 130
}
