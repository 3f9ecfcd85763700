/*
 * Describes one analytics event as a flat kotlinx.serialization object whose JSON keys are the
 * snake_case names set by SerialName on each property. It carries free-form event parameters, a
 * nested subscription status, and the A/B variant map and lists in one payload.
 */
package ru.calvovel.android.network.foundation.models.analytics

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Text for the platform field, which has no default and so must be passed on every construction.
 */
const val ANDROID_PLATFORM = "Android"

/**
 * Fields defaulting to null may be omitted by callers. Values in the parameters map are
 * Contextual, so the Json instance in use needs a matching contextual serializer, or encoding
 * throws.
 */
@Serializable
data class NetworkAnalyticsEvent(
    @SerialName("event_id")
    val eventId: String,
    @SerialName("event_date")
    val eventDate: String,
    @SerialName("event_type")
    val eventType: String,
    @SerialName("user_id")
    val userId: Long,
    @SerialName("event_parameters")
    val eventParameters: Map<String, @Contextual Any>,
    @SerialName("sid")
    val sid: String,
    @SerialName("device_id")
    val deviceId: String? = null,
    @SerialName("host")
    val host: String,
    @SerialName("registration_date")
    val registrationDate: String? = null,
    @SerialName("is_autoreg")
    val isAutoreg: Boolean? = null,
    @SerialName("subscription_user_status")
    val subscriptionUserStatus: SubscriptionUserStatus,
    @SerialName("app_version")
    val appVersion: String? = null,
    @SerialName("platform")
    val platform: String,
    @SerialName("device_model")
    val deviceModel: String,
    @SerialName("os_version")
    val osVersion: String? = null,
    @SerialName("ab_variants")
    val abVariants: Map<String, String>,
    // Required in the payload, although the value itself may be null
    @SerialName("varioqube_ab_mobile_variants")
    val vqAbMobileVariants: List<String>?,
    @SerialName("varioqube_uid")
    val vqAbUid: String? = null,
    @SerialName("host_region")
    val hostRegion: String? = null,
    @SerialName("varioqube_ab_variants")
    val varioqubeAbVariants: List<Int>? = null,
    @SerialName("supersid")
    val supersid: String? = null
)
