/*
 * Pairs a tag id with its title as a Parcelable value.
 */
package ru.calvovel.android.core.models.tags

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagDomain(val id: Long, val title: String) : Parcelable
