/*
 * Holds a user's partner subscription decoded from JSON, with snake_case keys mapped by
 * SerialName, and converts it to the core OperatorSubscription. Only validTill is converted, via
 * parseDateToSec; startDate, token and isInGracePeriod are not passed on.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * host defaults to null when its key is absent; every other property has no default, so decoding
 * fails if any is missing.
 */
@OpenApiName("PartnerSubscriptionSerializer")
@Serializable
data class UserSubscriptionModel(
    @SerialName("sub_id")
    val id: Long,
    @SerialName("is_active")
    val isActive: Boolean,
    val partner: String,
    val token: String,
    val host: String? = null,
    val type: UserSubscriptionType,
    @SerialName("start_date")
    val startDate: String,
    @SerialName("valid_till")
    val validTill: String,
    @SerialName("is_in_grace_period")
    val isInGracePeriod: Boolean,
)

/**
 * Maps onto the core model: partner becomes the subscription partner, and no brand is carried
 * over.
 */
fun UserSubscriptionModel.toOperatorSubscription(): OperatorSubscription {
    /**
     * isActive becomes a numeric status: true gives 1, false gives 0.
     */
    return OperatorSubscription(
        id = this.id,
        host = this.host,
        subscriptionPartner = this.partner,
        operatorSubscriptionBrand = null,
        status = if (this.isActive) 1 else 0,
        type = this.type.value,
        validTill = parseDateToSec(this.validTill)
    )
}
