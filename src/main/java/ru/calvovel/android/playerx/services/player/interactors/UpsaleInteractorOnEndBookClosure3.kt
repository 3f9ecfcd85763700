package ru.calvovel.android.playerx.services.player.interactors

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo

private const val NOT_OWNED_BOOK_SOUND_ASSET = "sounds/Sound-2.wav"

private const val NEXT_BOOK_SOUND_ASSET = "sounds/Sound-1.wav"

/**
 * Handles the end of a book: starts the next owned book of the sequence,
 * shows another offer for a preordered one, or plays a sound otherwise.
 * */
class UpsaleInteractorOnEndBookClosure3(
    private val nextBook: SequenceBookInfo,
    private val interactor: UpsaleInteractor,
    private val book: DetailedBookDomain,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A preordered book counts as not playable even when owned, so ownership alone is not
        // enough to start it.
        if (!nextBook.isMine || nextBook.isPreordered) {
            if (nextBook.isPreordered) {
                // Preorder shows another offer for the finished book, with no sound.
                interactor.showAnother(book)
            } else {
                interactor.playSoundAssetsRepository.playSound(NOT_OWNED_BOOK_SOUND_ASSET)
            }
        } else {
            // The sound plays before playback of the next book is requested, by its hubId.
            interactor.playSoundAssetsRepository.playSound(NEXT_BOOK_SOUND_ASSET)
            interactor.controlPlayerRepository.play(nextBook.hubId, false)
        }
    }
}
