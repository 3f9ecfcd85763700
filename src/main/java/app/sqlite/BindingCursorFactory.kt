/*
 * Builds cursors for SQLiteDatabase queries by first binding the wrapped SupportSQLiteQuery's
 * arguments onto the framework SQLiteQuery, then creating an SQLiteCursor over it.
 */
package app.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

class BindingCursorFactory(@JvmField val query: SupportSQLiteQuery) : SQLiteDatabase.CursorFactory {

	override fun newCursor(
		db: SQLiteDatabase?,
		masterQuery: SQLiteCursorDriver?,
		editTable: String?,
		query: SQLiteQuery?
	): Cursor {
		// Binds the arguments of the wrapped query before the cursor is created
		val program = FrameworkSQLiteProgram(query!!)
		// this.query is the wrapped SupportSQLiteQuery, while plain query is the SQLiteQuery
		// parameter that shadows it.
		this.query.bindTo(program)
		return SQLiteCursor(masterQuery, editTable, query)
	}
}
