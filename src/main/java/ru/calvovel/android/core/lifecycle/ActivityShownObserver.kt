/*
 * Tracks the foreground activity from lifecycle callbacks and shares it with listeners and queued
 * actions. Created, started and resumed events set it, and pause clears it. Listeners hear of it
 * when added and on every resume. Actions run at once when an activity is known; otherwise they
 * wait for the next resume, run once and are cleared.
 */
package ru.calvovel.android.core.lifecycle

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The singleton holds an Activity reference, which onActivityPaused drops when that activity
 * pauses.
 */
@SuppressLint("StaticFieldLeak")
object ActivityShownObserver : ActivityLifecycleCallbacksAdapter() {
    private var currentActivity: Activity? = null
    /**
     * Copy-on-write sets let callers add or remove entries while a resume loop iterates, and they
     * ignore duplicate registrations.
     */
    private val activityListeners = CopyOnWriteArraySet<ActivityShownListener>()
    private val activityActions = CopyOnWriteArraySet<(Activity) -> Unit>()

    fun addListener(listener: ActivityShownListener) {
        activityListeners.add(listener)
        // A new listener is called at once, with null if no activity is current.
        listener.onActivityShown(currentActivity)
    }

    fun removeListener(listener: ActivityShownListener) {
        activityListeners.remove(listener)
    }

    fun performAction(action: (Activity) -> Unit) {
        // With no current activity, the action is queued; the same lambda instance is queued only
        // once.
        currentActivity?.let { action(it) } ?: activityActions.add(action)
    }

    fun cancelAction(action: (Activity) -> Unit) {
        activityActions
            .filter { it == action }
            .toList()
            .let {
                activityActions.removeAll(it.toSet())
            }
    }

    fun getCurrentShownActivity(): Activity? {
        return currentActivity
    }

    /** The same activity as [getCurrentShownActivity], under the property name other callers read. */
    val currentShownActivity: Activity?
        @JvmName("currentShownActivityValue") get() = currentActivity

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        @Suppress("LoopToCallChain")
        for (listener in activityListeners) {
            listener.onActivityShown(activity)
        }
        for (action in activityActions) {
            currentActivity?.let { action(it) }
        }
        activityActions.clear()
    }

    override fun onActivityPaused(activity: Activity) {
        // Only the current activity's pause clears the field, so a pause arriving after another
        // activity has become current leaves that activity in place.
        if (activity == currentActivity) {
            currentActivity = null
        }
    }
}
