/*
 * Runs one SQL statement whose positional parameters are filled with numbers, each bound as a
 * long. Leading values take indexes 1, 2 and so on, while trailing values always start at
 * _argLeadingCount + 1, whatever size leadingArgs has.
 */
package ru.calvovel.android.core.db.room.shelf

import androidx.sqlite.SQLiteConnection

public class BookIdsStatementBinder(
    private val __sql: String,
    private val leadingArgs: List<Number>,
    @Suppress("LocalVariableName")
    private val _argLeadingCount: Int,
    private val trailingArgs: List<Number>,
) : (SQLiteConnection) -> Unit {
  override fun invoke(_connection: SQLiteConnection) {
    // Example: with _argLeadingCount 2 and trailing values [7, 9], 7 goes to index 3 and 9 to
    // index 4.
    val _name_collision_leading_collision_collision: Int = _argLeadingCount
    val _stmt = _connection.prepare(__sql)
    // The finally block closes the prepared statement even when binding or stepping throws.
    try {
      var _argIndex = 1
      leadingArgs.forEach {
        _item ->
        _stmt.bindLong(_argIndex, _item.toLong())
        _argIndex++
      }
      _argIndex = _name_collision_leading_collision_collision + 1
      trailingArgs.forEach {
        _item ->
        _stmt.bindLong(_argIndex, _item.toLong())
        _argIndex++
      }

      // One step runs the statement once, and no result rows are read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
