/*
 * A suspending step, run at the end of a book, that picks its reaction from the next book's
 * ownership and preorder flags.
 */
package ru.calvovel.android.playerx.services.player.interactors

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

internal class UpsaleInteractorOnEndBookClosure2(
    private val nextBook: MiniBookDomain,
    private val interactor: UpsaleInteractor,
    private val book: DetailedBookDomain
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when {
            // Preorder is checked before ownership, so a preordered next book takes this branch
            // even when isMine is true.
            !nextBook.isMine || nextBook.isPreordered -> {
                when {
                    nextBook.isPreordered -> {
                        // Passes the finished book, not the next one, and the return means no
                        // sound is played.
                        interactor.showAnother(book)
                        return
                    }

                    else -> {
                        // An unowned, non-preordered next book gets only this sound, with no
                        // playback.
                        interactor.playSoundAssetsRepository.playSound("sounds/Sound-2.wav")
                    }
                }
            }

            else -> {
                // Next book is already owned: play the sound and start it right away
                interactor.playSoundAssetsRepository.playSound("sounds/Sound-1.wav")
                interactor.controlPlayerRepository.play(nextBook.hubId, false)
            }
        }
    }
}
