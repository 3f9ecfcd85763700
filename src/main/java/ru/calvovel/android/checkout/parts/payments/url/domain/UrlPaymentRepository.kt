/*
 * Declares the data source for URL payments: a suspend call that starts a pay-by-click payment for
 * a float sum and returns either a request failure or the payment response.
 */
package ru.calvovel.android.checkout.parts.payments.url.domain

import ru.calvovel.android.checkout.parts.payments.url.data.UrlRequestPaymentFailure
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentResponse
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchasecommon.domain.model.UrlPaymentSystem

interface UrlPaymentRepository {
    suspend fun payByClickInit(
        sum: Float,
        paymentSystem: UrlPaymentSystem.MegafonPayByClick
    ): Either<UrlRequestPaymentFailure, UrlPaymentResponse>
}
