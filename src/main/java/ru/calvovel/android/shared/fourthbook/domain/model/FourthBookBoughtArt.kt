/*
 * Holds one bought art's id, title and cover, and is parcelable so it can travel in Android
 * bundles.
 */
package ru.calvovel.android.shared.fourthbook.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.models.book.domain.ArtCover

@Parcelize
data class FourthBookBoughtArt(
    val id: Long,
    val title: String,
    val coverUrl: ArtCover?
) : Parcelable
