/*
 * Holds one Function2 class whose caseIndex picks what a call does: wrap row content, draw the
 * trial button, handle the book options result, or show the reader content settings top bar. In
 * cases 0, 1 and the last one, p1 and p2 must be the Composer and the change flags, which are
 * forwarded through runComposable. Case 2 takes them instead as a fragment-result request key and
 * Bundle. In every case a wrong type for captured, p1 or p2 fails at the cast with a
 * ClassCastException.
 */
package androidx.compose.material

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import app.clicklisteners.readPrivateField
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import readercontent.ReaderContentSettingsCallback
import ru.calvovel.android.bookcard.presentation.model.BookCardTrialUiState
import ru.calvovel.android.bookcard.presentation.ui.recycler.trialbuttonblock.AboutBookTrialButtonItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.trialbuttonblock.TrialButtonContent
import ru.calvovel.android.bookcard.presentation.ui.recycler.trialbuttonblock.TrialButtonViewHolder
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.tiles.domain.BookOptionsModel
import ru.calvovel.android.tiles.viewholder.model.TilesActionType
import ru.calvovel.android.user.mybooks.presentation.ui.MyBooksFragment

/** Shared function object whose behaviour is chosen by [caseIndex]. */
class CapturedSwitchFunction2(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // captured must be the RowScope content; the Row fills the available height, centres its
        // children vertically and packs them against the end edge.
        0 -> (captured as @Composable RowScope.() -> Unit).let {
            runComposable(p1, p2) {
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                    content = it,
                )
            }
        }

        // modelState is read during composition, so a later change to that state recomposes this
        // content; while its value is null nothing is emitted.
        1 -> (captured as TrialButtonViewHolder).let { holder ->
            runComposable(p1, p2) {
                (readPrivateField(holder, "modelState") as MutableState<AboutBookTrialButtonItem?>).value?.let { item ->
                    TrialButtonContent(
                        state = item.trialButtonState,
                        onClickTrialButton = readPrivateField(holder, "onTrialButtonClick") as (BookCardTrialUiState) -> Unit,
                    )
                }
            }
        }

        // Not composable: p1 is the request key, which is ignored, and p2 is the result Bundle;
        // the call's Unit is this branch's value.
        2 -> MyBooksFragment.onBookOptionsResult(captured as MyBooksFragment, p1 as String, p2 as Bundle)

        else -> (captured as ReaderContentSettingsCallback).let {
            // Back and close both call the same onNavigateUp callback taken from the captured
            // settings callback.
            runComposable(p1, p2) {
                // ReaderContentSettingsLayout's top bar: the section title; back and close both navigate up.
                LitresTopAppBar(
                    title = { androidx.compose.material3.Text(stringResource(ru.calvovel.android.customdebug.R.string.section_reader_content_title)) },
                    onNavigationClick = it.onNavigateUp,
                    onCloseClick = it.onNavigateUp,
                )
            }
            Unit
        }
    }
}

/** Runs [content] with the composer and change flags that were handed to this function object. */
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
}

/**
 * The book options sheet's result for [fragment] (key KEY_READ_AND_LISTEN_ACTION_TYPE_RESULT), as
 * MyBooksFragment's listener handles it: delete, shelve and archive go to its view model.
 */
@Suppress("DEPRECATION", "UNUSED_PARAMETER")
private fun MyBooksFragment.Companion.onBookOptionsResult(fragment: MyBooksFragment, requestKey: String, result: Bundle) {
    val bookOptionsParams: BookOptionsModel =
        if (SDK_INT >= TIRAMISU) {
            // From API 33 (TIRAMISU) the typed getParcelable overload is used, before it the
            // deprecated untyped one; a missing or null entry ends the handler via the elvis
            // return.
            result.getParcelable("KEY_RESULT_BOOK_OPTIONS_PARAMS", BookOptionsModel::class.java)
        } else {
            result.getParcelable("KEY_RESULT_BOOK_OPTIONS_PARAMS")
        } ?: return
    // Only these three action types reach the view model, with the sheet's bookId, e.g. DELETE
    // with book 42 calls processReadAndListenActionClick(DELETE, 42); every other type is ignored.
    when (bookOptionsParams.tilesActionType) {
        TilesActionType.DELETE,
        TilesActionType.ADD_TO_SHELVE,
        TilesActionType.ADD_TO_ARCHIVE -> {
            fragment.viewModel.processReadAndListenActionClick(bookOptionsParams.tilesActionType, bookOptionsParams.bookId)
        }

        else -> Unit
    }
}
