/*
 * Has the same id-and-title shape as TagDomain, also Parcelable, but is a separate type.
 */
package ru.calvovel.android.core.models.tags

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagModel(val id: Long, val title: String) : Parcelable
