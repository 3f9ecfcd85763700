/*
 * Parcelable data holder for one additional material file, with its media id, size and name forms.
 */
package ru.calvovel.android.core.models.artfiles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdditionalMaterial(
    val mediaId: Long,
    val size: Long,
    val fileExtension: String,
    val fileName: String?,
    val fileNameWithoutExtension: String
) : Parcelable
