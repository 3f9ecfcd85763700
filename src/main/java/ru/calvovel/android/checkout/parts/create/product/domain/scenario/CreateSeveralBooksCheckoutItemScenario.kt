/*
 * Builds a one-time bulk podcast checkout item from the book fetched for podcastId, always forcing
 * a network request. The book supplies the base price, the final price and the in-app name, and
 * in-app data stays optional. Unlike a typed failure, any failure ends in null, so callers cannot
 * tell a missing book from a failed purchase set request.
 */
package ru.calvovel.android.checkout.parts.create.product.domain.scenario

import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookWithoutDetailsWithDataOriginFoundationUseCase
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.usecases.GeneratePurchaseTraceIdUseCase
import ru.calvovel.android.checkout.domain.usecases.RequestPurchaseSetUseCase
import ru.calvovel.android.checkout.parts.create.product.domain.usecase.GetInAppDataUseCase
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class CreateSeveralBooksCheckoutItemScenario(
    private val getBookWithoutDetails: GetBookWithoutDetailsWithDataOriginFoundationUseCase,
    private val getInAppDataUseCase: GetInAppDataUseCase,
    private val generatePurchaseTraceIdUseCase: GeneratePurchaseTraceIdUseCase,
    private val requestPurchaseSetUseCase: RequestPurchaseSetUseCase
) {

    suspend operator fun invoke(
        title: String,
        booksIds: List<Long>,
        podcastId: Long,
    ): CheckoutItem.Product.OneTime.Bulk? {
        // A null result or a null book ends the scenario with null before any trace id is
        // generated.
        val book =
            getBookWithoutDetails(podcastId, RequestDataStrategy.FORCE_NETWORK)?.book
                ?: return null

        val inApp = getInAppDataUseCase(book.inAppName).rightOrNull()
        // The final price is taken from book.price, not from a separate final-price field.
        val podcast = CheckoutItem.Product.OneTime.Bulk.Podcast(
            purchaseTraceId = generatePurchaseTraceIdUseCase(),
            podcastId = podcastId,
            basePrice = book.basePrice,
            finalPrice = book.price,
            title = title,
            inApp = inApp,
            booksIds = booksIds
        )
        // Without a created purchase set there is no item to return
        return requestPurchaseSetUseCase(podcast).rightOrNull()?.let {
            podcast.copy(id = it.id)
        }
    }
}
