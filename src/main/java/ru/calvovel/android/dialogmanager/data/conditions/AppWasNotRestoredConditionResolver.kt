/*
 * Decides the AppWasNotRestored dialog condition from the activity history kept by the dialog
 * queue data source, holding only when the newest entry was not recreated from saved state.
 */
package ru.calvovel.android.dialogmanager.data.conditions

import ru.calvovel.android.dialogmanager.data.datasource.DialogQueueDataSource
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition

class AppWasNotRestoredConditionResolver(
    private val queueDataSource: DialogQueueDataSource
) : ConditionResolver<OpenCondition.AppWasNotRestored> {

    override val type: Class<OpenCondition.AppWasNotRestored> =
        OpenCondition.AppWasNotRestored::class.java

    override suspend fun resolve(
        condition: OpenCondition.AppWasNotRestored,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // With an empty history, the condition is false.
        val viewInfo = queueDataSource.getActivityHistory()
            .lastOrNull() ?: return DataResolveCondition(false)

        // A null savedInstanceState means the last view was freshly created, not restored, so the
        // condition holds.
        return DataResolveCondition(viewInfo.savedInstanceState == null)
    }
}
