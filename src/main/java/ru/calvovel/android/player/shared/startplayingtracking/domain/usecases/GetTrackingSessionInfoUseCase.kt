/*
 * Returns the tracking session info held in the tracker state repository, the value written by
 * SetTrackingBookIdUseCase and SetTrackingBookInfoUseCase.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.usecases

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.player.shared.startplayingtracking.domain.repoitory.TrackerStateRepository

@AllOpen
class GetTrackingSessionInfoUseCase(private val trackerStateRepository: TrackerStateRepository) {
    operator fun invoke() = trackerStateRepository.trackerSessionInfo
}
