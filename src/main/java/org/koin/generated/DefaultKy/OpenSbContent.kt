/*
 * Holds the view, its four boolean states and the original changed bits so a Composer can call
 * renderContent again with the same arguments.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags

import sid.sdk.elk.presentation.container.ELKContainerView

class OpenSbContent(
    val containerView: ELKContainerView,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<Boolean>,
    val standardState: MutableState<Boolean>,
    val profileState: MutableState<Boolean>,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    // Restarts the container content on recomposition with the forced flag set.
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags are ignored; only the stored bits, with bit 0 set, are passed
        // on.
        ELKContainerView.renderContent(containerView, loadingState, errorState, standardState, profileState, composer, updateChangedFlags(changed or 1))
        return
    }
}
