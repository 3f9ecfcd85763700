/*
 * Bridges a composable's remember lifecycle to a retained-values store. When remembered, it
 * schedules a frame-end callback that marks the content active and notifies the store of entry
 * once. When forgotten, it cancels any pending callback and reports exit only if entry was
 * reported, so contentActive keeps the two notifications paired.
 */
package app.compose.retained

import androidx.compose.runtime.CancellationHandle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.retain.RetainedValuesStore

/**
 * Notifies the [RetainedValuesStore] when the content enters the composition at frame end,
 * and when the composable leaves the composition.
 */
class RetainedValueObserver(
    val valuesStore: RetainedValuesStore,
    composer: Composer
) : RememberObserver {

    val composerState: MutableState<Composer> = mutableStateOf(composer)
    var contentActive = false
    var cancellationHandle: CancellationHandle? = null

    private class FrameEndCallback(
        private val observer: RetainedValueObserver
    ) : () -> Unit {
        override fun invoke() {
            if (!observer.contentActive) {
                observer.contentActive = true
                observer.valuesStore.onContentEnteredComposition()
            }
        }
    }

    override fun onRemembered() {
        // The new callback is scheduled before the old handle is cancelled, so a repeat
        // onRemembered replaces a pending callback instead of stacking a second one.
        val newCancellationHandle = composerState.value.scheduleFrameEndCallback(FrameEndCallback(this))
        cancellationHandle?.cancel()
        cancellationHandle = newCancellationHandle
    }

    override fun onForgotten() {
        cancellationHandle?.cancel()
        if (contentActive) {
            valuesStore.onContentExitComposition()
            contentActive = false
        }
    }

    override fun onAbandoned() {
        cancellationHandle?.cancel()
    }
}
