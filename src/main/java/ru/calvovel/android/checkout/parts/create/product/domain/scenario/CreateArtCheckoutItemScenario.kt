/*
 * Builds a one-time art checkout item from a detailed book and registers it as a purchase set. It
 * generates a trace id, resolves in-app data, and lets the book's flags pick one of four item
 * kinds. On success the item takes the returned set's id, and webtoon items also take their prices
 * and in-app data from the set. Failures from the purchase-set request pass through unchanged.
 */
package ru.calvovel.android.checkout.parts.create.product.domain.scenario

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.PurchaseSetFailure
import ru.calvovel.android.checkout.domain.usecases.GeneratePurchaseTraceIdUseCase
import ru.calvovel.android.checkout.domain.usecases.RequestPurchaseSetUseCase
import ru.calvovel.android.checkout.parts.create.product.domain.usecase.GetInAppDataUseCase
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull

class CreateArtCheckoutItemScenario(
    private val getInAppDataUseCase: GetInAppDataUseCase,
    private val generatePurchaseTraceIdUseCase: GeneratePurchaseTraceIdUseCase,
    private val requestPurchaseSetUseCase: RequestPurchaseSetUseCase,
) {

    suspend operator fun invoke(
        bookInfo: DetailedBookDomain,
        chaptersRange: String?
    ): Either<PurchaseSetFailure, CheckoutItem.Product.OneTime.Art> {

        val artType: AnalyticArtType = bookInfo.getArtType()

        val checkoutId = generatePurchaseTraceIdUseCase()

        // Only a TTS audio book uses its linked TTS book. For any other classifier this is null
        // even when a linked book exists, so the Tts branch is then skipped.
        val ttsBook = bookInfo.linkedTtsBook.takeIf { bookInfo.classifier.isTtsAudioBook() }

        // The in-app name is taken from the linked TTS book when one is used
        val inAppName = (ttsBook ?: bookInfo).inAppName

        // A missing in-app name and a failed lookup both give null inAppData rather than failing
        // the scenario.
        val inAppData = inAppName?.let { getInAppDataUseCase(it).rightOrNull() }

        // Branch order decides the kind: a webtoon or webtoon-chapter flag wins over a non-null
        // ttsBook, and everything else becomes Book. Webtoon gets no inAppData here.
        val createdItem = when {
            bookInfo.isWebtoon -> {
                CheckoutItem.Product.OneTime.Art.Webtoon(
                    artId = bookInfo.hubId,
                    checkoutId = checkoutId,
                    basePrice = bookInfo.basePrice,
                    finalPrice = if (!bookInfo.isFree) bookInfo.price else 0f,
                    title = bookInfo.title,
                    artType = artType,
                    chaptersRange = chaptersRange.orEmpty()
                )
            }

            bookInfo.isWebtoonChapter -> {
                CheckoutItem.Product.OneTime.Art.WebtoonChapter(
                    checkoutId = checkoutId,
                    artId = bookInfo.hubId,
                    linkedHubId = bookInfo.linkedTtsBook?.hubId,
                    basePrice = bookInfo.basePrice,
                    finalPrice = if (!bookInfo.isFree) bookInfo.price else 0f,
                    title = bookInfo.title,
                    inappData = inAppData,
                    type = artType
                )
            }

            ttsBook != null -> {
                // Prices come from the TTS book, but the free check uses bookInfo.isFree, so a
                // free book with ttsBook.price 99f still gets finalPrice 0f.
                CheckoutItem.Product.OneTime.Art.Tts(
                    checkoutId = checkoutId,
                    artId = bookInfo.hubId,
                    ttsHubId = ttsBook.hubId,
                    basePrice = ttsBook.basePrice,
                    finalPrice = if (!bookInfo.isFree) ttsBook.price else 0f,
                    title = bookInfo.title,
                    inappData = inAppData,
                    type = artType
                )
            }

            else -> {
                CheckoutItem.Product.OneTime.Art.Book(
                    checkoutId = checkoutId,
                    artId = bookInfo.hubId,
                    linkedHubId = bookInfo.linkedTtsBook?.hubId,
                    basePrice = bookInfo.basePrice,
                    finalPrice = if (!bookInfo.isFree) bookInfo.price else 0f,
                    title = bookInfo.title,
                    inappData = inAppData,
                    type = artType
                )
            }
        }

        // Only a successful result is mapped, and each kind is copied with the purchase set's id.
        return requestPurchaseSetUseCase(createdItem)
            .map { purchaseSet ->
                when (createdItem) {
                    is CheckoutItem.Product.OneTime.Art.Book -> createdItem.copy(id = purchaseSet.id)
                    is CheckoutItem.Product.OneTime.Art.Tts -> createdItem.copy(id = purchaseSet.id)
                    is CheckoutItem.Product.OneTime.Art.Webtoon -> {
                        // A null product id or a failed lookup leaves the webtoon with null in-app
                        // data.
                        val newInAppData =
                            purchaseSet.totalPrice.inAppProductId?.let { getInAppDataUseCase(it).rightOrNull() }
                        // The set's amounts replace the book prices used when the item was
                        // created.
                        createdItem.copy(
                            basePrice = purchaseSet.price.amount,
                            finalPrice = purchaseSet.totalPrice.amount,
                            inappData = newInAppData,
                            id = purchaseSet.id
                        )
                    }

                    is CheckoutItem.Product.OneTime.Art.WebtoonChapter -> {
                        // Like Book and Tts, a chapter keeps its locally computed prices and
                        // in-app data.
                        createdItem.copy(id = purchaseSet.id)
                    }
                }
            }
    }
}
