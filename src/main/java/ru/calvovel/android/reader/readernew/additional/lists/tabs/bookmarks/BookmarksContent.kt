/*
 * Renders the bookmarks tab body inside a box by reading the shared uiState and picking one of
 * three branches: a centred progress indicator, an empty placeholder, or the bookmark list. Each
 * branch runs in its own replace group, so switching branches replaces that part of the UI instead
 * of reusing its slots. In the list branch, the click and delete callbacks are cached in the
 * composer's remembered values and are rebuilt only when their inputs change. When shouldExecute
 * returns false, the whole body is skipped.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.mb_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsEvent

internal class BookmarksContent(
    private val viewModel: ReaderBookmarksTabViewModel,
    private val onItemClick: (ReaderListsEvent) -> Unit,
    private val uiState: State<ReaderBookmarksUiState>,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(
        scope: BoxScope,
        composer: Composer,
        changed: Int,
    ) {
        // A false result jumps to skipToGroupEnd below, which keeps the previous output.
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -288062489,
                    changed,
                    -1,
                    "ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ReaderBookmarksTab.<anonymous> (ReaderBookmarksTab.kt:79)",
                )
            }
            val state = uiState
            // The loading check comes first, so an empty list that is still syncing shows progress
            // rather than the empty placeholder. A non-empty list is shown even while loading.
            when {
                state.value.bookmarks.isEmpty() && state.value.isLoading -> {
                    composer.startReplaceGroup(-1950142503)
                    CenteredProgress(composer, 0)
                    composer.endReplaceGroup()
                }

                state.value.bookmarks.isEmpty() -> {
                    composer.startReplaceGroup(-1950140585)
                    EmptyBookmarks(composer, 0)
                    composer.endReplaceGroup()
                }

                else -> {
                    composer.startReplaceGroup(-1950139224)
                    val bookmarks = state.value.bookmarks
                    // rememberedValue reads the next slot in turn, so these two remember steps
                    // must stay in this order on every composition. The click wrapper is rebuilt
                    // when viewModel or onItemClick changed, or when the slot is still Empty on
                    // first composition.
                    val tmp0 = composer.changed(viewModel) or composer.changed(onItemClick)
                    val value =
                        composer.rememberedValue()
                    val result =
                        if (tmp0 ||
                            value === Composer.Companion.Empty
                        ) {
                            val `value$iv` = mb_2(6, viewModel, onItemClick)
                            composer.updateRememberedValue(`value$iv`)
                            `value$iv`
                        } else {
                            value
                        }
                    // The delete callback depends only on viewModel, so a new onItemClick keeps
                    // the cached method reference.
                    val tmp1 = composer.changed(viewModel)
                    val value_1 =
                        composer.rememberedValue()
                    val result_1 =
                        if (tmp1 ||
                            value_1 === Composer.Companion.Empty
                        ) {
                            val `value$iv_1` = viewModel::onDelete
                            composer.updateRememberedValue(`value$iv_1`)
                            `value$iv_1`
                        } else {
                            value_1
                        }
                    BookmarksList(
                        items = bookmarks,
                        onItemClick = result as kotlin.jvm.functions.Function1<BookmarkUiModel, kotlin.Unit>,
                        onDelete = result_1 as kotlin.jvm.functions.Function1<BookmarkUiModel, kotlin.Unit>,
                        composer = composer,
                        changed = 0,
                    )
                    composer.endReplaceGroup()
                }
            }
            // This end event pairs with the start event above and is emitted only while tracing is
            // active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
