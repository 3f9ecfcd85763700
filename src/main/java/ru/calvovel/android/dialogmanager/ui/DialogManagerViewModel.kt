/*
 * Connects an activity to the dialog domain. It exposes non-null flows of dialogs to open and of
 * close events, forwards show requests and turns activity lifecycle calls into external triggers.
 * When the view model is cleared, it sends an end-of-session trigger before the base cleanup runs.
 */
package ru.calvovel.android.dialogmanager.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.domain.models.dialogs.DialogClass
import ru.calvovel.android.dialogmanager.domain.usecases.FlowCurrentDialogUseCase
import ru.calvovel.android.dialogmanager.domain.usecases.FlowOnCloseDialogUseCase
import ru.calvovel.android.dialogmanager.domain.usecases.SetExternalDialogTriggerUseCase
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase

class DialogManagerViewModel(
    private val flowCurrentDialogUseCase: FlowCurrentDialogUseCase,
    private val setExternalDialogTriggerUseCase: SetExternalDialogTriggerUseCase,
    private val showDialogUseCase: ShowDialogUseCase,
    private val flowOnCloseDialogUseCase: FlowOnCloseDialogUseCase
) : ViewModel() {
    /**
     * Each read builds a new filtered flow. Nulls from the state flow, which mean no dialog is
     * open, are skipped, so collectors only see dialogs to open.
     */
    val openDialogFlow: Flow<OpenDialogData>
        get() = flowCurrentDialogUseCase().filterNotNull()
    val closeDialogFlow: Flow<ExternalTrigger.OnCloseDialog>
        get() = flowOnCloseDialogUseCase().filterNotNull()

    override fun onCleared() {
        setExternalDialogTriggerUseCase.invoke(externalTrigger = ExternalTrigger.OnEndSession)
        super.onCleared()
    }

    fun showDialog(dialogClass: DialogClass) = showDialogUseCase.invoke(dialogClass)

    fun onCreateActivity(activityEnum: ActivityEnum) {
        // The session-start trigger is sent before the create trigger, so the repository receives
        // the session start ahead of the first lifecycle event for that activity.
        setExternalDialogTriggerUseCase.invoke(externalTrigger = ExternalTrigger.OnStartSession(activityEnum = activityEnum))
        setExternalDialogTriggerUseCase.invoke(externalTrigger = ExternalTrigger.ActivityLifecycle.OnCreate(activityEnum = activityEnum))
    }

    fun onDestroyActivity(activityEnum: ActivityEnum) {
        setExternalDialogTriggerUseCase.invoke(externalTrigger = ExternalTrigger.ActivityLifecycle.OnDestroy(activityEnum = activityEnum))
    }

    fun onStartActivity(activityEnum: ActivityEnum) {
        setExternalDialogTriggerUseCase.invoke(externalTrigger = ExternalTrigger.ActivityLifecycle.OnStart(activityEnum = activityEnum))
    }

    fun onStopActivity(activityEnum: ActivityEnum) {
        setExternalDialogTriggerUseCase.invoke(externalTrigger = ExternalTrigger.ActivityLifecycle.OnStop(activityEnum = activityEnum))
    }
}
