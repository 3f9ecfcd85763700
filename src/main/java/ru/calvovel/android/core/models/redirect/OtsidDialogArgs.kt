/*
 * Holds a user id and a one-time sid as dialog arguments, and can be both serialized and
 * parcelled.
 */
package ru.calvovel.android.core.models.redirect

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Immutable
@Parcelize
data class OtsidDialogArgs(
    val userId: Long,
    val oneTimeSid: String
) : Parcelable
