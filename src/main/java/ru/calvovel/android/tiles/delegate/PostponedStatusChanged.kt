/*
 * A GlobalEvent saying which book changed and whether it is now postponed.
 */
package ru.calvovel.android.tiles.delegate

data class PostponedStatusChanged(
    val bookId: Long,
    val isPostponed: Boolean
) : GlobalEvent
