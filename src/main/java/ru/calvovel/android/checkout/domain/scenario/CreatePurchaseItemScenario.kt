/*
 * Turns a StartCheckoutInfo into the PurchaseItemDomain that checkout works with, or into a
 * Failure. invoke branches on the subtype of StartCheckoutInfo. Most branches copy fields straight
 * across. The art and subscription branches go through private mapToPurchaseItem overloads, which
 * call the book and in-app data use cases. Only an art item needs its book to be found. A missing
 * in-app name or a failed in-app lookup just leaves the in-app data null.
 */
package ru.calvovel.android.checkout.domain.scenario

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.calvovel.android.bookinfo.domain.GetBookUseCase
import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.checkout.parts.create.product.domain.usecase.GetInAppDataUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.left
import ru.calvovel.android.core.utils.right
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.purchasecommon.domain.model.StartCheckoutInfo
import ru.calvovel.android.shared.inapp.domain.model.InAppProductTypeDomain

class CreatePurchaseItemScenario(
    private val getInAppDataUseCase: GetInAppDataUseCase,
    private val getBookUseCase: GetBookUseCase,
) {
    /**
     * Left comes out only for an art whose book is not found and for a series with an unknown
     * aType; every other branch returns Right.
     */
    suspend operator fun invoke(
        startCheckoutInfo: StartCheckoutInfo
    ): Either<Failure, PurchaseItemDomain> =
        when (startCheckoutInfo) {
            is StartCheckoutInfo.Product.Art -> mapToPurchaseItem(startCheckoutInfo)
            is StartCheckoutInfo.Product.LitresSubscription -> mapToPurchaseItem(startCheckoutInfo)
            is StartCheckoutInfo.TopUp -> PurchaseItemDomain.TopUp.right()
            is StartCheckoutInfo.Product.Bulk.Podcast -> {
                PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection(startCheckoutInfo.podcastId).right()
            }
            is StartCheckoutInfo.Product.Bulk.Sequence -> {
                // 1 is a text series, 2 is an audio series
                when (startCheckoutInfo.aType) {
                    1 -> {
                        PurchaseItemDomain.Product.OneTime.Bulk.Series.Text(
                            aType = startCheckoutInfo.aType,
                            seriesId = startCheckoutInfo.sequenceId
                        ).right()
                    }

                    // aType is both used to choose the subtype and stored in it, so Text always
                    // holds 1 and Audio holds 2; any other value, such as 0 or 3, gives
                    // InvalidSeriesType.
                    2 -> {
                        PurchaseItemDomain.Product.OneTime.Bulk.Series.Audio(
                            aType = startCheckoutInfo.aType,
                            seriesId = startCheckoutInfo.sequenceId
                        ).right()
                    }

                    else -> Failure.InvalidSeriesType.left()
                }
            }
            is StartCheckoutInfo.Product.PaperBook -> {
                PurchaseItemDomain.Product.OneTime.PaperBook(
                    purchaseType = startCheckoutInfo.purchasePaperType,
                ).right()
            }
            is StartCheckoutInfo.Product.LitresBelverex -> {
                // monthCount is stored under the name duration.
                PurchaseItemDomain.Product.Renewable.Belverex(
                    tariffId = startCheckoutInfo.tariffId,
                    contextBookId = startCheckoutInfo.contextBookId,
                    duration = startCheckoutInfo.monthCount,
                ).right()
            }

            is StartCheckoutInfo.Product.BriviTo -> {
                PurchaseItemDomain.Product.OneTime.BriviTo(
                    artId = startCheckoutInfo.artId,
                    tariffId = startCheckoutInfo.tariffId
                ).right()
            }
        }

    private suspend fun mapToPurchaseItem(
        art: StartCheckoutInfo.Product.Art
    ): Either<Failure, PurchaseItemDomain.Product.OneTime.Art> {
        // A null book ends the mapping with BookNotFound before any in-app lookup is made.
        val book = getBookUseCase(art.artId) ?: return Failure.BookNotFound.left()

        // Null when the book has no inAppName; otherwise the lookup goes through rightOrNull, so
        // its error never becomes this method's result.
        val inAppData = book.inAppName
            ?.let { inAppName ->
                getInAppDataUseCase(inAppName).rightOrNull()
            }
        // Copied to a local val so that the null check in the first branch lets it be passed on as
        // non-null.
        val matchedArtId = art.matchedArtId
        // Branch order decides ties: a gift book with a matchedArtId wins even if it is a webtoon,
        // while a gift book without one falls through to the later checks.
        return when {
            book.isAutoSpeechGift && matchedArtId != null -> {
                // Uses matchedArtId rather than the requested art.artId.
                PurchaseItemDomain.Product.OneTime.Art.TtsGift(
                    artId = matchedArtId,
                    inAppData = inAppData,
                )
            }
            book.isWebtoon() -> {
                // A null chaptersRange becomes empty through orEmpty.
                PurchaseItemDomain.Product.OneTime.Art.Webtoon(
                    artId = art.artId,
                    inAppData = inAppData,
                    chaptersRange = art.chaptersRange.orEmpty()
                )
            }

            book.isWebtoonChapter() -> {
                PurchaseItemDomain.Product.OneTime.Art.WebtoonChapter(art.artId, inAppData)
            }

            else -> {
                PurchaseItemDomain.Product.OneTime.Art.Book(art.artId, inAppData)
            }
        }.right()
    }

    private suspend fun mapToPurchaseItem(
        subscription: StartCheckoutInfo.Product.LitresSubscription
    ): Either<Failure, PurchaseItemDomain.Product.Renewable.Subscription> {
        // Asks for the SUBS product type, whereas the art lookup relies on the default argument of
        // the use case.
        val inAppData = subscription.inAppName?.let { inAppName ->
            getInAppDataUseCase(inAppName, InAppProductTypeDomain.SUBS).rightOrNull()
        }
        // Always Right.
        return PurchaseItemDomain.Product.Renewable.Subscription(
            tariffId = subscription.tariffId,
            contextBookId = subscription.contextBookId,
            subscriptionPlanType = subscription.subscriptionPlanType,
            duration = subscription.monthCount,
            inappData = inAppData
        ).right()
    }

    /**
     * Parcelize generates the Parcelable code, so a Failure can be written to a Parcel.
     */
    @Parcelize
    sealed class Failure : Parcelable {
        data object BookNotFound : Failure()
        data object InvalidPurchaseItemType : Failure()
        data object InvalidSeriesType : Failure()
    }
}
