/*
 * Composable callback that replays a stored TextCollection.dsDescriptionText call with the
 * composer it receives, reusing the modifier, icon, text and flags captured at construction.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ContentDescriptionLambda(
    val iconResId: Int,
    val changedFlags: Int,
    val defaultFlags: Int,
    val modifier: Modifier,
    val contentDescription: String
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        changeFlags: Int
    ) {
        // OR-ing with 1 sets the lowest change bit before updateChangedFlags, e.g. stored flags 4
        // become 5.
        TextCollection.dsDescriptionText(
            changeFlag = updateChangedFlags(changedFlags or 1),
            defaultFlag = defaultFlags,
            composer = composer,
            modifier = modifier,
            iconResId = iconResId,
            contentDescription = contentDescription
        )
    }
}
