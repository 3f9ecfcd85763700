/*
 * Contract for a view that shows a footnote's bitmaps and inner reference rectangles, shows
 * loading, or closes.
 */
package ru.calvovel.android.reader.gesture.reference

import android.graphics.Bitmap
import android.graphics.Rect

interface FootNoteReferenceView {
    fun showFootNoteResult(images: List<Bitmap?>, innerReferences: List<Pair<String, Rect>>, maxHeight: Int)
    fun showFootNoteLoading()
    fun closeFootNoteReference()
}
