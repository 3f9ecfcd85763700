/*
 * Joins timestamp, art id and salt with colons and returns the md5.
 */
package ru.calvovel.android.hashing.domain

import ru.calvovel.android.hashing.internal.md5

class GetMd5UseCase {

    operator fun invoke(artId: Long, timestamp: Long): String {
        val flibustaSalt = "YOUR_MD5_SALT"
        // For example, timestamp 100 and artId 42 give "100:42:" followed by the salt.
        val str = String.format("%s:%s:%s", timestamp, artId, flibustaSalt)
        return md5(str)
    }
}
