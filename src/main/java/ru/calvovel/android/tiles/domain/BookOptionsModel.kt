/*
 * Parcelable holder of an action type, book id and list position, so it can be put into a Bundle.
 */
package ru.calvovel.android.tiles.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.tiles.viewholder.model.TilesActionType

@Parcelize
data class BookOptionsModel(
    val tilesActionType: TilesActionType,
    val bookId: Long,
    val position: Int,
) : Parcelable
