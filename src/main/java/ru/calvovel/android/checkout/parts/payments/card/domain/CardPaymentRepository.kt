/*
 * Declares the backend calls the card flow needs: two ways to obtain a CardProcessing, one for a
 * saved rebill and one for newly entered card data, and one call that performs the payment with
 * it. Every call suspends and returns an Either with a typed failure on the left.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain

import ru.calvovel.android.checkout.parts.payments.card.data.RequestCardProcessingFailure
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentInfo
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.models.subscription.CardProcessing
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.network.response.CardPaymentResponse

interface CardPaymentRepository {
   /**
    * Saved-card variant; the optional ids and the bonus amount default to null.
    */
   suspend fun requestCardRebillProcessing(
      sum: Float,
      classId: Int? = null,
      campaignId: Long? = null,
      rebill: RebillDomain,
      purchaseTraceId: String,
      customSetId: Int? = null,
      appmetricaDeviceId: String?,
      loyaltyBonusesAmount: Float? = null,
   ): Either<RequestCardProcessingFailure, CardProcessing>

   /**
    * New-card variant; shouldSaveCard and the entered card info take the place of the rebill.
    */
   suspend fun requestNewCardProcessing(
      sum: Float,
      classId: Int? = null,
      campaignId: Long? = null,
      shouldSaveCard: Boolean,
      purchaseTraceId: String,
      customSetId: Int? = null,
      appmetricaDeviceId: String?,
      cardPaymentInfo: CardPaymentInfo,
      loyaltyBonusesAmount: Float? = null,
   ): Either<RequestCardProcessingFailure, CardProcessing>

   /**
    * Takes the CardProcessing from either request. Its failure is a network failure, not
    * RequestCardProcessingFailure.
    */
   suspend fun makeCardPayment(arguments: CardProcessing): Either<CatalitNetworkFailure, CardPaymentResponse>
}
