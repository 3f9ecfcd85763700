/*
 * Callbacks that show navigation controls with neighbouring page numbers, or hide them.
 */
package ru.calvovel.android.reader.gesture.reference

interface OnReferenceControlVisibilityChangeListener {
    fun showReferenceControls(prevNumber: Int, nextNumber: Int)
    fun hideReferenceControls()
}
