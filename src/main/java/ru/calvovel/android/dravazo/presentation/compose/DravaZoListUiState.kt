/*
 * Holds the loaded offer list for the list layout; equality compares the offers.
 */
package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem

@Stable
data class DravaZoListUiState(
    val offers: ImmutableList<DravaZoItem>
)
