/*
 * Holds the arguments of one TextCollection.infoCardType4TitleText call and replays that call with
 * whatever Composer it is given, acting as a function of Composer and Int.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import kotlin.jvm.internal.Lambda

internal class ItemDataButtonBlockShimmerKt(
    val text: String,
    val modifier: Modifier,
    val textAlign: TextAlign?,
    val color: Color,
    val softWrap: Boolean,
    val onTextLayout: (TextLayoutResult) -> Unit,
    val changed: Int,
    val default: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The Int argument is ignored. The stored changed flags are ORed with 1 and passed through
     * updateChangedFlags, while the stored default mask is passed on unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) { TextCollection.infoCardType4TitleText(
            text,
            modifier,
            textAlign,
            color,
            softWrap,
            onTextLayout,
            p1,
            updateChangedFlags(changed or 1),
            default
        ) }
}
