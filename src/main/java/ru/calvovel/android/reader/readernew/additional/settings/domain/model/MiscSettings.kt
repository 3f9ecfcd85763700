/*
 * Holds the reader's miscellaneous on/off preferences as one immutable value, with a default.
 */
package ru.calvovel.android.reader.readernew.additional.settings.domain.model

import androidx.compose.runtime.Immutable

/**
 * Compose may skip recomposing readers of this value when an equal instance is passed.
 */
@Immutable
data class MiscSettings(
    val volumeButtonsNav: Boolean,
    val reverseTapZones: Boolean,
    val showTitle: Boolean,
    val showStatusBar: Boolean,
    val syncSettings: Boolean,
    val brightnessByGesture: Boolean,
    val twoColumnsLandscape: Boolean = false,
    val syncDialogConfirm: Boolean = true,
) {
    companion object {
        /**
         * This value repeats the constructor defaults explicitly, so it does not follow later
         * changes to them.
         */
        val default = MiscSettings(
            volumeButtonsNav = true,
            reverseTapZones = false,
            showTitle = true,
            showStatusBar = true,
            syncSettings = false,
            brightnessByGesture = false,
            twoColumnsLandscape = false,
            syncDialogConfirm = true,
        )
    }
}
