package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.runtime.State
import ru.calvovel.android.dravazo.presentation.DravaZoListState
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderOrientationLock

/**
 * Variant 0 maps the list state to [DravaZoPopupState] (empty while initial);
 * any other variant tells whether the orientation lock is [ReaderOrientationLock.PORTRAIT].
 */
class DravaZoPopupStateSupplier(
    @JvmField val state: State<*>,
    @JvmField val variant: Int,
) : () -> Any? {
    /**
     * Variant 0 never returns null, so popup readers need no null check on the state itself.
     */
    override fun invoke(): Any? =
        when (variant) {
            0 -> when (val value = state.value as DravaZoListState) {
                is DravaZoListState.Data -> DravaZoPopupState(
                    takeByBelverexDialogState = value.takeByBelverexDialogState,
                    showToastState = value.showToastState,
                )
                // Initial maps to no dialog and no toast, so nothing pops up before data arrives.
                DravaZoListState.Initial -> DravaZoPopupState(null, null)
            }
            else -> state.value == ReaderOrientationLock.PORTRAIT
        }
}
