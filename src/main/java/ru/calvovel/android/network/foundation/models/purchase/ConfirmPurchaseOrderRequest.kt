/*
 * Defines the serializable body for confirming a purchase order, where every field is optional and
 * is written under the snake_case key given by its SerialName.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a caller fills only the fields its payment path needs;
 * whether the untouched nulls appear in the JSON depends on the encodeDefaults setting of the Json
 * instance that encodes it.
 */
@Serializable
data class ConfirmPurchaseOrderRequest(
    @SerialName("payment_system_id")
    val paymentSystemId: Int? = null,
    @SerialName("receipt_email")
    val receiptEmail: String? = null,
    @SerialName("loyalty_bonuses_amount")
    val loyaltyBonusAmount: Float? = null,
    @SerialName("should_save_payment_method")
    val shouldSavePaymentMethod: Boolean? = null,
    @SerialName("saved_payment_method_id")
    val savedPaymentMethodId: Int? = null,
    @SerialName("return_after_payment_links")
    val returnFromPaymentLinksData: ReturnFromPaymentLinksData? = null,
    @SerialName("put_money_into_account_amount")
    val putMoneyIntoAccountAmount: Float? = null,
    @SerialName("otp_phone_number")
    val otpPhoneNumber: String? = null,
    @SerialName("in_app_store")
    val inAppStore: Int? = null,
)
