/*
 * Small helpers for selection handling: debug-only logging, and conversions between the reader's
 * generated geometry and selection types, the selection model and graphics rectangles.
 */
package ru.calvovel.android.reader.gesture.selection.utils

import android.content.Context
import android.graphics.RectF
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.core.utils.isReleaseBuildType
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.reader.base.ReaderPrefUtils
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.generated.ReaderPoint
import ru.calvovel.android.reader.generated.ReaderRect
import ru.calvovel.android.reader.generated.ReaderSelection
import ru.calvovel.android.reader.gesture.selection.model.SelectionRect

internal fun logSelection(message: String) {
    // Nothing is logged in release builds, and the logger is fetched from Koin on each call.
    if (!isReleaseBuildType()) {
        KoinJavaComponent.get<Logger>(Logger::class.java).d("ReaderSelection", message)
    }
}

/**
 * Converts an origin plus a size into edges; e.g. x=10 with width=5 gives left 10 and right 15.
 */
internal fun ReaderRect.toGraphicRect(): RectF = RectF(x, y, x + width, y + height)

internal fun SelectionRect.toReaderPoint() = ReaderPoint(x, y)

/**
 * Copies the pointers, title and content from the selection, looks up the art id for the book, and
 * fills the remaining note fields with fixed values; color stays null unless given.
 */
internal fun ReaderSelection.toReaderSelectionNote(
    context: Context,
    bookHubId: Long,
    color: String? = null
) = ReaderSelectionNote(
    startPointer,
    endPointer,
    title,
    content,
    "",
    bookHubId,
    ReaderPrefUtils.getArtId(context, bookHubId),
    3,
    color,
    0,
    false
)

internal fun ArrayList<ReaderRect>.toSelectionRects(): List<SelectionRect> {
    return this.map { SelectionRect(it.x, it.y, it.width, it.height) }
}
