/*
 * Resolves OpenCondition.IfDialogsNotShowed against DialogQueueDataSource.showedDialogInSession.
 * The condition holds only when none of the dialog names in the condition has already been shown
 * in the session.
 */
package ru.calvovel.android.dialogmanager.data.conditions

import ru.calvovel.android.dialogmanager.data.datasource.DialogQueueDataSource
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition

class DialogsNotShowedConditionResolver(
    private val dialogQueueDataSource: DialogQueueDataSource
) : ConditionResolver<OpenCondition.IfDialogsNotShowed> {

    override val type: Class<OpenCondition.IfDialogsNotShowed>
        get() = OpenCondition.IfDialogsNotShowed::class.java

    override suspend fun resolve(
        condition: OpenCondition.IfDialogsNotShowed,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // showed is the session record as it stands at call time, so dialogs shown after this call
        // are not seen.
        return DataResolveCondition(
            dialogQueueDataSource.showedDialogInSession.let { showed ->
            val dialogNameList = condition.listOfDialog
            // none returns true for an empty listOfDialog, so such a condition always passes. With
            // listOfDialog [a, b] and showed containing b, the result is false.
            dialogNameList.none { showed.contains(it) }
        })
    }

}
