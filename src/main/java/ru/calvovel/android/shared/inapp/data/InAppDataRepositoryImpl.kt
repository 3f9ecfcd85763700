/*
 * Fetches details for one product from Play Billing as a suspend call. It builds a single-product
 * query, hands it to GoogleBillingDataSource, and lets ProductDetailsCallback resume the coroutine
 * with either the details or an error message.
 */
package ru.calvovel.android.shared.inapp.data

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.shared.inapp.domain.model.InAppProductTypeDomain
import ru.calvovel.android.shared.inapp.domain.repository.InAppDataRepository

class InAppDataRepositoryImpl(
    private val googleBillingDataSource: GoogleBillingDataSource,
): InAppDataRepository {


    /**
     * The domain type is mapped with an exhaustive when, so a new InAppProductTypeDomain value
     * will not compile here until it is mapped. The query holds only inAppName, so at most that
     * one product is expected back.
     */
    override suspend fun getInAppData(
        inAppName: String,
        productType: InAppProductTypeDomain,
    ): Either<String, ProductDetails> =
        suspendCancellableCoroutine { continuation ->
            val params = QueryProductDetailsParams.newBuilder().setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(inAppName)
                        .setProductType(
                            when(productType) {
                                InAppProductTypeDomain.INAPP -> BillingClient.ProductType.INAPP
                                InAppProductTypeDomain.SUBS -> BillingClient.ProductType.SUBS
                            }
                        )
                        .build()
                )
            ).build()

            googleBillingDataSource.queryProductDetailsAsync(
                params,
                ProductDetailsCallback(continuation)
            )
        }

}
