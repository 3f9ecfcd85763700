/*
 * Waits, then applies a controller state's visibility to the view model. Closed root states go to
 * error or hide handling. States that are open, filled and unlocked are shown.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.delay

suspend fun delayedSyncTask(
    lastOpenTimeMs: Long,
    oldS: ControllerState,
    viewModel: ELKViewModel,
) {
    delay(lastOpenTimeMs)
    // Root data waits an extra 50 ms beyond lastOpenTimeMs, and other data waits no longer.
    val delayTime = if (oldS.data is ElkRoot) 50L else 0L
    delay(delayTime)

    // True only when the state is open, its data is filled and it is not locked.
    val debounceTrigger =
        !(oldS.isClosed ||
            !oldS.data.isFill() ||
            oldS.isLocked)

    when (val data = oldS.data) {
        is ElkRoot -> {
            val errorState = oldS.errorState
            if (oldS.isClosed && errorState.hasError) {
                viewModel.handleError(data)
            } else if (oldS.isClosed && !errorState.hasError) {
                viewModel.handleHide(data)
            }
            // A closed root has already had its error or hide call by the time this check returns.
            if (!debounceTrigger) return

            // Root data is shown only when showRoot is set, while other data is shown whenever the
            // trigger holds.
            if (oldS.showRoot) {
                viewModel.handleShow(oldS.data)
            }
        }
        else -> {
            if (!debounceTrigger) return
            viewModel.handleShow(data)
        }
    }
}
