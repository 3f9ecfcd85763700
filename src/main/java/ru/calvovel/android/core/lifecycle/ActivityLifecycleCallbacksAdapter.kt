/*
 * Implements each Application.ActivityLifecycleCallbacks method as a no-op, so a subclass
 * overrides only the events it needs; ActivityShownObserver builds on it this way.
 */
package ru.calvovel.android.core.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The suppression keeps the deliberately empty bodies from being flagged.
 */
@Suppress("EmptyMethod")
open class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
