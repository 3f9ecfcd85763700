/*
 * Models a card payment as either a new card, known only by optional last four digits, or a rebill
 * of saved info; both variants are serializable and parcelable.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.utils.Either

@Serializable
@Parcelize
sealed class CardPaymentType: Parcelable {

    @Serializable
    data class NewCard(val lastFourNumbers: String?): CardPaymentType()

    @Serializable
    data class Rebill(val info: RebillDomain): CardPaymentType()

    companion object {

        /**
         * Left becomes Rebill; Right becomes NewCard, keeping only lastFourCardNumbers from the
         * CardPaymentInfo.
         */
        fun from(either: Either<RebillDomain, CardPaymentInfo>): CardPaymentType {
            return when(either) {
                is Either.Left -> Rebill(either.value)
                is Either.Right -> NewCard(either.value.lastFourCardNumbers)
            }
        }
    }
}
