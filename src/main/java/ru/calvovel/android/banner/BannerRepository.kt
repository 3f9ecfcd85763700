/*
 * Declares a banner source with a suspending fetch that yields either a network failure or the
 * list, plus a synchronous cached read.
 */
package ru.calvovel.android.banner

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.banner.BannerFromServer
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface BannerRepository {
    suspend fun getBanners(refresh: Boolean): Either<NetworkFailure, List<BannerFromServer>>
    fun getBannerFromCache(): List<BannerFromServer>
}
