/*
 * Keeps a bounded history of followed references with a cursor, much like back and forward in a
 * browser, and drives when the navigation controls are visible. Adding a reference or moving the
 * cursor resets the page counter and restarts a hide timer, which waits on the background scope
 * and then calls the listener on the UI scope. Each page turn shows the controls with the
 * neighbouring page numbers. The third turn in a row without navigation wipes the history.
 */
package ru.calvovel.android.reader.gesture.reference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NoteReferenceManagerImpl(
    private val bgScope: CoroutineScope,
    private val uiScope: CoroutineScope
) :
    NoteReferenceManager {
    /**
     * Attaching a listener while history has entries shows the controls at once, with the previous
     * and next page numbers or -1 where no neighbour exists, and schedules their hiding; detaching
     * cancels any pending hide.
     */
    override var visibilityChangeListener: OnReferenceControlVisibilityChangeListener? = null
        set(value) {
            field = value
            if (value == null) {
                hideTimeoutJob?.cancel()
            } else {
                if (history.size > 0) {
                    setHideReferenceTimeout()
                    visibilityChangeListener?.showReferenceControls(
                        history.getOrNull(historyIndex - 1)?.second ?: -1,
                        history.getOrNull(historyIndex + 1)?.second ?: -1
                    )
                }
            }
        }
    /**
     * Counts onNextPageOpened calls since the last add, navigation or clear.
     */
    private var pagesOpenedSinceReset = 0
    private var hideTimeoutJob: Job? = null

    private var history = mutableListOf<Pair<String, Int>>()
    /**
     * A value of -1 means there is no current entry, as after clearHistory.
     */
    private var historyIndex = -1
    private fun setHideReferenceTimeout() {
        // Cancelling the earlier job means only the latest call's timer hides the controls, 7000
        // ms after that call.
        hideTimeoutJob?.cancel()
        hideTimeoutJob = bgScope.launch {
            delay(HIDE_REFERENCES_DELAY)
            // The listener is a UI callback, so the hide runs on the UI scope.
            uiScope.launch {
                visibilityChangeListener?.hideReferenceControls()
            }
        }
    }

    override fun addReferenceToHistory(reference: String, pageNumber: Int) {
        // Example: with five entries and the cursor at 1, entries 2 to 4 are dropped and the new
        // one lands at 2; with the cursor at -1 the list becomes empty.
        if (history.size >= historyIndex) {
            // clear all elements from history after current
            history = history.subList(0, historyIndex + 1)
        }
        history.add(Pair(reference, pageNumber))
        // At most six entries are kept: adding a seventh drops the oldest, and the cursor then
        // points at index 5.
        if (history.size > MAX_HISTORY_COUNT) {
            history.removeAt(0)
        }
        historyIndex = history.size - 1
        pagesOpenedSinceReset = 0
        setHideReferenceTimeout()
    }

    override fun clearHistory() {
        history.clear()
        pagesOpenedSinceReset = 0
        historyIndex = -1
    }

    override fun isEmpty(): Boolean {
        return history.isEmpty()
    }

    override fun nextButtonAvailable(): Int {
        // Gives the next entry's page number, or -1 when the cursor is on the last entry.
        return if (historyIndex < history.size - 1) history[historyIndex + 1].second else -1
    }

    override fun onNextPageOpened() {
        visibilityChangeListener?.showReferenceControls(
            history.getOrNull(historyIndex - 1)?.second ?: -1,
            history.getOrNull(historyIndex + 1)?.second ?: -1
        )
        setHideReferenceTimeout()
        // On the third call since a reset the history is cleared, after the controls were already
        // shown for this page.
        pagesOpenedSinceReset++
        if (pagesOpenedSinceReset >= PAGE_COUNT_TO_CLEAR_HISTORY) {
            clearHistory()
        }
    }

    override fun onNextReferenceClicked(): Pair<String, Int> {
        if (historyIndex >= history.size) throw IllegalStateException("Next button clicked on last element")
        // Moving the cursor counts as navigation, so the page counter restarts and the history
        // survives three more page turns.
        historyIndex++
        pagesOpenedSinceReset = 0
        setHideReferenceTimeout()
        return history[historyIndex]
    }

    override fun onPreviousReferenceClicked(): Pair<String, Int> {
        if (historyIndex <= 0) throw IllegalStateException("Previous button clicked on first element")
        historyIndex--
        setHideReferenceTimeout()
        pagesOpenedSinceReset = 0
        return history[historyIndex]
    }

    override fun previousButtonAvailable(): Int {
        // Gives the previous entry's page number, or -1 at the first entry or when history is
        // empty.
        return if (historyIndex > 0) history[historyIndex - 1].second else -1
    }

    /**
     * Six history entries, three page turns before clearing, and 7000 ms before the controls hide.
     */
    companion object {
        const val MAX_HISTORY_COUNT = 6
        const val PAGE_COUNT_TO_CLEAR_HISTORY = 3
        const val HIDE_REFERENCES_DELAY = 7000L
    }
}
