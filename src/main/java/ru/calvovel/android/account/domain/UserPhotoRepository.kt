/*
 * Declares an ETag lookup for an image URL, with failure returned as an Exception.
 */
package ru.calvovel.android.account.domain

import ru.calvovel.android.core.utils.Either

interface UserPhotoRepository {
    suspend fun requestEtag(imageUrl: String) : Either<Exception, String>
}
