/*
 * One object serves two unrelated callbacks, and the constructor's variant picks which one runs.
 * The receiver is cast to the type that variant expects, so a receiver of the wrong type throws
 * ClassCastException.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import ru.calvovel.android.downloader.book.LTBookDownloadManager

/**
 * Variant 0 draws the chapter divider with [value] as its color;
 * any other variant reports the fragment with id [value] as deleted.
 */
class ChapterDividerLambda(
    private val value: Long,
    private val variant: Int
) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        when (variant) {
            0 -> with(receiver as DrawScope) {
                val thickness = 0.5.dp.toPx()
                val startIndent = 16.dp.toPx()

                // The line sits half a stroke above the bottom edge so the whole stroke stays
                // inside the bounds, and it is inset 16dp at both ends; e.g. a 2px stroke in a
                // 100px-high box is drawn at y = 99. The value's bits are read as a packed Compose
                // color.
                drawLine(
                    color = Color(value.toULong()),
                    start = Offset(
                        x = startIndent,
                        y = size.height - thickness / 2
                    ),
                    end = Offset(
                        x = size.width - startIndent,
                        y = size.height - thickness / 2
                    ),
                    strokeWidth = thickness
                )
            }
            else -> (receiver as LTBookDownloadManager.Delegate).onFragmentDeleted(value)
        }
    }
}
