/*
 * Migrates a user from the old school database file when that file exists, then deletes the file.
 * Only the first Users row is read. It is written back by id, or inserted when no row was updated,
 * and the MyBooksLastUpdate preference is reset. SQLite errors are only logged, so the file is
 * still deleted.
 */
package ru.calvovel.android.core.db.helpers

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.provider.BaseColumns

import java.sql.SQLException

import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger

object SchoolOldBaseMigration {

    fun migrateSchool(context: Context?, logger: Logger) {
        if (context == null) {
            logger.d("Database helper does not created")
            return
        }

        logger.d("try migrate old school user")
        val file = context.getDatabasePath("litres_school.db")
        if (file.exists()) {
            var schooldb: SQLiteDatabase? = null
            var cursor: Cursor? = null
            try {
                logger.d("open school database")
                // Flags 0 is SQLiteDatabase.OPEN_READWRITE, which the update and insert below need
                // because they write to this database.
                schooldb = SQLiteDatabase.openDatabase(
                    file.path,
                    null,
                    0
                )
                cursor =
                    schooldb.rawQuery("SELECT * FROM `Users`", null)
                // Only the first row is used, and with an empty table the count check skips all
                // copying.
                cursor.moveToFirst()
                if (cursor.count > 0) {
                    logger.d("query is not empty, copy user")
                    val oldUser = User()
                    oldUser.userId =
                        cursor.getLong(cursor.getColumnIndex(BaseColumns._ID))
                    val sid =
                        cursor.getString(cursor.getColumnIndex("sid"))
                    oldUser.login =
                        cursor.getString(cursor.getColumnIndex("login"))
                    oldUser.password =
                        cursor.getString(cursor.getColumnIndex("password"))
                    val cv = ContentValues()
                    cv.put(BaseColumns._ID, oldUser.userId)
                    cv.put("sid", sid)
                    cv.put("login", oldUser.login)
                    cv.put("password", oldUser.password)
                    val args =
                        arrayOf(oldUser.userId.toString() + "")
                    // update returns the number of changed rows, so zero means no row with this id
                    // exists and it is inserted instead.
                    if (schooldb.update("Users", cv, BaseColumns._ID + " = ?", args) == 0) {
                        schooldb.insert("Users", null, cv)
                    }
                    // Setting the epoch start time makes the stored last update older than any
                    // real one.
                    LTPreferences.getInstance()
                        .putString(
                            "MyBooksLastUpdate",
                            "1970-01-01T00:00:00+00:00"
                        )
                }
            } catch (e: SQLiteException) {
                logger.e(e,"error when migrate school user")
            } catch (e: SQLException) {
                logger.e(e,"error when migrate school user")
            } finally {
                // Other exception types propagate once the cursor and database are closed here,
                // and in that case the file is not deleted.
                cursor?.close()
                schooldb?.close()
            }
            logger.d("remove school database")
            // This is also reached after either handled error, and deleteDatabase removes the
            // journal and related files too.
            SQLiteDatabase.deleteDatabase(file)
            logger.d("end school user migration")
        } else {
            logger.d("school database is not exist return")
        }
    }

}
