/*
 * Moves podcast playback to a neighbouring episode. It asks the podcast repository for the next or
 * previous episode of the current book within its root, passes it to the take use case, and only
 * then starts the audio book scenario with the episode's hubId. Every step that yields nothing
 * ends the call quietly.
 */
package ru.calvovel.android.player.shared.domain.scenario

import ru.calvovel.android.player.shared.data.PodcastPlayerXRepository
import ru.calvovel.android.player.shared.domain.usecase.TakePodcastEpisodeUseCase

class ChangePodcastEpisodeScenario(
    private val playAudioBookScenario: PlayAudioBookScenario,
    private val podcastPlayerXRepository: PodcastPlayerXRepository,
    private val takePodcastEpisodeUseCase: TakePodcastEpisodeUseCase,
) {
    suspend operator fun invoke(
        currentBookId: Long,
        rootBookId: Long,
        changeDirection: ChangeDirection,
    ) {
        val podcastBookInfo = when (changeDirection) {
            ChangeDirection.NEXT -> {
                podcastPlayerXRepository.getNextPodcastEpisode(
                    currentBookId = currentBookId,
                    rootBookId = rootBookId,
                )
            }

            ChangeDirection.PREVIOUS -> {
                podcastPlayerXRepository.getPrevPodcastEpisode(
                    currentBookId = currentBookId,
                    rootBookId = rootBookId,
                )
            }

            // SAME has no neighbour to load, so nothing happens.
            ChangeDirection.SAME -> return
        }

        if (podcastBookInfo == null) return

        val isTook = takePodcastEpisodeUseCase(podcastBookInfo)
        // A false result stops here, so playback never starts for an episode the use case did not
        // take.
        if (isTook.not()) return

        playAudioBookScenario(podcastBookInfo.hubId)
    }
}
