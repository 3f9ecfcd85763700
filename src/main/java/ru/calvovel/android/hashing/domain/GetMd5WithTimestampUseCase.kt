/*
 * Hashes an art id with the current time in seconds. It returns the hash together with the exact
 * seconds value used to make it.
 */
package ru.calvovel.android.hashing.domain

import ru.calvovel.android.core.utils.time.TimeUtils

class GetMd5WithTimestampUseCase(private val timeUtils: TimeUtils, private val getMd5UseCase: GetMd5UseCase) {

    operator fun invoke(artId: Long): Result {
        // milliseconds to seconds
        val timeSec = timeUtils.getCurrentTime() / 1000
        val md5 = getMd5UseCase(artId, timeSec)
        return Result(md5, timeSec)
    }

    data class Result(val md5: String, val timestamp: Long)
}
