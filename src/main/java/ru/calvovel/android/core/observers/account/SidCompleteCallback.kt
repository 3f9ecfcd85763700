/*
 * Callback reporting whether sid actualization succeeded, via a single boolean.
 */
package ru.calvovel.android.core.observers.account

interface SidCompleteCallback {
    fun onSidActualizeCompleted(success: Boolean)
}
