/*
 * Holds a phone-input list item's phone number, save-phone choice and optional error resource.
 * payload() compares it with another instance and returns a Payload with one flag for each field
 * that changed.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class InputPhoneItem(
    val phoneNumber: String?,
    val shouldSavePhone: Boolean,
    val errorStringRes: Int?
) : DelegateAdapterItem {
    /**
     * This id is constant, so every instance reports the same id whatever its field values.
     */
    override fun id(): Long = 1749752712

    override fun content(): Any = this

    /**
     * If other is a different type, the result is None. Otherwise only differing fields are
     * flagged. For example, a change from "79" to "791" with nothing else changed gives
     * Payload(true, false, false).
     */
    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        if (other !is InputPhoneItem) return DelegateAdapterItem.Payloadable.None

        return Payload(
            phone = phoneNumber != other.phoneNumber,
            shouldSaveCheckBox = shouldSavePhone != other.shouldSavePhone,
            error = errorStringRes != other.errorStringRes
        )
    }

    data class Payload(
        val phone: Boolean,
        val shouldSaveCheckBox: Boolean,
        val error: Boolean
    ) : DelegateAdapterItem.Payloadable {
        companion object {
            fun all() = Payload(
                phone = true,
                shouldSaveCheckBox = true,
                error = true
            )
        }
    }
}
