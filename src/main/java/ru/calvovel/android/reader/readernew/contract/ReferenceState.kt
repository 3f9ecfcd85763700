/*
 * Holds immutable previous and next page numbers plus visibility; the defaults are zero and
 * hidden.
 */
package ru.calvovel.android.reader.readernew.contract

import androidx.compose.runtime.Immutable

@Immutable
data class ReferenceState(
    val previousPageNumber: Int = 0,
    val nextPageNumber: Int = 0,
    val isVisible: Boolean = false
)
