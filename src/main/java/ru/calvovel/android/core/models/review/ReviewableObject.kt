/*
 * Sealed serializable type exposing an id and optional title; implementers must share its package
 * and module.
 */
package ru.calvovel.android.core.models.review

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
sealed interface ReviewableObject : Parcelable {
    val id: Long
    val reviewableObjectTitle: String?
}
