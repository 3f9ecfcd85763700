/*
 * Declares the operations for showing, hiding and scheduling the text-selection popup, and for
 * asking whether it is currently shown.
 */
package ru.calvovel.android.reader.gesture.selection.popup

import ru.calvovel.android.reader.entities.ReaderSelectionNote

interface SelectionPopupVisibilityCallback {
    fun delayedShowPopup()
    fun hidePopup()

    fun isPopupShown(): Boolean
    fun showPopup()
    fun showPopup(selectionNote: ReaderSelectionNote, topOffset: Float)
}
