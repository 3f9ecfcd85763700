/*
 * Classifies activities as ActivitiesEnum values, either a given, possibly null, activity or the
 * current one.
 */
package ru.calvovel.android.core.lifecycle

import android.app.Activity

interface ActivityRecognizer {
    fun isThatActivity(activitiesEnum: ActivitiesEnum): Boolean
    fun recognizeActivity(activity: Activity?): ActivitiesEnum
    fun recognizeCurrentActivity(): ActivitiesEnum
}
