/*
 * Hashes an art id together with the current time in whole seconds, and returns the hash together
 * with that same timestamp so both can be sent together.
 */
package ru.calvovel.android.core.domain

import ru.calvovel.android.core.utils.time.TimeUtils

class GetMd5WithTimestampUseCase(
	private val timeUtils: TimeUtils,
	private val getMd5UseCase: GetMd5UseCase
) {

	data class Result(
		val md5: String,
		val timestamp: Long
	)

	operator fun invoke(artId: Long): Result {
		/**
		 * Integer division truncates, so a value of 1999 becomes 1, and the one value is used for
		 * both the hash and the result.
		 */
		val currentTimestamp = timeUtils.getCurrentTime() / 1000
		return Result(
			md5 = getMd5UseCase(artId, currentTimestamp),
			timestamp = currentTimestamp
		)
	}
}
