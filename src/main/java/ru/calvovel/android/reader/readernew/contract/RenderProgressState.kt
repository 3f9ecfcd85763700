/*
 * Groups parse progress and loading flags as one immutable Compose value, whose defaults mean
 * nothing has loaded yet.
 */
package ru.calvovel.android.reader.readernew.contract

import androidx.compose.runtime.Immutable

@Immutable
data class RenderProgressState(
    val parseProgress: Float = 0f,
    val isLoading: Boolean = false,
    val allPagesRendered: Boolean = false,
    val edgePageRendered: Boolean = false,
)
