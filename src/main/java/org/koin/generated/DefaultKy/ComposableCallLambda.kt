/*
 * Restart lambda that calls TextCollection.profileImageEcomText again with the captured label,
 * modifier, colours and flags, ignoring the changed value it is handed.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ComposableCallLambda(
    val label: String,
    val modifier: Modifier,
    val backgroundColor: Long,
    val textColor: Long,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 of the saved flags makes this call recompose rather than skip.
        TextCollection.profileImageEcomText(
            label,
            modifier,
            backgroundColor,
            textColor,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
