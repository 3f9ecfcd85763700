package androidx.compose.foundation.text

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.util.fastForEach
import androidx.navigation.PopUpToBuilder
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.utils.sendResultForPreviousScreen
import ru.calvovel.android.feature.pdfreader.core.PdfReaderEffect
import ru.calvovel.android.feature.pdfreader.core.PdfReaderMsg
import ru.calvovel.android.feature.pdfreader.core.PdfReaderReducer
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState
import ru.calvovel.android.feature.pdfreader.ui.bookmarks.PdfBookmarkUI
import ru.calvovel.android.paper.orderhistory.presentation.WelvoViaHistoryUiState

/**
 * Which branch of invoke runs is chosen by a, and each branch casts b and p1 to its own types, so
 * a wrong pairing throws ClassCastException.
 */
class CapturedCastFunction1(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    /**
     * Fixes the branch to 5, so b is always read as the orientation message.
     */
    constructor(reducer: PdfReaderReducer, b: PdfReaderMsg.OrientationChanged) : this(b, 5)

    override fun invoke(p1: Any?): Any? {
        when (a) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val placeables = b as ArrayList<Placeable>
                val scope = p1 as Placeable.PlacementScope
                placeables.fastForEach { placeable ->
                    with(scope) {
                        // Every placeable goes at the same origin, stacked on top of each other.
                        // placeRelative mirrors the position in right-to-left layouts.
                        placeable.placeRelative(0, 0)
                    }
                }
                return Unit
            }
            1 -> {
                val self = b as TextFieldMagnifierNodeImpl28
                return self.v.value
            }
            2 -> {
                val renderedPlaceable = b as Placeable
                val scope = p1 as Placeable.PlacementScope
                with(scope) {
                    renderedPlaceable.place(0, 0)
                }
                return Unit
            }
            3 -> {
                val statement = b as RoomSQLiteQuery
                val stmt = p1 as SQLiteStatement
                statement.bindTo(stmt)
                return Unit
            }
            4 -> {
                val screen = b as ComposeFeatureNavigator.PopupTo
                val builder = p1 as PopUpToBuilder
                // This cast throws for any PopupTo that is not a Screen.
                builder.inclusive = (screen as ComposeFeatureNavigator.PopupTo.Screen).inclusive
                return Unit
            }
            5 -> {
                val msg = b as PdfReaderMsg.OrientationChanged
                val state = p1 as PdfReaderState.Content
                // Rebuilds the page map from totalPages, so pages loaded for the old orientation
                // are dropped and the pages to load are computed again.
                val updatedState = state.copy(pdfPages = PdfReaderReducer.createPageMap(state.totalPages))
                val effects = setOf<PdfReaderEffect>(
                    PdfReaderEffect.CurrentAndBufferPageLoadData(
                        bookId = updatedState.bookId,
                        currentPage = updatedState.currentPage,
                        document = msg.document,
                        totalPages = updatedState.totalPages,
                        bookTitle = updatedState.bookData.bookTitle,
                        isOrientationChanged = true,
                        pagesToLoad = PdfReaderReducer.findPagesToLoad(updatedState.currentPage, updatedState.pdfPages),
                    )
                )
                // Returns the new state paired with the effects to run.
                return updatedState to effects
            }
            6 -> {
                val navigator = b as ComposeFeatureNavigator
                val it = p1 as PdfBookmarkUI
                // The page result is sent before the screen is left.
                navigator.sendResultForPreviousScreen("PAGE_NAVIGATE_ARG", it.page)
                navigator.popBackStackOrClose()
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val other = b as List<Any>
                @Suppress("UNCHECKED_CAST")
                val destination = p1 as List<Any>
                if (destination.isNotEmpty()) {
                    // Keep everything up to the last item that is not a loading placeholder.
                    val itemIndex = destination.indexOfLast { it !is WelvoViaHistoryUiState.Content.Item.Loading }
                    // Example: with [Item, Item, Loading], itemIndex is 1 and take(2) keeps both
                    // items. If every entry is Loading, itemIndex is -1 and nothing is kept.
                    val contentListFromStart = destination.take(itemIndex + 1)
                    return contentListFromStart.plus(other)
                } else {
                    // An empty destination leaves just other.
                    val contentListFromStart = emptyList<WelvoViaHistoryUiState.Content.Item>()
                    return contentListFromStart.plus(other)
                }
            }
        }
    }
}
