/*
 * Checks that the active download directory has more than 200 MB free, and logs the free amount
 * when it does not.
 */
package ru.calvovel.android.playerx.sdcard.domain.usecase

import android.os.StatFs
import ru.calvovel.android.logger.Logger

class IsSpaceEnoughForDownloadScenario(
    private val getAudioBookDirectoryUseCase: GetAudioBookDirectoryUseCase,
    private val logger: Logger,
) {

    operator fun invoke(): Boolean {
        // A directory that does not exist yet cannot be measured, so the check passes.
        if (!getAudioBookDirectoryUseCase().exists()) {
            return true
        }

        val bytesAvailable =
            StatFs(getAudioBookDirectoryUseCase().absolutePath).availableBytes
        // Free space must be above 209,715,200 bytes; 150 MB free gives false and logs "150 mb".
        val hasEnoughSpace = SPACE_LEFT_LIMIT_200MB < bytesAvailable
        if (!hasEnoughSpace) {
            logger.d("Not enough space. User has: ${bytesAvailable / MB_MULTIPLIER} mb")
        }

        return hasEnoughSpace
    }

    companion object {
        private const val SPACE_LEFT_LIMIT_200MB = 200 * 1024 * 1024
        private const val MB_MULTIPLIER = 1048576
    }
}
