/*
 * Bundles the toolbar's display values into one immutable value; ToolbarState() gives a null title
 * and every flag false.
 */
package ru.calvovel.android.reader.readernew.contract

import androidx.compose.runtime.Immutable

@Immutable
data class ToolbarState(
    val toolbarBookTitle: String? = null,
    val playButtonActive: Boolean = false,
    val settingsBadgeVisible: Boolean = false,
    val hasSyncAudio: Boolean = false,
)
