package ru.calvovel.android.ui.dialogs

import kotlinx.coroutines.CoroutineScope

/**
 * Puts the book with the given hub id to the archive.
 */
internal class PutBookToArchiveDialogInitClosure1x1(
    private val dialog: PutBookToArchiveDialog,
    private val bookHubId: Long,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the work runs in whatever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.putArtToArchiveScenario.invoke(bookHubId)
    }
}
