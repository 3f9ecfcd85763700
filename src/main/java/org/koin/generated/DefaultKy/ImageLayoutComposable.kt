// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Captures one imageLayout call so it can be replayed with the same arguments and flags.
 */
class ImageLayoutComposable(
    val title: String,
    val subtitle: String,
    val modifier: Modifier,
    val leadingIcon: Painter?,
    val trailingIcon: Painter?,
    val endIcon: Painter?,
    val onClick: ((Any?) -> Unit)?,
    val onLongClick: ((Any?) -> Unit)?,
    val onDoubleClick: ((Any?) -> Unit)?,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val sizeDp: Float,
    val colorFilter: ColorFilter?,
    val changedFlags: Int,
    val changedFlags2: Int,
    val changedFlags3: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Unlike the other wrappers, the first flag word passes through raw and bit 1 is set on
        // the second word instead.
        InfoCardText.imageLayout(
            title,
            subtitle,
            modifier,
            leadingIcon,
            trailingIcon,
            endIcon,
            onClick,
            onLongClick,
            onDoubleClick,
            alignment,
            contentScale,
            sizeDp,
            colorFilter,
            changedFlags,
            composer,
            updateChangedFlags(changedFlags2 or 1),
            updateChangedFlags(changedFlags3),
            defaultFlags
        )
    }
}
