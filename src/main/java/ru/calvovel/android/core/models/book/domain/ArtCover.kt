/*
 * Parcelable, immutable cover URLs for Compose: a required WebP URL and an optional JPG one.
 */
package ru.calvovel.android.core.models.book.domain

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class ArtCover(
    val coverUrlWebp: String,
    val coverUrlJpg: String?
): Parcelable
