/*
 * Passes download progress and total straight to the download time tracker, which
 * GetProgressDownloadTimeTrackerUseCase later reads.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.usecases

import ru.calvovel.android.player.shared.startplayingtracking.data.DownloadBookTimeTracker

class SetProgressDownloadTimeTrackerUseCase(private val timeTracker: DownloadBookTimeTracker) {
    operator fun invoke(progress: Long, total: Long) {
        timeTracker.setProgress(progress, total)
    }
}
