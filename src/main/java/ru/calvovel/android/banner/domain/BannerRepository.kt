/*
 * Declares the banner data contract: a nullable lookup of one banner by id, and a fetch for a
 * content URL that returns either a network failure or a list.
 */
package ru.calvovel.android.banner.domain

import ru.calvovel.android.core.models.banner.BannerFromServerDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface BannerRepository {
    suspend fun getBannerById(id: Int): BannerFromServerDomain?
    suspend fun getBanners(contentUrl: String): Either<NetworkFailure, List<BannerFromServerDomain>>
}
