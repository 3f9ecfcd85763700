package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Model of User Subscriptions for concrete Partner
 * @property subscriptions List of [UserSubscriptionModel]
 * @property hasActive True if has active subscription
 */
@Serializable
@OpenApiName("UserPartnerSubscriptionsSerializer")
data class UserPartnerSubscriptionsModel(
    @SerialName("has_active")
    val hasActive: Boolean,
    val subscriptions: List<UserSubscriptionModel>
)
