/*
 * A function object that, when called with a Composer, renders an ELK container view with its
 * expanded, selected, visible and scroll states.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import sid.sdk.elk.presentation.container.ELKContainerView

class ElkContainerContent(val containerView: ELKContainerView, val expandedState: MutableState<Boolean>, val selectedState: MutableState<Boolean>, val visibleState: MutableState<Boolean>, val scrollState: MutableState<Boolean>, val changedFlags:Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
            // The incoming changed argument is not used; the stored changedFlags with its lowest
            // bit set are passed through updateChangedFlags instead.
            ELKContainerView.renderContainer(containerView, expandedState, selectedState, visibleState, scrollState, composer, updateChangedFlags(changedFlags or 1))
    }
}
