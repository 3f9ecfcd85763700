package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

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
 * Maps onto the core model: host becomes hash, partner becomes num, and no external id is carried
 * over.
 */
fun UserSubscriptionModel.toOperatorSubscription(): OperatorSubscription {
    /**
     * The flag is stored as 1 or 0, and the expiry is validTill converted to seconds by
     * parseDateToSec.
     */
    return OperatorSubscription(
        id = this.id,
        hash = this.host,
        num = this.partner,
        externalId = null,
        active = if (this.isActive) 1 else 0,
        subscriptionType = this.type.value,
        dateExpired = this.validTill.parseDateToSec()
    )
}
