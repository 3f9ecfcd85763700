/*
 * Callback given the activity now shown, which may be null.
 */
package ru.calvovel.android.core.lifecycle

import android.app.Activity

interface ActivityShownListener {
    fun onActivityShown(activity: Activity?)
}
