package ru.calvovel.android.network.foundation.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Turns a subscription's auto-renewal on or off. */
@Serializable
data class SubscriptionProlongCancelRequest(@SerialName("is_enabled") val isEnabled: Boolean)
