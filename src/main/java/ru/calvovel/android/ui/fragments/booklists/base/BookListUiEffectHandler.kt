/*
 * Maps a one-shot UiEffect from a book list view model onto an action: opening, playing, deleting
 * or archiving a book through the view holder provider, launching a synced book, pausing via the
 * view model, or showing text through the callback. Only the OpenBook, ShowToast and
 * OpenTextBookInReadApp branches call resetUiEffect afterwards; the others leave the effect as it
 * is. Branches that need a Context do nothing when context is null.
 */
package ru.calvovel.android.ui.fragments.booklists.base

import android.content.Context

import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.tiles.event.UiEffect

class BookListUiEffectHandler(
    val viewHolderProvider: BookViewHolderProvider,
    val syncedBookLauncher: LoadSyncedBookLauncher
) {

    fun onUIEffect(
        effect: UiEffect,
        context: Context?,
        bookListViewModel: BaseBookListViewModel<BookInfoDomain>,
        sourceInternal: SourceInternal,
        showMessageCallback: (String) -> Unit
    ) {
        // Effects not listed fall into the else branch, which ignores them and does not reset
        // them.
        when (effect) {
            is UiEffect.OpenBook -> {
                // With a null context the book is not opened, but the effect is still reset on the
                // next line, so it is dropped rather than kept for later.
                context?.let { viewHolderProvider.openBook(it, effect.bookInfo.hubId, null) }
                bookListViewModel.resetUiEffect()
            }

            is UiEffect.OpenFakeBook -> {
                // Needs no Context, so it runs even when context is null.
                syncedBookLauncher.launch(bookId = effect.bookInfo.hubId, sourceInternal)
            }

            is UiEffect.OpenAudiobook -> context?.let {
                viewHolderProvider.playBook(
                    context = it,
                    book = effect.bookInfo,
                    forFragment = effect.forFragment,
                    openPlayerActivity = effect.openPlayer,
                    source = sourceInternal
                )
            }

            is UiEffect.PauseAudiobook -> bookListViewModel.pauseBook(effect.bookInfo, sourceInternal)

            is UiEffect.ShowToast -> {
                showMessageCallback.invoke(effect.text)
                // Reset only after the message has been handed to the callback.
                bookListViewModel.resetUiEffect()
            }

            is UiEffect.DeleteBook -> context?.let { viewHolderProvider.deleteFiles(effect.bookInfo, it) }

            is UiEffect.OpenTextBookInReadApp -> {
                // Takes only the book id and no Context, so it also runs when context is null.
                viewHolderProvider.tryRunRead(bookId = effect.bookId)
                bookListViewModel.resetUiEffect()
            }

            is UiEffect.AddBookToArchive -> context?.let {
                // This handler always passes isFromOfflineMode as false.
                viewHolderProvider.putToArchive(bookId = effect.bookId, context = it, isFromOfflineMode = false)
            }

            else -> {

            }
        }
    }
}
