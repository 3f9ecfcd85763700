/*
 * Exposes the download time tracker's progress, as stored through
 * SetProgressDownloadTimeTrackerUseCase, without changing it.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.usecases

import ru.calvovel.android.player.shared.startplayingtracking.data.DownloadBookTimeTracker

class GetProgressDownloadTimeTrackerUseCase(private val timeTracker: DownloadBookTimeTracker){
    operator fun invoke()= timeTracker.getProgress()

}
