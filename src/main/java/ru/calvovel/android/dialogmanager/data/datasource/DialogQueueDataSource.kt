package ru.calvovel.android.dialogmanager.data.datasource

import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.dialogs.AutoUserSignUpFlow
import ru.calvovel.android.dialogmanager.domain.models.dialogs.DialogClass
import ru.calvovel.android.dialogmanager.domain.models.dialogs.FreeReadsDialog
import ru.calvovel.android.dialogmanager.domain.models.dialogs.StartupDialog

/**
 * Manages the sessions.
 */
class DialogQueueDataSource(
    private val initialDialogs: List<DialogClass> = listOf(
        StartupDialog.RateApp,
        StartupDialog.BonusAnnounceDialog,
        StartupDialog.BonusAvailableDialog,
        StartupDialog.YearReview,
        FreeReadsDialog.MegafonReadsFree,
        AutoUserSignUpFlow.AutoUserSignUpOnStartDialog
    )
) {
    /**
     * List to track dialogs which already show.
     */
    val showedDialogInSession: MutableList<DialogClass> = arrayListOf()

    /**
     * Dialog appears at queue point of view.
     */
    val queueOfDialogs: MutableList<DialogClass> = arrayListOf()

    /**
     * Keep external trigger history.
     */
    val externalTriggerHistory: MutableList<ExternalTrigger> = arrayListOf()

    /**
     * Keep activity history.
     */
    internal val activityHistory: MutableList<ActivityHistoryData> = arrayListOf()

    /**
     * Fires when session starts.
     */
    fun onSessionStart(){
        // Appends rather than replaces, so a second start without an end in between queues every
        // initial dialog twice. Order follows initialDialogs.
        queueOfDialogs.addAll(initialDialogs)
    }

    /**
     * Clears session data when session stops.
     */
    fun onSessionEnd(){
        // All four lists are emptied together so nothing shown, queued or recorded in one session
        // carries into the next.
        queueOfDialogs.clear()
        showedDialogInSession.clear()
        externalTriggerHistory.clear()
        activityHistory.clear()
    }
}
