/*
 * Emits a ContentPosition from the repository's current media controller through
 * watchChangeMediaItemIdWithDistinct, switching to each newly emitted non-null controller. It can
 * keep only positions of one book, and it runs its upstream work on the dispatcher from ui().
 */
package ru.calvovel.android.player.shared.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.domain.models.ContentPosition
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.playerx.watchChangeMediaItemIdWithDistinct

class SubscribeOnChapterChangeInPlayerUseCase(
    private val playerControlRepository: ControlPlayerRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    /**
     * bookId null means no book filter, so positions from every book are passed through.
     */
    operator fun invoke(bookId: Long? = null): Flow<ContentPosition> {
        // flowOn at the end of the chain moves the controller flow, the watch and the filter onto
        // the ui() dispatcher, while the collector keeps its own context.
        return playerControlRepository
            .mediaControllerFlow
            .filterNotNull()
            .flatMapLatest { mediaController ->
                mediaController.watchChangeMediaItemIdWithDistinct()
            }.filter {
                // With bookId = 5, a position whose bookId is 7 is dropped and one whose bookId is
                // 5 passes.
                bookId == null || it.bookId == bookId
            }.flowOn(coroutineDispatcherProvider.ui())
    }
}
