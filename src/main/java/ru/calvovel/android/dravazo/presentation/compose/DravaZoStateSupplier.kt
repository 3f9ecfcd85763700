package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.runtime.State
import ru.calvovel.android.dravazo.presentation.DravaZoListState
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderOrientationLock

/**
 * Variant 0 maps the list state to [DravaZoListUiState] (null while initial);
 * any other variant tells whether the orientation lock is [ReaderOrientationLock.AUTO].
 */
class DravaZoStateSupplier(
    @JvmField val state: State<*>,
    @JvmField val variant: Int,
) : () -> Any? {
    /**
     * The result type depends on variant, so callers must cast to what their variant yields.
     */
    override fun invoke(): Any? =
        when (variant) {
            0 -> when (val value = state.value as DravaZoListState) {
                is DravaZoListState.Data -> DravaZoListUiState(value.offers)
                // Null signals that no offers are loaded yet, rather than an empty list.
                DravaZoListState.Initial -> null
            }
            else -> state.value == ReaderOrientationLock.AUTO
        }
}
