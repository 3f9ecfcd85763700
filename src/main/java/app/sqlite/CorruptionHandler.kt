/*
 * Forwards SQLite corruption reports to a SupportSQLiteOpenHelper callback, after turning the
 * framework database into the wrapper obtained through the DBRefHolder.
 */
package app.sqlite

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

/**
 * An SQLite corruption handler.
 */
internal class CorruptionHandler(
	@JvmField val callback: SupportSQLiteOpenHelper.Callback,
	@JvmField val wrapper: FrameworkSQLiteOpenHelper.DBRefHolder
) : DatabaseErrorHandler {

	override fun onCorruption(sqLiteDatabase: SQLiteDatabase?) {
		// The database is asserted non-null, so a null report throws here.
		val dbRef = FrameworkSQLiteOpenHelper.OpenHelper.getWrappedDb(wrapper, sqLiteDatabase!!)
		callback.onCorruption(dbRef)
	}
}
