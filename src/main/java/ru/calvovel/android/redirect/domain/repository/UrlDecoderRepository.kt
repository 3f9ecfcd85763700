/*
 * Declares how a URL is decoded: the result is either a network failure or the decoded URL.
 */
package ru.calvovel.android.redirect.domain.repository

import ru.calvovel.android.core.models.DecodedUrlDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface UrlDecoderRepository {
    suspend fun decodeUrl(url: String): Either<NetworkFailure, DecodedUrlDomain>
}
