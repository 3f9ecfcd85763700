/*
 * Stores the arguments of one TextCollection.itemTextInfoText call so Compose can run that call
 * again on recomposition, passing in the Composer it is given. The file suppresses visibility
 * checks so it can call Compose's internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import kotlin.jvm.internal.Lambda

// Recomposition callback that re-invokes the text composable with the captured arguments.
class OfferMediumContentLambda(
    val text: String,
    val modifier: Modifier,
    val textAlign: TextAlign?,
    val lineHeight: Long,
    val bold: Boolean,
    val onClick: ((Any?) -> Unit)?,
    val flags: Int,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Bit 0 of the stored flags is set before updateChangedFlags adjusts them. The incoming p2
     * value is not passed on.
     */
    override fun invoke(p1: Composer, p2: Int) {
        TextCollection.itemTextInfoText(
            text,
            modifier,
            textAlign,
            lineHeight,
            bold,
            onClick,
            p1,
            updateChangedFlags(flags or 0b0000_0001),
            changedFlags
        )
    }
}
