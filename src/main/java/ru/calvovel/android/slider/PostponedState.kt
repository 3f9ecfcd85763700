/*
 * Parcelize-generated Parcelable pair of flags: postponed now, and allowed to be.
 */
package ru.calvovel.android.slider

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostponedState(
    val isPostponed: Boolean,
    val canBePostponed: Boolean,
) : Parcelable
