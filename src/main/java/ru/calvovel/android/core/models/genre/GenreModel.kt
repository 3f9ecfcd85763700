/*
 * Parcelable genre id and title that can be passed through Android Bundles.
 */
package ru.calvovel.android.core.models.genre

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenreModel(
    val id: Long,
    val title: String
) : Parcelable
