/*
 * Process-wide singleton that keeps registered reenter listeners and passes each reenter event to
 * all of them in the order they were added.
 */
package ru.calvovel.android.utils.observers

import android.content.Intent

import ru.calvovel.android.commons.observers.ActivityReenterListener

object ActivityReenterObserver {
    /**
     * This is a plain list, so a listener added twice is notified twice, and removal drops only
     * the first match.
     */
    private val listeners : MutableList<ActivityReenterListener> = arrayListOf()

    fun addListener(listener: ActivityReenterListener) {
        listeners.add(listener)
    }

    fun notifyAllListeners(resultCode: Int, data: Intent) {
        listeners.forEach {
            it.onActivityReenter(resultCode, data)
        }
    }

     fun removeListener(listener: ActivityReenterListener) {
        listeners.remove(listener)
    }


}
