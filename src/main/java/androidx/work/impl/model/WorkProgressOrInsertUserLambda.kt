/*
 * With caseIndex 0, fills the progress lists in the ArrayMap passed as p1 through the DAO's
 * private progress fetch on the stored connection. Any other index inserts the stored UserEntity
 * with ProfileDao_Impl.insertUser on connection p1 and returns its result.
 */
package androidx.work.impl.model

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.work.Data
import ru.calvovel.android.core.db.room.profile.ProfileDao_Impl
import ru.calvovel.android.core.models.UserEntity

// Shared callback class; caseIndex selects which body runs.
class WorkProgressOrInsertUserLambda(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            (firstArg as WorkSpecDao_Impl).fetchWorkProgress(
                secondArg as SQLiteConnection,
                p1 as ArrayMap<kotlin.String, ArrayList<Data>>
            )
        }
        else -> (firstArg as ProfileDao_Impl).insertUser(
            p1 as SQLiteConnection,
            secondArg as UserEntity
        )
    }

}
