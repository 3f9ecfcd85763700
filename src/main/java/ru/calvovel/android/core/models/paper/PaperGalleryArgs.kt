/*
 * Groups an art id, an optional price and a source history into one value that can be parceled or
 * serialized.
 */
package ru.calvovel.android.core.models.paper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.analytic.SourceInternalHistory

/**
 * A null price stays null through both the generated Parcelable code and the serializer.
 */
@Serializable
@Parcelize
data class PaperGalleryArgs(
    val artId: Long,
    val price: Float?,
    val sourceInternalHistory: SourceInternalHistory,
): Parcelable
