/*
 * Builds a one-time bulk checkout item for a sequence in three steps: it requests the sequence's
 * purchase info, looks up optional in-app data by the in-app name that info returns, and then
 * requests a purchase set for the assembled item. A failure in the first or last step is wrapped
 * in Failure and returned on the Left. A failed in-app lookup only leaves inApp null.
 */
package ru.calvovel.android.checkout.parts.create.product.domain.scenario

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.PurchaseSetFailure
import ru.calvovel.android.checkout.domain.usecases.GeneratePurchaseTraceIdUseCase
import ru.calvovel.android.checkout.domain.usecases.RequestPurchaseSetUseCase
import ru.calvovel.android.checkout.parts.create.product.domain.repo.CreateCheckoutProductRepository
import ru.calvovel.android.checkout.parts.create.product.domain.repo.RequestCheckoutProductFailure
import ru.calvovel.android.checkout.parts.create.product.domain.usecase.GetInAppDataUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull

class CreateSequenceCheckoutItemScenario(
    private val createCheckoutProductRepository: CreateCheckoutProductRepository,
    private val getInAppDataUseCase: GetInAppDataUseCase,
    private val generatePurchaseTraceIdUseCase: GeneratePurchaseTraceIdUseCase,
    private val requestPurchaseSetUseCase: RequestPurchaseSetUseCase
) {

    /**
     * Records which step failed, so a caller can tell a failed purchase info request from a failed
     * purchase set request.
     */
    sealed interface Failure {
        data class RequestCheckoutProduct(val failure: RequestCheckoutProductFailure) : Failure
        data class RequestPurchaseSet(val failure: PurchaseSetFailure) : Failure
    }

    suspend operator fun invoke(
        sequenceId: Long,
        booksIds: List<Long>,
        atype: Int,
        title: String,
    ): Either<Failure, CheckoutItem.Product.OneTime.Bulk.Sequence> {
        // The second argument is true only when atype equals 2. On a Left the function returns at
        // once, so no trace id is generated and no purchase set is requested.
        val info = createCheckoutProductRepository.requestSeriesPurchaseInfo(sequenceId, atype == 2)
            .let {
                when (it) {
                    is Either.Right -> it.value
                    is Either.Left -> return Either.Left(Failure.RequestCheckoutProduct(it.value))
                }
            }
        val traceId = generatePurchaseTraceIdUseCase()
        // A failed in-app lookup is not treated as an error: rightOrNull turns it into null and
        // the item is still built.
        val inApp = getInAppDataUseCase(info.inappName).rightOrNull()
        // The item carries its own generated trace id together with the prices from the purchase
        // info and the caller's title and book ids.
        val sequence = CheckoutItem.Product.OneTime.Bulk.Sequence(
            purchaseTraceId = traceId,
            sequenceId = sequenceId,
            aType = atype,
            basePrice = info.basePrice,
            finalPrice = info.finalPrice,
            title = title,
            inApp = inApp,
            booksIds = booksIds
        )
        // The created purchase set id is attached to the resulting item
        return when (val purchaseSetResult = requestPurchaseSetUseCase(sequence)) {
            is Either.Left -> Either.Left(Failure.RequestPurchaseSet(purchaseSetResult.value))
            is Either.Right -> Either.Right(sequence.copy(id = purchaseSetResult.value.id))
        }
    }
}
