/*
 * Dispatches one of seventeen actions chosen by an integer kind. They include requesting autofill,
 * computing the clipped rect for a text toolbar, building adapters and Koin parameters for
 * screens, hiding a search host, bumping a counter, reading state and checking whether a lazy list
 * is at its end. Each branch casts target to the type its kind needs, so a mismatched pair throws
 * ClassCastException. Kinds 0 to 15 are explicit, and every other value calls target as a
 * one-argument function with OpenDescription.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.foundation.text.selection.visibleBounds
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.requestAutofill

import com.vk.id.internal.auth.AuthActivity

import org.koin.core.parameter.parametersOf

import ru.calvovel.android.bookcard.presentation.ui.AuthorsListFragment
import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.VerticalAuthorAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.genres.presentation.subgeners.SubGenresListFragment
import ru.calvovel.android.playerx.domain.usecase.SubscribeToBookIdPlayingLastChapterInPlayerChangedScenario
import ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity
import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchScreenHost
import ru.calvovel.android.reader.readernew.ui.components.render.ReaderPagesState
import ru.calvovel.android.reader.upsale.compose.nextbook.NextBookInSeriesUpsellViewModel
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourthBookItemViewModel
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.BookListFragment
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.factory.BookListAdapterFactory

class DispatchingAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as CoreTextFieldSemanticsModifierNode).requestAutofill()
                Unit
            }
            // Yields the toolbar rect in root coordinates: the cursor or selection bounds clipped
            // to the visible text area. It yields null when the toolbar should not show or when
            // the two rects do not overlap.
            1 -> {
                val state = target as TextFieldSelectionState
                val textToolbarState = state.v
                val transformedText = state.a
                val selection = transformedText.visualText.selection
                // Visible bounds are computed only when the toolbar state fits the selection's
                // shape, with Cursor for a collapsed selection and Selection for a ranged one. No
                // handle may be dragging, and the field must be in touch mode.
                val visibleBounds =
                    if ((selection.collapsed && textToolbarState.value == TextToolbarState.Cursor ||
                                !selection.collapsed && textToolbarState.value == TextToolbarState.Selection) &&
                        state.draggingHandle == null && state.isInTouchMode
                    ) {
                        val coordinates = state.e()
                        if (coordinates != null) {
                            val bounds = coordinates.visibleBounds()
                            // Only the top-left corner is mapped to root and the local size is
                            // kept. This matches the true mapped rect when the transform between
                            // the two is a plain translation.
                            Rect(coordinates.localToRoot(bounds.topLeft), bounds.size)
                        } else null
                    } else null

                // Returns from invoke itself, so no selection rect is computed when there is
                // nothing visible to clip against.
                if (visibleBounds == null) return null
                val textLayoutCoordinates =
                    checkNotNull(state.e()) { "textLayoutCoordinates should not be null." }
                val visualText = transformedText.visualText
                // A collapsed selection uses the cursor rect. A ranged selection builds a rect
                // from the points state.d gives for true and false.
                val selectionBounds = if (visualText.selection.collapsed) {
                    val cursor: Rect = state.cursorRect
                    Rect(textLayoutCoordinates.localToRoot(cursor.topLeft), cursor.size)
                } else {
                    val startOffset = textLayoutCoordinates.localToRoot(state.d(true))
                    val endOffset = textLayoutCoordinates.localToRoot(state.d(false))
                    val layoutResult = state.b.layoutResult
                    // Without a layout result, the ranged case falls back to Rect.Zero before the
                    // overlap test.
                    if (layoutResult == null) {
                        Rect.Zero
                    } else {
                        val startLineBottom = textLayoutCoordinates.localToRoot(
                            Offset(
                                0f,
                                layoutResult.getCursorRect(visualText.selection.start).top
                            )
                        ).y
                        val endLineBottom = textLayoutCoordinates.localToRoot(
                            Offset(
                                0f,
                                layoutResult.getCursorRect(visualText.selection.end).top
                            )
                        ).y

                        // Example: offsets (10,40) and (80,20) with line tops 30 and 5 give left
                        // 10, right 80, top 5 and bottom 40.
                        Rect(
                            left = minOf(startOffset.x, endOffset.x),
                            right = maxOf(startOffset.x, endOffset.x),
                            top = minOf(startLineBottom, endLineBottom),
                            bottom = maxOf(startOffset.y, endOffset.y)
                        )
                    }
                }

                // A rect that does not overlap the visible bounds gives null rather than an empty
                // intersection.
                if (selectionBounds.overlaps(visibleBounds)) selectionBounds.intersect(
                    visibleBounds
                ) else null
            }
            2 -> AuthActivity.f(target as AuthActivity)
            3 -> {
                val fragment = target as BookListFragment
                BookListAdapterFactory.create(fragment)
            }
            4 -> {
                (target as ReaderSearchScreenHost).hide()
                Unit
            }
            5 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            // Wraps the RalvaNoArgs value as the only parameter of a Koin holder.
            6 -> parametersOf(target as RalvaNoArgs)
            7 -> {
                val fragment = target as AuthorsListFragment
                CompositeAdapter.Builder()
                    .add(VerticalAuthorAdapter(fragment.imageManager, fragment.viewModel))
                    .build()
            }
            8 -> {
                val state = target as MutableIntState
                // This is a snapshot-state write, so composables reading intValue recompose after
                // it.
                state.intValue = state.intValue + 1
                Unit
            }
            9 -> {
                val fragment = target as SubGenresListFragment
                parametersOf(fragment.viewModelParams())
            }
            10 -> SubscribeToBookIdPlayingLastChapterInPlayerChangedScenario.provideValue(
                target as SubscribeToBookIdPlayingLastChapterInPlayerChangedScenario
            )
            11 -> {
                val activity = target as NewAdsReaderViewActivity
                // readerArgs() is called twice. hubId comes first and isDraft second, which is the
                // order consumers read by index.
                parametersOf(activity.readerArgs().hubId, activity.readerArgs().isDraft)
            }
            // Returns a Boolean that is true while the reader's page list is scrolling.
            12 -> (target as ReaderPagesState).listState.isScrollInProgress
            13 -> (target as State<*>).value
            14 -> {
                (target as NextBookInSeriesUpsellViewModel).sendVitrinaViewEvent()
                Unit
            }
            // Example: with 20 items and index 19 visible, the result becomes true once
            // canScrollForward turns false. An empty list has no visible item, so the result is
            // false.
            15 -> {
                val state = target as LazyListState
                // True once the last item is visible and the list cannot scroll further
                val info = state.layoutInfo.visibleItemsInfo.lastOrNull()
                info != null && info.index == state.layoutInfo.totalItemsCount - 1 &&
                    !state.canScrollForward
            }
            else -> {
                (target as (Any?) -> Any?).invoke(FourthBookItemViewModel.UiAction.OpenDescription)
                Unit
            }
        }
    }
}
