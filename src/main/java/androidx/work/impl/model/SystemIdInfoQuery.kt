/*
 * Looks up the SystemIdInfo row matching work spec a and generation b. It maps the first matching
 * row into a SystemIdInfo and returns null when none matches.
 */
package androidx.work.impl.model

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/** Loads the [SystemIdInfo] of work spec [a] at generation [b]. */
class SystemIdInfoQuery(
    @JvmField val a: String,
    @JvmField val b: Int,
) : (SQLiteConnection) -> SystemIdInfo? {
    override fun invoke(connection: SQLiteConnection): SystemIdInfo? {
        val _connection = connection
        return _connection.prepare("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?").use { _stmt ->
            var _argIndex = 1
            _stmt.bindText(_argIndex, a)
            _argIndex = 2
            _stmt.bindLong(_argIndex, b.toLong())
            // Indices are looked up by name because SELECT * fixes no column order; each lookup
            // throws if the column is absent from the result.
            val _columnIndexOfWorkSpecId = getColumnIndexOrThrow(_stmt, "work_spec_id")
            val _columnIndexOfGeneration = getColumnIndexOrThrow(_stmt, "generation")
            val _columnIndexOfSystemId = getColumnIndexOrThrow(_stmt, "system_id")
            val _result: SystemIdInfo?
            if (_stmt.step()) {
                val _tmpWorkSpecId: String
                _tmpWorkSpecId = _stmt.getText(_columnIndexOfWorkSpecId)
                val _tmpGeneration: Int
                // Integers come back as Long and are narrowed with toInt, which keeps only the low
                // 32 bits of values outside Int range.
                _tmpGeneration = _stmt.getLong(_columnIndexOfGeneration).toInt()
                val _tmpSystemId: Int
                _tmpSystemId = _stmt.getLong(_columnIndexOfSystemId).toInt()
                _result = SystemIdInfo(_tmpWorkSpecId, _tmpGeneration, _tmpSystemId)
            } else {
                _result = null
            }
            _result
        }
    }
}
