/*
 * Models a list screen's UI state: either None, with nothing to show, or Content, holding the
 * items and the payment button's loading flag and text resource.
 */
package ru.calvovel.android.dravazo.presentation

import androidx.annotation.StringRes
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem

sealed class DravaZoListUiState {

    data object None : DravaZoListUiState()

    data class Content(
        val dravaZoItemList: List<DravaZoItem>,
        val paymentButtonState: PaymentButtonState,
    ) : DravaZoListUiState() {

        data class PaymentButtonState(
            val isLoading: Boolean,
            @StringRes val textRes: Int,
        )
    }
}
