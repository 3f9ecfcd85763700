/*
 * Reads and writes the single user row of the Users table as an immutable model during database
 * migration. The companion's column constants are shared by the reader and by insert, so a column
 * rename must touch only one place. Reading tolerates missing or unreadable columns: it fills
 * defaults and reports the affected names through a callback instead of failing. insert writes the
 * same fields back, storing the boolean as an integer that the reader decodes.
 */
package ru.calvovel.android.core.db.oldmodels

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import java.sql.SQLException

@Deprecated(message = "For migration only")
data class LegacyUserDbModel(
    val userId: String,
    val sid: String,
    val login: String,
    val password: String,
    val loginType: Int,
    val isTemporaryAccount: Boolean,
) {

    companion object {
        const val TABLE_NAME = "Users"
        const val COLUMN_ID = "_id"
        const val SID = "sid"
        const val LOGIN = "login"
        const val COLUMN_PASSWORD = "password"
        const val LOGIN_TYPE = "logged_by"
        const val COLUMN_IS_TEMPORARY_ACCOUNT = "is_temporary_account"

        @JvmStatic
        fun selectModelFromBd(
            db: SQLiteDatabase,
            onErrorGetField: (List<String>) -> Unit = { },
        ): LegacyUserDbModel? {
            // Any failure, such as a missing table, becomes null. The return inside use exits
            // selectModelFromBd directly, and use closes the cursor on both paths.
            return runCatching {
                db.rawQuery("SELECT * FROM $TABLE_NAME LIMIT 1", null).use { cursor ->
                    return if (cursor.moveToFirst()) {
                        // Each column is read in its own runCatching, so a column absent from this
                        // table only nulls that field. A SQL NULL value also comes back null from
                        // getString and counts as missing.
                        val id = runCatching { cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ID)) }.getOrNull()
                        val sid = runCatching { cursor.getString(cursor.getColumnIndexOrThrow(SID)) }.getOrNull()
                        val login = runCatching { cursor.getString(cursor.getColumnIndexOrThrow(LOGIN)) }.getOrNull()
                        val password = runCatching { cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PASSWORD)) }.getOrNull()
                        val loginType = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow(LOGIN_TYPE)) }.getOrNull()
                        val temporaryAccount =
                            runCatching { cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_IS_TEMPORARY_ACCOUNT)) }.getOrNull()
                        val missingFields = mutableListOf<String>()

                        if (id == null) missingFields.add(COLUMN_ID)
                        if (sid == null) missingFields.add(SID)
                        if (login == null) missingFields.add(LOGIN)
                        if (password == null) missingFields.add(COLUMN_PASSWORD)
                        if (loginType == null) missingFields.add(LOGIN_TYPE)
                        if (temporaryAccount == null) missingFields.add(COLUMN_IS_TEMPORARY_ACCOUNT)

                        // The callback runs once, with all missing names in column order, and only
                        // when at least one is missing. The model is still built.
                        if (missingFields.isNotEmpty()) {
                            onErrorGetField.invoke(missingFields)
                        }

                        // Missing fields default to empty strings and loginType 0. The temporary
                        // flag is true when the column is missing or holds any non-zero value: 2
                        // gives true, 0 gives false.
                        LegacyUserDbModel(
                            userId = id.orEmpty(),
                            sid = sid.orEmpty(),
                            login = login.orEmpty(),
                            password = password.orEmpty(),
                            loginType = loginType ?: 0,
                            isTemporaryAccount = temporaryAccount == null || temporaryAccount != 0
                        )
                    } else {
                        // An empty table also yields null, and the callback is not called.
                        null
                    }
                }
            }.getOrNull()
        }
    }

    /**
     * @return row id of the newly inserted row
     */
    @Throws(SQLException::class)
    fun insert(db: SQLiteDatabase): Long {
        // Values use the same column names the reader expects; the temporary flag is stored as 1
        // or 0. insertOrThrow throws instead of returning -1 when the row cannot be inserted.
        val value = ContentValues()

        value.put(COLUMN_ID, userId)
        value.put(SID, sid)
        value.put(LOGIN, login)
        value.put(COLUMN_PASSWORD, password)
        value.put(LOGIN_TYPE, loginType)
        value.put(COLUMN_IS_TEMPORARY_ACCOUNT, if (isTemporaryAccount) 1 else 0)
        return db.insertOrThrow(TABLE_NAME, null, value)
    }
}
