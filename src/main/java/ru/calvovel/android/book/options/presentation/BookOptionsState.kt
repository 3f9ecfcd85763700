/*
 * Models the screen states as one sealed hierarchy: list states carrying option items, Finish
 * subtypes carrying the book id and screen, and AnalyticState subtypes, so a when over
 * BookOptionsState can be exhaustive.
 */
package ru.calvovel.android.book.options.presentation

import ru.calvovel.android.book.options.presentation.adapters.BookOptionItem
import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen
import ru.calvovel.android.tiles.viewholder.model.TilesActionType

sealed interface BookOptionsState : UIState {
    data class LoadedList(val list: List<BookOptionItem>) : BookOptionsState
    /**
     * Defaults to an empty list, so it can be built without arguments yet keeps the same list
     * field as LoadedList.
     */
    data class EmptyList(val list: List<BookOptionItem> = emptyList()) : BookOptionsState

    /**
     * Sealed subgroup, so Finish cases can be matched apart from list and analytic states.
     */
    sealed class Finish : BookOptionsState
    object EmptyFinishState : Finish()
    data class DialogFragmentFinishState(
        val bookId: Long,
        val tilesActionScreen: TilesActionScreen
    ) : Finish()

    data class ActionFinishState(
        val tilesActionType: TilesActionType,
        val bookId: Long,
        val position: Int,
        val tilesActionScreen: TilesActionScreen
    ) : Finish()

    sealed class AnalyticState : BookOptionsState
    data class ClickedOnOpenRemoveDialogState(
        val bookId: Long,
        val tilesActionScreen: TilesActionScreen
    ) : AnalyticState()
}
