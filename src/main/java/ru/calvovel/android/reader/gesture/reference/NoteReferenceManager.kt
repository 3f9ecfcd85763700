/*
 * Contract for a capped back-and-forward history of followed references paired with page numbers,
 * plus a listener that shows or hides the navigation controls.
 */
package ru.calvovel.android.reader.gesture.reference

interface NoteReferenceManager {
    fun addReferenceToHistory(reference: String, pageNumber: Int)

    fun clearHistory()
    fun onNextReferenceClicked() : Pair<String, Int>
    fun onPreviousReferenceClicked(): Pair<String, Int>
    fun onNextPageOpened()
    fun nextButtonAvailable() : Int
    fun previousButtonAvailable() : Int
    var visibilityChangeListener: OnReferenceControlVisibilityChangeListener?
    fun isEmpty(): Boolean
}
