/*
 * Builds the MD5 hex of "timestamp:artId:salt"; for example, timestamp 100 and art id 42 give
 * "100:42:" followed by the salt.
 */
package ru.calvovel.android.core.domain

import ru.calvovel.android.core.security.CryptoUtils

class GetMd5UseCase {
	operator fun invoke(artId: Long, timestamp: Long): String {
		val s = String.format(
			"%s:%s:%s",
			timestamp,
			artId,
			"MD5_SALT_PLACEHOLDER"
		)
		return CryptoUtils.getMd5(s)
	}

}
