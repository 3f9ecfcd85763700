/*
 * Models state as either Initial, with no fields, or Data, which holds an immutable list of
 * DravaZoItem offers, one selected item and two optional nested payloads.
 */
package ru.calvovel.android.dravazo.presentation

import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem

sealed interface DravaZoListState {
    
    data object Initial : DravaZoListState
    
    data class Data(
        val offers: ImmutableList<DravaZoItem>,
        val selectedOffer: DravaZoItem,
        val takeByBelverexDialogState: ConfirmTakeByBelverexDialogState?,
        val showToastState: ShowToastState?,
    ) : DravaZoListState {

        data class ConfirmTakeByBelverexDialogState(
            val title: String,
        )

        data class ShowToastState(
            val message: String,
        )
    }
}
