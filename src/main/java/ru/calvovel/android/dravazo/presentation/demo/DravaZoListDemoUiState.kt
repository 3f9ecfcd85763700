/*
 * Holds the adapter items that the demo fragment submits to its list.
 */
package ru.calvovel.android.dravazo.presentation.demo

import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoAdapterItem

data class DravaZoListDemoUiState(
    val dravaZoAdapterItemList: List<DravaZoAdapterItem>,
)
