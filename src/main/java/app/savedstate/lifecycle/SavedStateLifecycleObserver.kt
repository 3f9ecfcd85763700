package app.savedstate.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.internal.SavedStateRegistryImpl

/**
 * Sets the saving flag of [registry]: on when the lifecycle reaches ON_START,
 * off again on ON_STOP.
 */
internal class SavedStateLifecycleObserver(private val registry: SavedStateRegistryImpl) :
    LifecycleEventObserver {
    /**
     * Only ON_START and ON_STOP change the flag; every other event, including ON_DESTROY, leaves
     * it as last set.
     */
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_START) {
            // Registry field isAllowingSavingState is set only here and below, so between stop and the next start it
            // stays false.
            registry.isAllowingSavingState = true
        }  else if (event == Lifecycle.Event.ON_STOP) {
            registry.isAllowingSavingState = false
        }
    }
}
