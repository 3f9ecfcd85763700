/*
 * Keeps a queue of dialog classes and decides which one to publish as the current dialog, using
 * the current activity, dynamic priorities, open conditions and a show lock. Public entry points
 * feed triggers into handleExternalTrigger, which updates activity and trigger history and stores
 * the latest trigger in externalTrigger. checkDialogQueue runs under a mutex and walks the queue
 * in priority order until one dialog is published to currentDialogFlow. A session starts only
 * while no activity is tracked; it first ends the previous session, then launches a coroutine in
 * the io scope, and endSession cancels that scope's children.
 */
package ru.calvovel.android.dialogmanager.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.dialogmanager.data.datasource.ActivityHistoryData
import ru.calvovel.android.dialogmanager.data.datasource.DialogQueueDataSource
import ru.calvovel.android.dialogmanager.data.datasource.DynamicPriorityMapper
import ru.calvovel.android.dialogmanager.data.datasource.SessionDataHolder
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.DialogOpenCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.domain.models.dialogs.DialogClass
import ru.calvovel.android.dialogmanager.domain.repository.DialogRepository
import ru.calvovel.android.logger.Logger

class DialogRepositoryImpl(
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val logger: Logger,
    private val dialogQueueDataSource: DialogQueueDataSource,
    private val sessionDataHolder: SessionDataHolder,
    private val resolveAllCondition: ResolveAllCondition,
    private val dynamicPriorityMapper: DynamicPriorityMapper,
) : DialogRepository {

    internal val dispatcherProvider = coroutineDispatcherProvider

    /**
     * Null means no dialog is showing; checkDialogQueue picks a dialog only while this is null,
     * and OnCloseDialog or endSession clear it again.
     */
    override val currentDialogFlow = MutableStateFlow<OpenDialogData?>(null)

    override val onCloseDialogTriggerFlow = MutableStateFlow<ExternalTrigger.OnCloseDialog?>(null)

    /**
     * endSession cancels only the children of this scope, so the scope stays usable for the next
     * session's launch.
     */
    private val coroutineScope = CoroutineScope(dispatcherProvider.io())

    /**
     * Serializes queue checks so two checks cannot publish dialogs or edit the queue at the same
     * time.
     */
    private val checkMutex = Mutex()

    internal var lockShowDialog = false

    /**
     * Reset to null at the start of each check; because a StateFlow ignores a value equal to its
     * current one, this lets an equal trigger be emitted again later.
     */
    internal val externalTrigger = MutableStateFlow<ExternalTrigger?>(null)

    /**
     * Picks at most one dialog to publish for this trigger, or none when showing is locked or a
     * dialog is already current.
     */
    internal suspend fun checkDialogQueue(trigger: ExternalTrigger) {
        logger.d(DIALOG_TAG, "checkDialogQueue $trigger")
        logger.d(DIALOG_TAG, "lockShowDialog = $lockShowDialog")
        externalTrigger.value = null
        // Priorities are refreshed even when locked, so they are current when a later unlock
        // triggers a check.
        dynamicPriorityMapper.updateDynamicPriority()
        if (lockShowDialog) {
            return
        }
        logger.d(DIALOG_TAG, "mutex is locked ${checkMutex.isLocked}")
        checkMutex.withLock {
            // Iterates a sorted copy because the real queue is edited inside the loop; for
            // example, priorities 5, 1, 3 are tried in the order 5, 3, 1.
            val queueDialogCopy = dialogQueueDataSource.queueOfDialogs.sortedByDescending {
                dynamicPriorityMapper.getPriority(it).priority
            }.toMutableList()
            logger.d(
                DIALOG_TAG, "sorted all dialogs = $queueDialogCopy",
            )
            logger.d(
                DIALOG_TAG, "queueOfDialogs.isNotEmpty() = ${queueDialogCopy.isNotEmpty()}" +
                        " && currentDialogFlow.value = ${currentDialogFlow.value}",
            )
            // The loop ends as soon as a dialog is published, because currentDialogFlow is then
            // non-null.
            while (queueDialogCopy.isNotEmpty() && currentDialogFlow.value == null) {
                val dialogClass = queueDialogCopy.removeFirstOrNull()
                if (dialogClass == null) {
                    logger.d(DIALOG_TAG, "first dialog is null")
                    break
                }
                logger.d(DIALOG_TAG, "dialog = $dialogClass")
                val isFitForActivity = isFitForActivity(dialogClass)
                if (!isFitForActivity) {
                    logger.d(DIALOG_TAG, "dialog not fit for activity")
                    continue
                }
                logger.d(
                    DIALOG_TAG,
                    "condition = ${dialogClass.openConditions}"
                )
                // A dialog without open conditions counts as resolved with no arguments.
                val dataResolveCondition = dialogClass.openConditions?.let {
                    resolve(it, trigger)
                } ?: DataResolveCondition(true)
                logger.d(
                    DIALOG_TAG,
                    "dataResolveCondition = $dataResolveCondition",
                )
                // The lock is checked again here because it can change while resolve suspends.
                if (dataResolveCondition.resolveResult && !lockShowDialog) {
                    currentDialogFlow.value = OpenDialogData(
                        dialogClass,
                        dataResolveCondition.arguments
                    )
                    dialogQueueDataSource.queueOfDialogs.remove(dialogClass)
                    dialogQueueDataSource.showedDialogInSession.add(dialogClass)
                }
                // If the lock was set meanwhile, the dialog is kept in the queue rather than
                // dropped.
                if (lockShowDialog) {
                    continue
                }
                // A failed dialog that does not ask to wait is dropped; one with
                // waitConditionResolve stays queued for a later trigger.
                if (!dataResolveCondition.waitConditionResolve) {
                    dialogQueueDataSource.queueOfDialogs.remove(dialogClass)
                }
            }
        }
    }

    internal suspend fun resolve(condition: DialogOpenCondition, trigger: ExternalTrigger) =
        resolveAllCondition.resolveCondition(condition, trigger)

    /**
     * The most recent activity history entry is treated as the current activity; ANY matches
     * whatever that entry is.
     */
    private fun isFitForActivity(dialogClass: DialogClass): Boolean {
        val lastOfActivityHistory = dialogQueueDataSource.activityHistory.lastOrNull()?.activityEnum
        logger.d(
            DIALOG_TAG, "Current activity: $lastOfActivityHistory" +
                    ", Dialog should shown on: ${dialogClass.shownOnActivity}"
        )
        if (dialogClass.shownOnActivity.contains(ActivityEnum.ANY)) {
            return true
        }
        return dialogClass.shownOnActivity.contains(lastOfActivityHistory)
    }

    /**
     * Clears queue and session state, hides the current dialog, then stops running coroutines of
     * this repository's scope.
     */
    fun endSession() {
        logger.d(DIALOG_TAG, "onEndSession")
        dialogQueueDataSource.onSessionEnd()
        sessionDataHolder.onEndSession()
        currentDialogFlow.value = null
        coroutineScope.coroutineContext.cancelChildren()
    }

    /**
     * Records the trigger and publishes it through externalTrigger for whatever collects that
     * flow.
     */
    fun handleExternalTrigger(trigger: ExternalTrigger) {
        if (trigger is ExternalTrigger.ActivityLifecycle) {
            when (trigger) {
                is ExternalTrigger.ActivityLifecycle.OnStart -> {
                    dialogQueueDataSource.activityHistory.add(
                        ActivityHistoryData(trigger.activityEnum)
                    )
                }

                is ExternalTrigger.ActivityLifecycle.OnStop -> {
                    // Removes every entry with this activity, so two starts of the same activity
                    // are both removed by one stop.
                    dialogQueueDataSource.activityHistory.removeIf {
                        it.activityEnum == trigger.activityEnum
                    }
                }

                is ExternalTrigger.ActivityLifecycle.OnDestroy,
                is ExternalTrigger.ActivityLifecycle.OnCreate -> {
                    // no action
                }
            }
            logger.d(DIALOG_TAG, "Activity history: ${dialogQueueDataSource.activityHistory}")
        }
        val isOnCloseDialogTrigger = trigger is ExternalTrigger.OnCloseDialog
        // Close triggers are ignored while no activity is tracked.
        if (isOnCloseDialogTrigger && dialogQueueDataSource.activityHistory.isEmpty()) {
            return
        }
        if (isOnCloseDialogTrigger) {
            // Clearing the current dialog lets the next check publish another one.
            currentDialogFlow.value = null
            onCloseDialogTriggerFlow.value = trigger as ExternalTrigger.OnCloseDialog
        }
        dialogQueueDataSource.externalTriggerHistory.add(trigger)
        externalTrigger.value = trigger
    }

    /**
     * OnEndSession ends the session only when no activity is tracked, otherwise it is handled as
     * an ordinary trigger; OnStartSession does nothing unless no activity is tracked.
     */
    override fun setExternalTrigger(externalTrigger: ExternalTrigger) {
        val isOnEndSessionTrigger = externalTrigger is ExternalTrigger.OnEndSession
        if (isOnEndSessionTrigger && dialogQueueDataSource.activityHistory.isEmpty()) {
            endSession()
            return
        }
        val isOnStartSessionTrigger = externalTrigger is ExternalTrigger.OnStartSession
        if (isOnStartSessionTrigger) {
            if (dialogQueueDataSource.activityHistory.isEmpty()) {
                // Ending first clears leftovers and cancels the previous session's coroutine
                // before a new one is launched.
                endSession()
                logger.d(DIALOG_TAG, "onStartSession")
                dialogQueueDataSource.onSessionStart()
                coroutineScope.launch(block = DialogRepositoryImplOnExternalTriggerCollectClosure(this))
                // Only now is the start trigger recorded and published, after the new coroutine
                // has been launched.
                handleExternalTrigger(externalTrigger)
            }
            return
        }
        handleExternalTrigger(externalTrigger)
    }

    /**
     * Unlocking raises OnUnlockDialogs so dialogs held back while locked get another check.
     */
    override fun setLockShowDialogs(lock: Boolean) {
        logger.d(DIALOG_TAG, "setLockShowDialogs = $lock")
        lockShowDialog = lock
        if (!lock) {
            handleExternalTrigger(ExternalTrigger.OnUnlockDialogs)
        }
    }

    /**
     * Adds a dialog only if it is neither queued nor currently shown, then raises a trigger so the
     * queue is checked again.
     */
    override fun showDialog(dialogClass: DialogClass) {
        val isContainsInQueue = dialogQueueDataSource.queueOfDialogs.contains(dialogClass)
        if (!isContainsInQueue && currentDialogFlow.value?.dialogClass != dialogClass) {
            dialogQueueDataSource.queueOfDialogs.add(dialogClass)
            handleExternalTrigger(ExternalTrigger.OnAddToQueueDialog(dialogClass))
        } else {
            logger.d(DIALOG_TAG, "$dialogClass has in queue")
        }
    }

    companion object {
        const val DIALOG_TAG = "dialog_repository"
    }
}
