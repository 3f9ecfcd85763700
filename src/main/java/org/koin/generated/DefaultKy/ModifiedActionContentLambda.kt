/*
 * Restart lambda that re-runs ActionContent with the captured content, modifier, body and action
 * when Compose recomposes it, passing through the new Composer it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ModifiedActionContentLambda(
    val content: ELKOfferMedium,
    val modifier: Modifier,
    val body: @Composable (() -> Unit),
    val onAction: () -> Unit,
    val changed: Int,
    val flags: Int
) : Lambda<Unit?>(2), Function2<Composer?, Int?, Unit?> {
    override fun invoke(p1: Composer?, p2: Int?) {
        // Bit 1 is ORed into the captured changed flags before updateChangedFlags adjusts them for
        // the restarted call; the Int argument p2 is never read.
        ActionContent(
            content,
            modifier,
            body,
            onAction,
            p1,
            updateChangedFlags(changed or 1),
            flags,
        )
    }
}
