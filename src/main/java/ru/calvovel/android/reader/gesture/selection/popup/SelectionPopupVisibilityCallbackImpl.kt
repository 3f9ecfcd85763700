/*
 * Drives the selection popup through the reader presenter and tracks its visibility in a flag that
 * both show methods set. A delayed show runs on the background scope and waits. It then switches
 * to the UI scope and opens the popup only if a selection still exists. Hiding first cancels any
 * such pending show.
 */
package ru.calvovel.android.reader.gesture.selection.popup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.gesture.selection.picker.PickerState
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter

class SelectionPopupVisibilityCallbackImpl(
    private val presenter: ReaderPresenter,
    private val backgroundScope: CoroutineScope,
    private val uiScope: CoroutineScope
) : SelectionPopupVisibilityCallback {

    @JvmField internal var popupShown: Boolean = false
    private var delayedJob: Job? = null
    /**
     * Passed to the presenter with every show call and wraps this callback.
     */
    private val popupListener: SelectionPopupDismissListener = SelectionPopupDismissListener(this)

    override fun delayedShowPopup() {
        if (popupShown) {
            return
        }
        // Cancelling the earlier job makes repeated calls restart the 250 ms wait instead of
        // stacking several shows.
        delayedJob?.cancel()
        delayedJob = backgroundScope.launch {
            delay(SHOW_POPUP_DELAY)
            uiScope.launch {
                // The selection may have been cleared during the wait, and showPopup() throws when
                // there is none.
                if (presenter.selectionManager.getSelectionInfo(PickerState.START) != null) {
                    showPopup()
                }
            }
        }
    }

    override fun hidePopup() {
        // Cancels even when nothing is shown, so a pending delayed show cannot open the popup
        // after a hide.
        delayedJob?.cancel()
        if (popupShown) {
            presenter.hideSelectionPopup()
        }
    }

    override fun isPopupShown(): Boolean = popupShown

    override fun showPopup(selectionNote: ReaderSelectionNote, topOffset: Float) {
        presenter.showSelectionPopup(selectionNote, topOffset, popupListener)
        popupShown = true
    }

    override fun showPopup() {
        val selectionInfo = presenter.selectionManager.getSelectionInfo(PickerState.START)
            ?: error("Popup must be opened only on selection")

        // Both edges are shifted by the first render entry's offset, or 0 when there is none; e.g.
        // a top of 100 with an offset of 40 gives 140.
        val offset: Float = (selectionInfo.renderInfo.firstOrNull()?.offset ?: 0).toFloat()
        presenter.showSelectionPopup(selectionInfo, selectionInfo.selectionTop + offset, selectionInfo.selectionBottom + offset, popupListener)
        popupShown = true
    }

    companion object {
        private const val SHOW_POPUP_DELAY = 250L
    }
}
