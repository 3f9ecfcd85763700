/*
 * Toggles playback for one book: if the playing check reports this book as playing, it pauses,
 * otherwise it hands every argument to the play scenario. Only the play branch uses forFragment,
 * openPlayer and sourceInternal.
 */
package ru.calvovel.android.player.shared.domain.scenario

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.player.shared.domain.usecase.IsPlayingAudioBookOrPodcastUseCase
import ru.calvovel.android.player.shared.domain.usecase.PauseAudioBookUseCase

class PlayOrPauseAudioBookScenario(
    private val playAudioBookScenario: PlayAudioBookScenario,
    private val pauseAudioBookUseCase: PauseAudioBookUseCase,
    private val isBookPlayingUseCase: IsPlayingAudioBookOrPodcastUseCase
) {
    suspend operator fun invoke(bookId: Long, forFragment: Boolean = false, openPlayer: Boolean = false, sourceInternal: SourceInternal) {
        if (isBookPlayingUseCase(bookId)) {
            // The pause call takes no book id, so it acts on the player as a whole rather than on
            // bookId.
            pauseAudioBookUseCase()
        } else {
            playAudioBookScenario(
                bookId = bookId,
                forFragment = forFragment,
                openPlayer = openPlayer,
                sourceInternal = sourceInternal
            )
        }
    }
}
