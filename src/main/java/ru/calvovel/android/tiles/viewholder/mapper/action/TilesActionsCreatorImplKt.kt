/*
 * Decides which tile actions survive the read-free filter: adding to a shelf, removing from all
 * shelves, and postponing are dropped.
 */
package ru.calvovel.android.tiles.viewholder.mapper.action

import ru.calvovel.android.tiles.viewholder.model.TilesActionType

internal fun supportsByReadFree(type: TilesActionType): Boolean {
    return when (type) {
        TilesActionType.REMOVE_FROM_ALL_SHELVES,
        TilesActionType.ADD_TO_SHELVE,
        TilesActionType.MOVE_TO_POSTPONE -> {
            false
        }
        else -> true
    }
}
