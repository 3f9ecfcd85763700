/*
 * Parcelable reader start options; skipping bookmark sync defaults to off.
 */
package ru.calvovel.android.reader.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReaderStartSettings(
    val shouldSkipBookmarkSync : Boolean = false
) : Parcelable
