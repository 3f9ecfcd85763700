/*
 * Declares one suspending call that builds a TripleDot from a book and an optional screen.
 */
package ru.calvovel.android.tiles.viewholder.mapper.action

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen
import ru.calvovel.android.tiles.viewholder.model.TripleDot

interface TilesActionsCreator {
    /**
     * Callers may omit the last two arguments, which then default to null and false.
     */
    suspend fun createTilesActions(book: BookInfoDomain, screen : TilesActionScreen?, forceCompletionStatus : Int? = null, isTextBookInAudio : Boolean = false) : TripleDot
}
