/*
 * Checks whether a named table exists by querying sqlite_master, with one version for the platform
 * SQLiteDatabase and one for SupportSQLiteDatabase.
 */
package ru.calvovel.android.core.db.helpers

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

fun SQLiteDatabase.isTableExists(tableName: String) : Boolean {
    rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", arrayOf(tableName))?.use {
        return it.count > 0
    }
    // Reached only when rawQuery returns null.
    return false
}

fun SupportSQLiteDatabase.isTableExists(tableName: String) : Boolean {
    query("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", arrayOf<Any?>(tableName)).use {
        return it.count > 0
    }
}
