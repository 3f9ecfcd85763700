package ru.calvovel.android.reader.gesture.reference

import android.graphics.Bitmap
import ru.calvovel.android.reader.entities.BitmapBuilder
import ru.calvovel.android.reader.generated.ReaderRect
import ru.calvovel.android.reader.generated.ReaderWrapper

/** Listener the debounced footnote render is handed to. */
internal fun interface BaseOnValueChangedListener<T> {
    fun valueChanged(t: T)
}

/**
 * The footnote to lay out and the screen size it is laid out in; the page comes from the reader's
 * getPageForReference, as in ReferenceUpdateLauncher.
 */
internal class FootnotesRenderer(private val reader: ReaderWrapper) {
    var reference: String? = null
    private var height = 0
    private var width = 0

    fun setSize(height: Int, width: Int) {
        this.height = height
        this.width = width
    }

    fun loadPage() = reader.getPageForReference(reference, ReaderRect(0f, 0f, width.toFloat(), height.toFloat()))

    fun height() = height

    fun width() = width
}

internal val ReaderWrapper.footnotesRenderer: FootnotesRenderer
    get() = FootnotesRenderer(this)

/** Renders the renderer's footnote page into this builder; nothing is drawn without a page. */
internal fun BitmapBuilder.drawReference(renderer: FootnotesRenderer?, top: Int) {
    val page = renderer?.loadPage() ?: return
    setPage(page, false)
    setHeight(renderer.height() - top)
    setWidth(renderer.width())
    renderPageSuccess(page, this, null)
}

/** The rendered footnote bitmaps of this builder. */
internal val BitmapBuilder.references: ArrayList<Bitmap?>
    get() = arrayListOf(bitmap)
