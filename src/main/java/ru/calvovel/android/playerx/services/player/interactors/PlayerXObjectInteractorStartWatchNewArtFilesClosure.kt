package ru.calvovel.android.playerx.services.player.interactors

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import ru.calvovel.android.artfiles.data.UpdatedArtFiles
import ru.calvovel.android.playerx.services.player.applyMediaItems

internal class PlayerXObjectInteractorStartWatchNewArtFilesClosure(
    private val interactor: PlayerXObjectInteractor
) : FlowCollector<UpdatedArtFiles> {
    override suspend fun emit(files: UpdatedArtFiles) {
        // Updates for any book other than the one in the player are ignored: the one its media
        // items were built for, as the stored id already names a book whose start is still on its way.
        if (files.bookId != interactor.bookPlayerX?.book?.hubId) return
        if (interactor.bookPlayerXRepository.reloadCurrentBookFromCache() == null) return
        val mediaItems = interactor.bookPlayerXRepository.getMediaItemList()
        // An empty list leaves the player's current items untouched.
        if (mediaItems.isEmpty()) return
        // Media items are applied on the dispatcher from the ui() provider.
        withContext(interactor.coroutineDispatcherProvider.ui()) {
            interactor.player.applyMediaItems(mediaItems)
        }
    }
}
