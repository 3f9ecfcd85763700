/*
 * Turns a safe-mode state transition into an action on a block view model: either a book reload or
 * a UI-state update. The object is itself a suspend function of a CoroutineScope. A caller runs it
 * by invoking it, and the scope it is given is not used.
 */
package ru.calvovel.android.shared.homepage.ui.list.base

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.adultdialog.AdultContentManager.SafeModeStateTransitionType
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy

internal class BlockViewModelOnAdultContentSettingChangedClosure(
    private val safeModeStateTransitionType: SafeModeStateTransitionType,
    private val model: BlockViewModel<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Transitions to or from the enabled state reload books with the default save policy.
        // Moves between unspecified and disabled only update the UI state, passing false toward
        // disabled and true back to unspecified. NoTransition does nothing.
        when (safeModeStateTransitionType) {
            is SafeModeStateTransitionType.FromDisabledToEnabled,
            is SafeModeStateTransitionType.FromEnabledToDisabled,
            is SafeModeStateTransitionType.FromUnspecifiedToEnabled,
            is SafeModeStateTransitionType.FromEnabledToUnspecified -> {
                model.refreshBooks(SaveBookPolicy.Default)
            }

            is SafeModeStateTransitionType.FromUnspecifiedToDisabled -> {
                model.updateUiStateForSafeModeChange(false)
            }

            is SafeModeStateTransitionType.FromDisabledToUnspecified -> {
                model.updateUiStateForSafeModeChange(true)
            }

            SafeModeStateTransitionType.NoTransition -> {
                // No transition, nothing to update
            }
        }
    }
}
