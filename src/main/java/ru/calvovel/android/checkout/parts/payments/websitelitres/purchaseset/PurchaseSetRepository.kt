/*
 * Declares suspending requests that return a purchase-set id for a list of art ids, for plain
 * lists or tied to a series or podcast. Each returns either a PurchaseSetFailure or the id.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.purchaseset

import ru.calvovel.android.core.utils.Either

@Suppress("detekt:LongParameterList")
interface PurchaseSetRepository {
    suspend fun requestArtListPurchaseSetId(artList: List<Int>): Either<PurchaseSetFailure, Int>
    suspend fun requestSeriesPurchaseSetId(
        artList: List<Int>,
        sequenceId: Int,
        artType: Int
    ): Either<PurchaseSetFailure, Int>

    suspend fun requestPodcastPurchaseSetId(
        artList: List<Int>,
        podcastId : Int
    ): Either<PurchaseSetFailure, Int>

}
