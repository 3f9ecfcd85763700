/*
 * Holds one art item in a selection, and is Parcelable through @Parcelize; coverUrl and
 * coverRation default to null.
 */
package ru.calvovel.android.collections.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.network.foundation.models.common.ArtType

@Parcelize
data class CollectionArtCover(
    val id: Long,
    val uuid: String,
    val coverUrl: String? = null,
    val title: String,
    val coverRation: Float? = null,
    val artType: ArtType
) : Parcelable
