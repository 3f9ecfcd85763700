/*
 * Declares activity start and stop callbacks with the same signatures AppAnalytics declares.
 */
package ru.calvovel.android.core.analytics

import android.app.Activity

interface AppMetricaLifeCycleProvider {
    fun onActivityStart(activity: Activity)

    fun onActivityStop(activity: Activity)

}
