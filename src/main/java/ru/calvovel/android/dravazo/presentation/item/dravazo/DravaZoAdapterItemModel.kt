/*
 * Holds the display text, price and details-button visibility of one list entry, together with the
 * domain entry it was built from.
 */
package ru.calvovel.android.dravazo.presentation.item.dravazo

import ru.calvovel.android.dravazo.presentation.DravaZoListItemPrice
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain

data class DravaZoAdapterItemModel(
    val title: String,
    val description: String,
    val price: DravaZoListItemPrice,
    val isMoreDetailsVisible: Boolean,
    val secondaryDravaZoDomain: SecondaryDravaZoDomain,
)
