/*
 * Carries the subgenre screen's arguments across Android parcel boundaries.
 */
package ru.calvovel.android.genres.presentation.subgeners

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.network.foundation.models.ArtTypeFoundation

@Parcelize
data class SubGenresFragmentParams(
    val genreId: Long,
    val aType: Int,
    val subgenreList: List<GenreDomain>,
    val requiredParams: Map<String, List<String>>
) : Parcelable {
    /**
     * Recomputed from aType on every read; it has no backing field, so it is not written to the
     * parcel.
     */
    val foundationType get() = ArtTypeFoundation.getArtTypeByCode(aType)
}
