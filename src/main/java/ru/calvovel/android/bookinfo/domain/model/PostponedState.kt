/*
 * Holds two independent Parcelable flags: whether something is currently postponed and whether
 * postponing is allowed.
 */
package ru.calvovel.android.bookinfo.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostponedState(
    val isPostponed: Boolean,
    val canBePostponed: Boolean
): Parcelable
