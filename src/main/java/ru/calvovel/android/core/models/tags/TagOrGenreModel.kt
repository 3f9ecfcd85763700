/*
 * Holds an id and title that subclasses may override, passable as a Parcelable.
 */
package ru.calvovel.android.core.models.tags

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class TagOrGenreModel(
    open val id: Long,
    open val title: String,
) : Parcelable
