/*
 * Contract for fetching Play Billing details of one product by name and type.
 */
package ru.calvovel.android.shared.inapp.domain.repository

import com.android.billingclient.api.ProductDetails
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.shared.inapp.domain.model.InAppProductTypeDomain

interface InAppDataRepository {
    /**
     * Left holds a String when the lookup fails.
     */
    suspend fun getInAppData(inAppName:String, productType: InAppProductTypeDomain): Either<String, ProductDetails>
}
