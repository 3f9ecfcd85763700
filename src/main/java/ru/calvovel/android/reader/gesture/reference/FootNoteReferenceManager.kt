/*
 * Contract for drawing a footnote reference's content into a view through the reader and a bitmap
 * builder, redrawing it on configuration changes, and cancelling a render.
 */
package ru.calvovel.android.reader.gesture.reference

import ru.calvovel.android.reader.entities.BitmapBuilder
import ru.calvovel.android.reader.generated.ReaderWrapper

interface FootNoteReferenceManager {
    fun renderReference(reader: ReaderWrapper?, bitmapBuilder: BitmapBuilder, readerView: FootNoteReferenceView?, reference: String, readerRealHeight: Int?, readerRealWidth: Int?)
    fun onConfigurationChanged(reader: ReaderWrapper?, bitmapBuilder: BitmapBuilder, readerView: FootNoteReferenceView, readerRealHeight: Int, readerRealWidth: Int)
    fun cancelRender()
}
