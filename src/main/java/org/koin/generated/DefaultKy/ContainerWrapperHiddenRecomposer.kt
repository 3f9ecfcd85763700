/*
 * Captures a container, four mutable states and the changed flags so that Compose can later rerun
 * renderContainer with the same arguments and the Composer it supplies.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import sid.sdk.elk.presentation.container.ELKContainerView

class ContainerWrapperHiddenRecomposer(
    val container: ELKContainerView,
    val visibleState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val resultState: MutableState<String?>,
    val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int
    ) {
        // The stored flags get their lowest bit set and go through updateChangedFlags before they
        // reach renderContainer.
        ELKContainerView.renderContainer(
            container,
            visibleState,
            loadingState,
            errorState,
            resultState,
            p1,
            updateChangedFlags(changed or 1)
        )
    }
}
