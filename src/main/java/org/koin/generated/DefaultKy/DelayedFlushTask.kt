/*
 * Waits a fixed 300 ms, then dispatches a root update to the view model only when asked to.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.delay

suspend fun delayedFlushTask(needUpdateUI: Boolean, viewModel: ELKViewModel, newRoot: ElkRoot) {
    delay(300)
    if (needUpdateUI) {
        viewModel.dispatch(UpdateRootAction(newRoot))
    }
}
