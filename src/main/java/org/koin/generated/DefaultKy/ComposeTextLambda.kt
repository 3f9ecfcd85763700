package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/**
 * Restart-group lambda that recomposes the text item with the same arguments it was first called
 * with.
 */
internal class ComposeTextLambda(
    val text: String,
    val modifier: Modifier,
    val textAlign: TextAlign,
    val fontSize: Long,
    val enabled: Boolean,
    val onValueChange: (kotlin.String) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
): Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        composer.let {
            TextCollection.offerMediumAdLabelText(text,
                modifier, textAlign, fontSize, enabled, onValueChange, it,
                updateChangedFlags(changedFlags or  0b0001),
                defaultFlags)
        }
    }
}
