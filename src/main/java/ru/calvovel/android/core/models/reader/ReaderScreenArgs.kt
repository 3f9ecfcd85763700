/*
 * Reader screen arguments that are both Parcelable and kotlinx-Serializable. When serialized, the
 * book JSON string is written through StringEncodingSerializer rather than as a plain string.
 * Bookmark-sync skipping defaults to false and parsing time to zero.
 */
package ru.calvovel.android.core.models.reader

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.utils.StringEncodingSerializer

@Serializable
@Parcelize
data class ReaderScreenArgs(
    @Serializable(StringEncodingSerializer::class)
    val readerBookJson: String,
    val shouldSkipBookmarkSync: Boolean = false,
    val bookParsingTime: Int = 0,
) : Parcelable
