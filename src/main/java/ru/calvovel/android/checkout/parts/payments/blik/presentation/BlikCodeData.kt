/*
 * Models the single BLIK code item: the entered code with its validation state, and the save-card
 * choice. payload compares this item with a newer one and flags which of the two parts changed, so
 * the adapter's holder can rebind only those views.
 */
package ru.calvovel.android.checkout.parts.payments.blik.presentation

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.presentation.model.Validatable
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class BlikCodeData(
    val code: Validatable<String, Failure>,
    val shouldSaveCard: Boolean
) : DelegateAdapterItem {

    override fun content() = this

    /**
     * The id is constant, so any two BlikCodeData values count as the same list item and differ
     * only by content.
     */
    override fun id() = -1595336135L

    /**
     * Example: the same code with shouldSaveCard toggled gives Payload(true, false).
     */
    override fun payload(other: Any) =
        when (other) {
            is BlikCodeData -> {
                Payload(
                    shouldSaveCard != other.shouldSaveCard,
                    code != other.code
                )
            }
            else -> DelegateAdapterItem.Payloadable.None
        }

    sealed interface Failure {
        object WrongCode : Failure
        data class BackendCheckCodeError(@StringRes val stringResId: Int) : Failure
    }

    data class Payload(
        val checkBox: Boolean,
        val code: Boolean
    ) : DelegateAdapterItem.Payloadable {
        companion object {
            fun all() = Payload(true, true)
        }
    }
}
