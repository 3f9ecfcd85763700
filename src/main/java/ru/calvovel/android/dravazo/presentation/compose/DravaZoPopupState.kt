/*
 * Bundles the nullable takeByBelverexDialogState and showToastState so that a single State can
 * hold both.
 */
package ru.calvovel.android.dravazo.presentation.compose

import ru.calvovel.android.dravazo.presentation.DravaZoListState

data class DravaZoPopupState(
    val takeByBelverexDialogState: DravaZoListState.Data.ConfirmTakeByBelverexDialogState?,
    val showToastState: DravaZoListState.Data.ShowToastState?,
)
