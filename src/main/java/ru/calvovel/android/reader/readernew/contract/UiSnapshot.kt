/*
 * Groups screen size, text offsets, overlay flags, selection picker rectangles, ad heights, top
 * margin and last activity time into one data value.
 */
package ru.calvovel.android.reader.readernew.contract

import ru.calvovel.android.reader.gesture.selection.model.SelectionRect

/**
 * Every property has a default, so UiSnapshot() means a zero-sized screen, no overlays, no picker
 * rectangles and lifecycle not resumed.
 */
data class UiSnapshot(
    val screenWidth: Int = 0,
    val screenHeight: Int = 0,

    val textHorizontalOffset: Int = 0,
    val textVerticalOffset: Int = 0,
    val isMenuShown: Boolean = false,
    val areSettingsShown: Boolean = false,
    val popupIsInflated: Boolean = false,
    val isLoadingShown: Boolean = false,
    val isLandscape: Boolean = false,
    val isUpsaleShowing: Boolean = false,
    val hasRunningAnimations: Boolean = false,
    val isListsShown: Boolean = false,
    val pickerStartCoord: SelectionRect? = null,
    val pickerEndCoord: SelectionRect? = null,
    val availableHeightForLists: Int = 0,
    val adsViewHeight : Int = 0,
    val topAdsViewHeight : Int = 0,
    val lastUserActivityTime : Long = 0L,
    val marginTopPx : Int = 0,
    val lifecycleResumed: Boolean = false,
)
