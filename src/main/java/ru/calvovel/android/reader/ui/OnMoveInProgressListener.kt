/*
 * Callback that receives whether a touch gesture is still in progress.
 */
package ru.calvovel.android.reader.ui

interface OnMoveInProgressListener {
    fun onEventChanged(inProgress: Boolean)
}
