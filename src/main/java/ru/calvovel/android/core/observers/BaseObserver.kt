package ru.calvovel.android.core.observers

import java.lang.ref.WeakReference

/**
 * Keeps strong and weak listener lists and notifies both lists. Only the strong list triggers the
 * add and remove hooks.
 */
abstract class BaseObserver<T> {
    val listeners: MutableList<T> = mutableListOf()
    val weakListeners: MutableList<WeakReference<T>> = mutableListOf()

    fun addListener(listener: T) {
        listeners.add(listener)
        onAddedListener(listener)
    }

    fun addSoftListener(listener: T) {
        weakListeners.add(WeakReference(listener))
    }

    open fun onAddedListener(listener: T) {}

    /**
     * Strong listeners are called first. Cleared weak references are purged, and then each live
     * weak listener is called.
     */
    fun doOnEachListener(action: (T) -> Unit) {
        listeners.forEach {
            action(it)
        }
        weakListeners.removeAll {
            it.get() == null
        }
        weakListeners.forEach {
            it.get()?.let {
                action(it)
            }
        }
    }

    /**
     * This only touches the strong list, so a listener added through addSoftListener stays
     * registered. The hook fires even if nothing was removed.
     */
    fun removeListener(listener: T) {
        listeners.remove(listener)
        onRemovedListener(listener)
    }

    open fun onRemovedListener(listener: T) {}
}
