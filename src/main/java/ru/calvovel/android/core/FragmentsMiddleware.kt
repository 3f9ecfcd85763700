package ru.calvovel.android.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * This class is used to provide a value from one fragment to another. It is designed to accept value from
 * one fragment and provide it only when second one's state is in [Lifecycle.State.STARTED] or above, and
 * immediately if the state is in that range from the beginning. This should ensure that fragment's UI will be
 * ready to perform all needed transitions and any other actions needed with this value.
 *
 * @property listener a [LifecycleDelegate] holding a method which will be performed if all conditions provided.
 * @property pendingValue a value that should be provided asap.
 */
abstract class FragmentsMiddleware<T> {

    private var listener: LifecycleDelegate<T>? = null

    private var pendingValue: T? = null

    /**
     * Method for setting the listener whenever there's a new fragment subscribed to the value emitted
     * as well as the cleaning it. A pending value is delivered to the listener once its lifecycle gets
     * [Lifecycle.Event.ON_START].
     *
     * @param owner a fragment whose lifecycle is observed
     * @param delegate performed when both state of the [owner]'s lifecycle reached min. [Lifecycle.State.STARTED]
     * and [pendingValue] is not null
     */
    fun setListener(owner: LifecycleOwner, delegate: (value: T) -> Unit) {
        val lifecycle = owner.lifecycle
        // A destroyed owner would never emit ON_START or ON_DESTROY again, so no listener is
        // registered for it.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        // Replaces any earlier listener; only the most recent fragment receives the value.
        listener = LifecycleDelegate(lifecycle, delegate)
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Runs on every ON_START, so a value set while the owner was stopped is delivered
                // when it comes back.
                if (event == Lifecycle.Event.ON_START) {
                    pendingValue?.let { value ->
                        listener?.delegate?.invoke(value)
                        // Clearing after delivery means a value is handed over once, not again on
                        // the next start.
                        clear()
                    }
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Drops this fragment's listener and any undelivered value so the destroyed
                    // fragment's lifecycle is not kept reachable.
                    if (listener?.lifecycle === lifecycle) clear()
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Method for setting a new value to be delivered. The logic lies in the behavior that if new fragment is
     * already set as a listener then fragment will be notified immediately, otherwise notification is pending
     * until that listener will be set after some time. In that time frame the logical expectation would be
     * some kind of display of the new fragment on the screen, so such approach should cover this nicely.
     *
     * If [value] is null, then listener will be canceled.
     *
     * @param value A [T] value needs to be delivered.
     */
    fun setValue(value: T?) {
        // Stored first so that a listener below STARTED can pick it up later in its ON_START.
        pendingValue = value

        // Null is a cancel signal: the listener is dropped and nothing is delivered.
        if (value == null) {
            listener = null
            pendingValue = null
            return
        }
        // Delivery happens at once only if a listener exists and is at least STARTED; otherwise
        // the value waits.
        updateFurther()
    }

    /**
     * Attempts to perform delegate of a [listener] with a [pendingValue], if conditions above
     * are true and keeps the value otherwise.
     */
    private fun updateFurther() {
        pendingValue?.let { value ->
            listener?.let {
                // Below STARTED both listener and value are kept for the ON_START observer to
                // deliver.
                if (it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    it.delegate(value)
                    // Cleared after the call, so a delegate that sets a new value itself has that
                    // value wiped here.
                    listener = null
                    pendingValue = null
                }
            }
        }
    }

    private fun clear() {
        listener = null
        pendingValue = null
    }

    /**
     * Keeps the lifecycle beside the callback so delivery can check the owner's current state.
     */
    private class LifecycleDelegate<T>(val lifecycle: Lifecycle, val delegate: (T) -> Unit) : (T) -> Unit {
        override fun invoke(value: T) {
            delegate(value)
        }
    }
}
