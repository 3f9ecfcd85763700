/*
 * Wraps one string for two unrelated queries: index 0 maps WorkManager statuses for the work name,
 * and any other index deletes the matching row from the ML model version table over the given
 * connection.
 */
package androidx.work.impl.utils

import androidx.sqlite.SQLiteConnection
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import ru.calvovel.android.core.db.room.mlmodelversion.MLModelVersionDao_Impl

class WorkSpecQueryLambda(
    val workSpecId: String,
    val queryCaseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (queryCaseIndex) {
            0 -> {
                val db = p1 as WorkDatabase
                WorkSpec.WORK_INFO_MAPPER.apply(db.workSpecDao().getWorkStatusPojoForName(workSpecId)) as List<*>
            }
            else -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("DELETE FROM ml_model_version_table WHERE id =?")
                try {
                    // The string is bound to the single placeholder at position 1, and the finally
                    // block closes the statement even when step throws.
                    statement.bindText(1, workSpecId)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
        }
    }
}
