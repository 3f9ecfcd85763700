/*
 * Process-wide registry that forwards activity re-entry results to every registered listener in
 * insertion order; listeners stay referenced until they are removed.
 */
package ru.calvovel.android.commons.observers

import android.content.Intent

object ActivityReenterObserver {
    /**
     * Duplicates are allowed, and remove drops only the first match.
     */
    private val listeners = ArrayList<ActivityReenterListener>()

    fun addListener(listener: ActivityReenterListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ActivityReenterListener) {
        listeners.remove(listener)
    }

    fun notifyAllListeners(resultCode: Int, data: Intent) {
        for (listener in listeners) {
            listener.onActivityReenter(resultCode, data)
        }
    }
}
