/*
 * Captures the modifier, click callback, container parameters and the original changed and default
 * masks of an ELKScreen call. It replays that call with the composer Compose supplies whenever the
 * screen's restart scope recomposes.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import sid.sdk.elk.presentation.container.models.ELKContainerParameters
import sid.sdk.ui.screens.compose.elk.root.ELKScreen

// Recomposition restart block for ELKScreen.
internal class ElkScreenContent2(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val containerParameters: ELKContainerParameters,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The flags argument is ignored. The stored changed mask is ORed with 1 and normalised by
     * updateChangedFlags, while default is passed on as captured.
     */
    override fun invoke(composer: Composer, flags: Int): Unit =
        ELKScreen(
            modifier,
            onClick,
            containerParameters,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
}
