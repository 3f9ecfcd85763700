/*
 * Builds an SQLite INSERT OR REPLACE statement whose columns and values follow the map's iteration
 * order.
 */
package ru.calvovel.android.core.db.migrations

object MigrationHelper {
    fun createInsertQuery(tableName: String, columnToValueMap: Map<String, String>): String {
        val columns = columnToValueMap.keys.joinToString(",") { columnName -> "`$columnName`" }
        // Doubling quotes turns it's into 'it''s'.
        val values = columnToValueMap.values.joinToString(",") { columnValue -> "'${columnValue.replace("'", "''")}'" }
        return "INSERT OR REPLACE INTO `$tableName` ($columns) VALUES($values);"
    }
}
