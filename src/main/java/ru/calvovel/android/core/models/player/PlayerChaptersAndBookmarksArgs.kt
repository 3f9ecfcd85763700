/*
 * Carries a single book id as screen arguments; it is both Parcelable for Android bundles and
 * kotlinx-serializable.
 */
package ru.calvovel.android.core.models.player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PlayerChaptersAndBookmarksArgs(
    val bookId: Long
): Parcelable
