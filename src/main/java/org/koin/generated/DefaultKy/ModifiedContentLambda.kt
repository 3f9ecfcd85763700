/*
 * Restart lambda that re-runs InfoCard with the captured card, modifier, body and state-taking
 * action callback when Compose recomposes it, forwarding the new Composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ModifiedContentLambda(
    val content: ELKInfoCard,
    val modifier: Modifier,
    val body: @Composable (() -> Unit),
    val onAction: (BasicButtonProcessorState) -> Unit,
    val changed: Int,
    val flags: Int
) : Lambda<Unit?>(2), Function2<Composer?, Int?, Unit?> {
    override fun invoke(p1: Composer?, p2: Int?) {
        // As in the other restart lambdas, changed gets bit 1 set and passes through
        // updateChangedFlags, flags is reused as is, and p2 is ignored.
        InfoCard(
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
