/*
 * Holds the arguments of one text call so that Compose can run infoCardLongDescriptionType2Text
 * again with the same values on recomposition.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import kotlin.jvm.internal.Lambda

// Recompose callback that runs the text composable again with its original arguments.
class TextBlockLambda(
    @JvmField val text: String,
    @JvmField val modifier: Modifier,
    @JvmField val textAlign: TextAlign?,
    @JvmField val color: Long,
    @JvmField val content: (Any?) -> Unit,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(
    2
),
    Function2<Composer, Int, Unit> {

    /**
     * Compose invokes this callback with the composer and flags of the restarted group.
     */
    override operator fun invoke(p1: Composer, p2: Int) {
        // Setting bit 1 on the saved changed flags before passing them through updateChangedFlags
        // marks this call as a restart rather than a fresh one.
        TextCollection.infoCardLongDescriptionType2Text(
            text = text,
            modifier = modifier,
            textAlign = textAlign,
            color = color,
            content = content,
            p1,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
