/*
 * Runs as a suspending function on a coroutine scope, collecting the dialog's book-list use case
 * flow into a BookCollectionCollector bound to the same dialog.
 */
package ru.calvovel.android.ui.dialogs.coupon

import kotlinx.coroutines.CoroutineScope

internal class CollectionGiftDialogSubscribeToBookCollectionClosure(
    private val dialog: CollectionGiftDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dialog.subscribeBooksArtListUseCase()
            .collect(BookCollectionCollector(dialog))
    }
}
