/*
 * Turns a product-details response into the Either that resumes a waiting getInAppData call,
 * keeping only the first product returned.
 */
package ru.calvovel.android.shared.inapp.data

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.utils.Either

class ProductDetailsCallback(
    private val continuation: CancellableContinuation<Either<String, ProductDetails>>,
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        result: QueryProductDetailsResult,
    ) {
        val productDetails = result.productDetailsList
        // OK with a non-empty list gives Right of element 0. OK with an empty list (for example,
        // when the id matched nothing) and every other code give Left carrying the debug message.
        when(billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK ->
                if (productDetails.isEmpty()) {
                    continuation.safeResume(Either.Left(
                        billingResult.debugMessage
                    ))
                } else
                    continuation.safeResume(
                        Either.Right(productDetails[0])
                    )
            else -> {
                continuation.safeResume(Either.Left(
                    billingResult.debugMessage
                ))
            }
        }
    }
}
