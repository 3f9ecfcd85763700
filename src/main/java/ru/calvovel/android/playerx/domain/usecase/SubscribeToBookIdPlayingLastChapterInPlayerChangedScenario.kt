package ru.calvovel.android.playerx.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.domain.usecase.ExecuteMediaControllerUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnChapterChangeInPlayerUseCase

class SubscribeToBookIdPlayingLastChapterInPlayerChangedScenario(
    private val bookPlayerXRepository: BookPlayerXRepository,
    private val subscribeOnChapterChangeInPlayerUseCase: SubscribeOnChapterChangeInPlayerUseCase,
    private val executeMediaControllerUseCase: ExecuteMediaControllerUseCase
) {
    /**
     * Has no replay and no buffer, so emit suspends until every collector takes the id, and ids
     * emitted while nobody collects are dropped.
     */
    private val bookIdToLoadData = MutableSharedFlow<Long?>()

    /**
     * Emits a hub id only when it differs from the previous one; a player with no book emits
     * nothing here.
     */
    val bookIdInPlayerChangedFlow: Flow<Long> by lazy(LazyThreadSafetyMode.NONE) {
        bookPlayerXRepository.bookPlayerXFlow
            .distinctUntilChangedBy { it?.book?.hubId }
            .mapNotNull { it?.book?.hubId }
    }

    /**
     * Listens for changes of the book in the player and of its chapter.
     * On each change, emits the id of the book in the player if the player
     * is on its last media item.
     *
     * @return [Flow] of book ids whose last chapter is playing
     */
    operator fun invoke(): Flow<Long> {
        // Either a new book or a chapter change triggers the last-item check.
        return merge(
            bookIdInPlayerChangedFlow,
            subscribeOnChapterChangeInPlayerUseCase()
        ).flatMapMerge {
            executeMediaControllerUseCase { player ->
                if (player.mediaItemCount - 1 == player.currentMediaItemIndex) {
                    // Reads the repository's current value rather than the triggering event, so a
                    // null hub id can be emitted here; the mapNotNull below removes it.
                    bookIdToLoadData.emit(bookPlayerXRepository.bookPlayerXFlow.value?.book?.hubId)
                }
            }
            bookIdToLoadData
        }.mapNotNull { it }
            .distinctUntilChanged()
    }
}
