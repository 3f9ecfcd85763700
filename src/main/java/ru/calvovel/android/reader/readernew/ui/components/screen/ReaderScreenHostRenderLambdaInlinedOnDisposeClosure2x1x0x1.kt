/*
 * Runs when the DisposableEffect in ReaderScreenHost.render is disposed, clearing that screen's
 * view-model store and then notifying the host.
 */
package ru.calvovel.android.reader.readernew.ui.components.screen

import androidx.compose.runtime.DisposableEffectResult

class ReaderScreenHostRenderLambdaInlinedOnDisposeClosure2x1x0x1(
    val viewModelStoreHolder: ReaderScreenHost.ViewModelStoreHolder,
    val host: ReaderScreenHost<*, *>,
) : DisposableEffectResult {
    override fun dispose() {
        viewModelStoreHolder.viewModelStore.clear()
        // Called after the clear, so onClosed sees an already-cleared store, as its contract
        // states.
        host.onClosed()
    }
}
