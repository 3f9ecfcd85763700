package ru.calvovel.android.core.helpers

import java.lang.ref.WeakReference

/**
 * Listeners held by weak reference, so holding one here does not keep it alive. removeNulled drops
 * the ones that were collected; forAllDo calls every live one, over a copy of the list, so a
 * listener may add or remove listeners from its own callback.
 */
open class DelegatesHolder<T> @JvmOverloads constructor(initialCapacity: Int = 10) {

    /** A call on one listener, in Java's form. */
    fun interface Action<T> {
        fun call(delegate: T)
    }

    fun interface NonThrowingAction<T> : Action<T> {
        fun action(delegate: T)

        override fun call(delegate: T) = action(delegate)
    }

    fun interface ForAllDelegatesDoer<T> : Action<T> {
        fun performOn(delegate: T)

        override fun call(delegate: T) = performOn(delegate)
    }

    private val delegates = ArrayList<WeakReference<T>>(initialCapacity)

    @Synchronized
    fun add(delegate: T) {
        delegates.add(WeakReference(delegate))
    }

    @Synchronized
    fun remove(delegate: T) {
        delegates.removeAll { it.get() === delegate }
    }

    @Synchronized
    fun removeAll(): Unit = delegates.clear()

    @Synchronized
    fun removeNulled() {
        delegates.removeAll { it.get() == null }
    }

    @Synchronized
    fun size(): Int = delegates.size

    fun forAllDo(action: Action<T>) {
        val live = synchronized(this) { delegates.mapNotNull { it.get() } }
        live.forEach { action.call(it) }
    }

    // Hidden from Java, so a Java lambda picks the Action form above.
    @JvmSynthetic
    fun forAllDo(action: (T) -> Any?) {
        val live = synchronized(this) { delegates.mapNotNull { it.get() } }
        live.forEach { action(it) }
    }

    fun foreach(action: Action<T>): Unit = forAllDo(action)

    fun forEach(action: (T) -> Any?): Unit = forAllDo(action)
}
