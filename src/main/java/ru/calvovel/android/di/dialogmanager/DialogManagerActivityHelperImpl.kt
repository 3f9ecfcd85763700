/*
 * Links activity lifecycle callbacks to dialog display. When an activity implementing
 * DialogManagerActivity is created, this class launches a collector of its view model's dialog
 * flow in the activity's lifecycle scope. The collector runs only while the activity is resumed
 * and shows each dialog allowed on this activity's enum or on ANY. The class tracks each job and
 * its owning instance per enum, so a repeated create does not start a second collector and destroy
 * cancels only the job owned by that instance. Every lifecycle callback is forwarded to the view
 * model, and destroying a MainActivity tears down the event observer.
 */
package ru.calvovel.android.di.dialogmanager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.dialogmanager.di.DialogManagerActivity
import ru.calvovel.android.dialogmanager.di.DialogManagerActivityHelper
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.domain.models.dialogs.AutoUserSignUpFlow
import ru.calvovel.android.dialogmanager.ui.DialogFragmentProcessor
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.preferences.data.repository.PreferencesRepository
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.dialogsprocessor.CommonFragmentDialogProcessor

class DialogManagerActivityHelperImpl(
    private val preferences: PreferencesRepository,
    private val eventForDialogManagerObserver: EventForDialogManagerObserver,
    private val logger: Logger,
    private val applicationScopeProvider: ApplicationScopeProvider
) : DialogManagerActivityHelper {
    /**
     * Keyed by ActivityEnum, not by instance; with two live activities of the same enum, the entry
     * holds the later one's job.
     */
    private val activityJobs = LinkedHashMap<ActivityEnum, Job>()
    /**
     * Stores the instance that launched the job held under the same enum. It is compared by
     * reference, so another instance with that enum counts as new.
     */
    private val activityJobOwners = HashMap<ActivityEnum, AppCompatActivity>()
    /**
     * Holds the processor of the most recently shown dialog and is shared across activities.
     * Destroying any DialogManagerActivity tears it down, whichever activity showed it.
     */
    private var dialogFragmentProcessor: DialogFragmentProcessor? = null

    override fun onCreateActivity(activity: AppCompatActivity) {
        // Runs on every create, for every activity type, using the application-wide coroutine
        // scope.
        eventForDialogManagerObserver.init(applicationScopeProvider.applicationScope)

        if (activity is DialogManagerActivity) {
            val key = activity.activityEnum
            // An existing job owned by this activity means a collector is already running. Launching
            // a second one would open each dialog twice.
            val job = if (activityJobOwners[key] === activity) null
            else {
                val openDialogFlow = activity.dialogManagerViewModel.openDialogFlow
                val lifecycle = activity.lifecycle
                // Collect dialog requests only while the activity is resumed
                lifecycle.coroutineScope.launch {
                    openDialogFlow
                        .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                        .collect { data ->
                            if (data.dialogClass.shownOnActivity.contains(activity.activityEnum)
                                || data.dialogClass.shownOnActivity.contains(ActivityEnum.ANY)
                            ) {
                                // Showing the on-start auto sign-up dialog resets the stored app
                                // start counter to 0.
                                if (data.dialogClass is AutoUserSignUpFlow.AutoUserSignUpOnStartDialog) {
                                    preferences.putInt("app_start_counter", 0)
                                }
                                logger.d(
                                    TAG,
                                    "Open ${data.dialogClass::class.java.name} in $activity"
                                )
                                // Replaces the shared processor reference with the one returned
                                // for this dialog.
                                dialogFragmentProcessor = CommonFragmentDialogProcessor.show(activity, data)
                            }
                        }
                }
            }

            // Records the newly launched job and its activity, replacing the entry of an earlier
            // activity with the same enum.
            job?.let { activityJobs.put(activity.activityEnum, job); activityJobOwners[key] = activity }
            // Forwarded on every create, including a repeated one that launched no new job.
            activity.dialogManagerViewModel.onCreateActivity(activity.activityEnum)
        }
    }

    override fun onDestroyActivity(activity: AppCompatActivity) {
        if (activity is DialogManagerActivity) {
            val key = activity.activityEnum
            // Only the recorded owner removes the entry. Example: instance A creates job 1, then
            // instance B with the same enum creates job 2, which replaces the entry. Destroying A
            // finds B as owner and leaves job 2 running, and job 1 ends with A's lifecycle scope.
            if (activityJobOwners[key] === activity) {
                activityJobs[key]?.cancel()
                activityJobs.remove(activity.activityEnum)
                activityJobOwners.remove(key)
            }
            activity.dialogManagerViewModel.onDestroyActivity(activity.activityEnum)
            dialogFragmentProcessor?.onDestroy()
            dialogFragmentProcessor = null
        }
        // This check is independent of the branch above, so any MainActivity tears down the
        // observer whether or not it is a DialogManagerActivity.
        if (activity is MainActivity) {
            eventForDialogManagerObserver.destroy()
        }
    }

    override fun onStartActivity(activity: AppCompatActivity) {
        if (activity is DialogManagerActivity) {
            activity.dialogManagerViewModel.onStartActivity(activity.activityEnum)
        }
    }

    override fun onStopActivity(activity: AppCompatActivity) {
        if (activity is DialogManagerActivity) {
            activity.dialogManagerViewModel.onStopActivity(activity.activityEnum)
        }
    }

    companion object {
        private const val TAG = "dialog_repository"
    }
}
