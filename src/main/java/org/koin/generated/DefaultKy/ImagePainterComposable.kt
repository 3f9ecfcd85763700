// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Captures every argument of one HotKeyPicture call so it can be run again later with the same
 * values and flags.
 */
class ImagePainterComposable(
    val text: String,
    val modifier: Modifier,
    val width: Float,
    val color: Long,
    val contentDescription: String,
    val alpha: Float,
    val contentScale: ContentScale,
    val rotation: Float,
    val colorFilter: ColorFilter,
    val painter: Painter,
    val placeholder: (() -> Unit)?,
    val errorPainter: (() -> Unit)?,
    val successPainter: (() -> Unit)?,
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored; the flags captured at construction are replayed instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The first flag word gets bit 1 set before the update, which forces this call to be
        // treated as a recomposition, while the second word passes through unchanged.
        HotKeyPicture(
            text,
            modifier,
            width,
            color,
            contentDescription,
            alpha,
            contentScale,
            rotation,
            colorFilter,
            painter,
            placeholder,
            errorPainter,
            successPainter,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags2),
            defaultFlags
        )
    }
}
