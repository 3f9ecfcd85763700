/*
 * Bundles the screen's click and dialog handlers into one value to pass down; the item closure
 * reads only onOfferSelected and onMoreInfoClick from it.
 */
package ru.calvovel.android.dravazo.presentation.compose

import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.MoreInfoClickable

data class DravaZoListCallbacks(
    val onNavBackClick: () -> Unit,
    val onBuyButtonClick: (DravaZoItem) -> Unit,
    val onOfferSelected: (DravaZoItem) -> Unit,
    val onMoreInfoClick: (MoreInfoClickable) -> Unit,
    val onDismissDialog: () -> Unit,
    val onConfirmDialog: () -> Unit,
)
