/*
 * Wraps one ELKContainer call with its captured arguments as a (Composer?, Int) -> Unit value, so
 * it can be passed around as a composable function.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import sid.sdk.elk.presentation.container.ELKContainer
import sid.sdk.elk.presentation.container.models.ELKContainerParameters

class ELKContainerLambda(
    private val modifier: Modifier?,
    private val onEvent: () -> Unit,
    private val parameters: ELKContainerParameters?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Bit value 1 is ORed into the stored changedFlags before updateChangedFlags, and the
        // changed argument given to invoke does not reach ELKContainer.
        ELKContainer(
            modifier = modifier,
            onEvent = onEvent,
            parameters = parameters,
            composer = composer,
            changedFlags = updateChangedFlags(changedFlags or 1),
            defaultFlags = defaultFlags,
        )
    }
}
