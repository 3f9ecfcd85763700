/*
 * Shows a menu once and schedules its automatic hiding after SHOW_MENU_DELAY ms, while letting
 * callers cancel that hide or show and hide the menu directly. Three fields are shared: the
 * pending hide job and two flags. Cancelling, intercepting or the job itself sets the flags, and
 * nothing in this class clears them again.
 */
package ru.calvovel.android.reader.menu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowMenuManagerImpl : ShowMenuManager {

    private var hideJob: Job? = null
    /**
     * Set by the first delayed show and by every cancel or intercept; while it is true,
     * showMenuWithDelayIfNecessary does nothing.
     */
    private var delayedShowScheduled = false
    private var hideCancelled = false

    override fun cancelHiding() {
        hideJob?.cancel()
        delayedShowScheduled = true
        hideCancelled = true
    }

    override fun hideMenu(
        shouldInterceptHidingMenu: Boolean,
        hideFunction: () -> Unit
    ) {
        if (shouldInterceptHidingMenu) {
            hideJob?.cancel()
            delayedShowScheduled = true
            hideCancelled = true
        }

        hideFunction()
    }

    /**
     * True only while the hide job is still running and nothing has cancelled it; for example,
     * 1000 ms after a delayed show it returns true, but after cancelHiding it returns false.
     */
    override fun inProgress() = !hideCancelled && hideJob?.isActive == true

    override fun showMenu(
        shouldInterceptHidingMenu: Boolean,
        showFunction: () -> Unit
    ) {
        if (shouldInterceptHidingMenu) {
            hideJob?.cancel()
            delayedShowScheduled = true
            hideCancelled = true
        }
        showFunction()
    }

    override fun showMenuWithDelayIfNecessary(
        showFunction: () -> Unit,
        hideFunction: () -> Unit,
        bgScope: CoroutineScope,
        uiScope: CoroutineScope,
    ) {
        if (!delayedShowScheduled) {
            delayedShowScheduled = true
            showFunction()

            hideJob = bgScope.launch {
                delay(SHOW_MENU_DELAY)
                // The delay runs on bgScope, but the cancel check and hideFunction run in
                // uiScope's context.
                withContext(uiScope.coroutineContext) {
                    if (!hideCancelled) {
                        hideCancelled = true
                        hideJob = null
                        hideFunction()
                    }
                }
            }
        }
    }

    companion object {
        // Delay in ms after which menu should hide
        @Deprecated(
            message = "This method is deprecated, use ShowMenuInteractor for managing menu visibility",
            level = DeprecationLevel.WARNING
        )
        const val SHOW_MENU_DELAY = 1500L
    }
}
