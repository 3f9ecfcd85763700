/*
 * Holds the state of the new-card form as one adapter item: each input field paired with its
 * validation result, plus the save-card options. The adapter uses the fixed id to match old and
 * new items and the Payload flags to rebind only changed fields.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.adapter

import ru.calvovel.android.checkout.presentation.model.Validatable
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.utils.extractCardDate

data class CardInfoData(
    val cardNumber: Validatable<String, Failure>,
    val date: Validatable<String, Failure> = Validatable.Invalid("", Failure.Empty),
    val cvv: Validatable<String, Failure> = Validatable.Invalid("", Failure.Empty),
    val userEmail: Validatable<String, Failure> = Validatable.Invalid("", Failure.Empty),
    val cardHolder: Validatable<String, Failure> = Validatable.Invalid("", Failure.Empty),
    val shouldSaveCard: Boolean = true,
    val showUseCardForFuturePayments: Boolean = true,
): DelegateAdapterItem {

    /**
     * Returns true only when none of the five fields is Invalid.
     */
    fun isAllValid(): Boolean {
        return if (cardNumber is Validatable.Invalid) false
        else if (date is Validatable.Invalid) false
        else if (cvv is Validatable.Invalid) false
        else if (userEmail is Validatable.Invalid) false
        else if (cardHolder is Validatable.Invalid) false
        else true
    }

    val cardNumberWithoutSpaces: String
        get() = cardNumber.data.replace(" ", "")

    /**
     * Parsed from the date text as a month and year pair.
     */
    val cardDate: Pair<Int, Int>
        get() = date.data.extractCardDate()

    /**
     * A constant id means any two CardInfoData items are treated as the same list item, so updates
     * arrive as payloads rather than as insertions.
     */
    override fun id(): Long {
        return 533338751L
    }

    override fun content(): Any {
        return this
    }

    /**
     * Any other item type yields None. Otherwise each flag is true where that field differs, e.g.
     * a changed cvv sets only cvv.
     */
    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return if (other !is CardInfoData) DelegateAdapterItem.Payloadable.None
               else other.let {
                   CardInfoData.Payload(
                       cardNumber = cardNumber != it.cardNumber,
                       date        = date       != it.date,
                       cvv         = cvv        != it.cvv,
                       userEmail   = userEmail  != it.userEmail,
                       cardHolder  = cardHolder != it.cardHolder,
                       shouldSaveCard  = shouldSaveCard != it.shouldSaveCard
                   )
               }
    }

    data class Payload(
        val cardNumber:  Boolean,
        val date:        Boolean,
        val cvv:         Boolean,
        val userEmail:   Boolean,
        val cardHolder:  Boolean,
        val shouldSaveCard:  Boolean,
    ): DelegateAdapterItem.Payloadable {
        companion object {
            /**
             * Marks every field as changed, for a full rebind.
             */
            fun all(): Payload = Payload(
                true, true, true, true, true,
                true
            )
        }
    }

    /**
     * Empty means nothing was entered, and WrongData means the input was rejected.
     */
    interface Failure {
        object Empty: Failure
        object WrongData: Failure
    }
}
