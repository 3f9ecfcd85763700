/*
 * Parcelable genre slider state: an optional nested list state plus the genre scroll position.
 */
package ru.calvovel.android.shared.homepage.ui.holders.genre

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenreSliderState(
    val listState: Parcelable?,
    val genreScrollPosition: Int,
) : Parcelable
