/*
 * Runs one query chosen by queryType against the connection it is invoked with: type 0 counts the
 * books linked to bookId, and any other type calls the library manager.
 */
package ru.calvovel.android.core.db.booktolinkedbook

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.library.CoreLibraryManagerDelegate
import ru.calvovel.android.shared.library.LibraryManager

@Suppress("UNCHECKED_CAST")
internal class LinkedBooksCountQuery(private val bookId: Long, private val queryType: Int) : Function1<Any, Any?> {
  override operator fun invoke(_connection: Any): Any? {
    when (this.queryType) {
      0 -> {
        val _sql: String = "SELECT COUNT (linked_book_id) from book_to_linked_book_table WHERE main_book_id = ?"
        // Type 0 needs a SQLiteConnection; any other object makes this cast throw.
        val _stmt: SQLiteStatement = (_connection as SQLiteConnection).prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, bookId)
          val _result: Int
          if (_stmt.step()) {
            val _tmp: Int
            // The Long count is narrowed to Int, so three linked rows return 3.
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp
          } else {
            // If no row comes back, the count is 0.
            _result = 0
          }
          return _result
        } finally {
          // Closing in finally releases the statement even if binding or stepping throws.
          _stmt.close()
        }
      }
      // Any other query type hands the book id over to the library manager
      else -> { return LibraryManager.notifyStatusChanged(this.bookId, _connection as CoreLibraryManagerDelegate) }
    }
  }
}
