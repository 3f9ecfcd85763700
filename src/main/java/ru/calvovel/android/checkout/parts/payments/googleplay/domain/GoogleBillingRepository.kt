/*
 * Declares the billing operations that the Google Play payment flow relies on: watching billing
 * state as a Flow, querying and starting purchases, then acknowledging or consuming them. A
 * failure to start a purchase comes back as a StartBillingError inside Either. Most other calls
 * return a Play Billing BillingResult, and several are nullable, so callers must handle the case
 * where nothing is returned.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain

import android.os.Parcelable
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.domain.model.InAppDataDomain
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.InAppPurchaseInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.shared.inapp.domain.model.BillingState

interface GoogleBillingRepository {

    fun getBillingStateFlow(): Flow<BillingState>

    suspend fun requestPurchases(): Pair<BillingResult, List<Purchase>>?

    suspend fun startBillingFlow(inAppData: InAppDataDomain): Either<StartBillingError, BillingResult>

    suspend fun getBillingResult(): Pair<BillingResult, List<Purchase>>?

    suspend fun acknowledgeInAppPurchase(inappPurchaseInfo: InAppPurchaseInfo): BillingResult?

    suspend fun consumeInapp(inappPurchaseInfo: InAppPurchaseInfo): Pair<String, BillingResult>

    /**
     * Parcelable and Serializable, so an error can be put in a Bundle or encoded. Each object case
     * overrides toString with a fixed, readable name.
     */
    @Parcelize
    @Serializable
    sealed class StartBillingError : Parcelable {

        @Serializable
        object UserDoesntHaveGoogleAccount : StartBillingError() {
            override fun toString(): String = "StartBillingError.UserDoesntHaveGoogleAccount"
        }

        @Serializable
        object PurchaseAlreadyInProgress : StartBillingError() {
            override fun toString(): String = "StartBillingError.PurchaseAlreadyInProgress"
        }

        @Serializable
        object UnknownError : StartBillingError() {
            override fun toString(): String = "StartBillingError.UnknownError"
        }

        // The only case that carries data: a numeric response code and a debug message.
        @Serializable
        data class BillingErrorResponse(val code: Int, val debugMessage: String) : StartBillingError()
    }
}
