// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign

/**
 * Captures one infoCardTitleType2Text call for replay during recomposition.
 */
class TextAlignComposable(
    val text: String,
    val modifier: Modifier,
    val textAlign: TextAlign?,
    val color: Long,
    val softWrap: Boolean,
    val onTextLayout: ((TextLayoutResult) -> Unit)?,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored; the stored flags with bit 1 set are used instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        TextCollection.infoCardTitleType2Text(
            text,
            modifier,
            textAlign,
            color,
            softWrap,
            onTextLayout,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
