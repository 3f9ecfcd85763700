/*
 * Runs one of two actions when invoked with an argument, chosen by the kind fixed at construction.
 * The untyped first and second fields are cast to the types that action needs, so a mismatch
 * surfaces as a ClassCastException at invoke time rather than at construction.
 */
package ru.calvovel.android.core.db.room.readreport

import androidx.compose.runtime.composer.linkbuffer.changelist.Operations
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.models.room.ReadReportDbAggregateEntity

// kind 0 inserts an aggregate read report, any other kind forwards to Operations
class AggregateReadReportInsertFunction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val dao = first as AggregateReadReportDao_Impl
                val entity = second as ReadReportDbAggregateEntity
                val connection = arg as SQLiteConnection
                // The entity is written through the DAO's own insert adapter on the connection
                // passed in.
                dao.insertAdapterOfReadReportDbAggregateEntity.insert(connection, entity)
                Unit
            }
            else -> (first as Operations).b(arg, second as String)
        }
    }
}
