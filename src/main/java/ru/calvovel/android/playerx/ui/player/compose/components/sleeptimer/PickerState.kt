/*
 * Keeps the picker's selected item as Compose state, so composables that read selectedItem
 * recompose when it is set; it starts out as an empty string.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class PickerState {
    var selectedItem by mutableStateOf("")
}
