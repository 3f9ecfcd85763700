/*
 * Holds the reader's display and input options as one value with a default for each option.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.runtime.Immutable

@Immutable
data class PdfSetting(
    val brightness: Int = -1,
    val brightnessByGesture: Boolean = false,
    val isInverseTap: Boolean = false,
    val isSyncSettings: Boolean = false,
    val showStatusBar: Boolean = false,
    val isVerticalAnimation: Boolean = true,
    val nightMode: Boolean = false,
    val showStubTapLeft: Boolean = false,
    val lockRotate: Boolean = false,
)
