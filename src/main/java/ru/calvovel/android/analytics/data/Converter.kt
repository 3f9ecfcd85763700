/*
 * Maps analytics events between the domain AnalyticsEvent, the Room entity LitresAnalyticsEvent
 * and the network NetworkAnalyticsEvent. Event parameters pass through the injected MapSerializer:
 * they become a string for storage and a map again on load. The vqAb mobile and varioqube variant
 * lists use ListJsonSerializer and IntListJsonSerializer and stay null when absent. abVariants
 * stays a raw string in both the domain and the entity, and is parsed into a map only when the
 * network event is built.
 */
package ru.calvovel.android.analytics.data

import ru.calvovel.android.analytic.manager.data.convertor.IntListJsonSerializer
import ru.calvovel.android.analytic.manager.data.convertor.ListJsonSerializer
import ru.calvovel.android.analytics.domain.models.AnalyticsEvent
import ru.calvovel.android.core.models.room.LitresAnalyticsEvent
import ru.calvovel.android.network.foundation.models.analytics.NetworkAnalyticsEvent
import ru.calvovel.android.network.foundation.models.analytics.SubscriptionUserStatus

class Converter(private val serializer: MapSerializer) {

    /**
     * Arguments up to vqAbMobileVariants are positional, so their order must match the
     * LitresAnalyticsEvent constructor. Swapping two fields of the same type would still compile.
     */
    internal fun toDbModel(event: AnalyticsEvent): LitresAnalyticsEvent {
        return LitresAnalyticsEvent(
            event.eventId,
            event.eventDate,
            event.eventType,
            event.userId,
            serializer.serialize(event.eventParameters),
            event.sid,
            event.deviceId,
            event.host,
            event.registrationDate,
            event.isAutoreg,
            event.belverexStatus,
            event.subscriptionStatus,
            event.appVersion,
            event.deviceModel,
            event.osVersion,
            event.abVariants,
            event.platform,
            event.vqAbUid,
            event.vqAbMobileVariants?.let { ListJsonSerializer.serialize(it) },
            hostregion = event.hostRegion,
            varioqubeAbVariants = event.varioqubeAbVariants?.let { IntListJsonSerializer.serialize(it) },
        )
    }

    /**
     * The entity's field names differ here: subsbcriptionStatus, eventParametersJson and
     * hostregion. abVariantsJson is copied as the unparsed string.
     */
    internal fun toDomainModel(event: LitresAnalyticsEvent): AnalyticsEvent {
        return AnalyticsEvent(
            eventId = event.eventId,
            eventDate = event.eventDate,
            eventType = event.eventType,
            userId = event.userId,
            eventParameters = serializer.deserialize(event.eventParametersJson),
            sid = event.sid,
            deviceId = event.deviceId,
            host = event.host,
            registrationDate = event.registrationDate,
            isAutoreg = event.isAutoreg,
            belverexStatus = event.belverexStatus,
            subscriptionStatus = event.subsbcriptionStatus,
            appVersion = event.appVersion,
            deviceModel = event.deviceModel,
            osVersion = event.osVersion,
            abVariants = event.abVariantsJson,
            platform = event.platform,
            vqAbMobileVariants = event.vqAbMobileVariants?.let { ListJsonSerializer.deserialize(it) },
            vqAbUid = event.vqAbUid,
            hostRegion = event.hostregion,
            varioqubeAbVariants = event.varioqubeAbVariants?.let { IntListJsonSerializer.deserialize(it) },
        )
    }

    /**
     * supersid is not part of AnalyticsEvent, so the caller supplies it for each send.
     */
    internal fun toNetworkAnalyticsEvent(
        event: AnalyticsEvent,
        supersid: String
    ): NetworkAnalyticsEvent {
        // The subscription and belverex statuses are nested into one SubscriptionUserStatus.
        // abVariants is parsed and each value stringified. With GsonSerializer, {"exp": 2} becomes
        // {"exp": "2"}, because 2 parses as a Long.
        return NetworkAnalyticsEvent(
            eventId = event.eventId,
            eventDate = event.eventDate,
            eventType = event.eventType,
            userId = event.userId,
            eventParameters = event.eventParameters,
            sid = event.sid,
            deviceId = event.deviceId,
            host = event.host,
            registrationDate = event.registrationDate,
            isAutoreg = event.isAutoreg,
            subscriptionUserStatus = SubscriptionUserStatus(
                subscription = event.subscriptionStatus,
                belverex = event.belverexStatus,
            ),
            appVersion = event.appVersion,
            platform = event.platform,
            deviceModel = event.deviceModel,
            osVersion = event.osVersion,
            abVariants = serializer.deserialize(event.abVariants).mapValues { it.value.toString() },
            vqAbMobileVariants = event.vqAbMobileVariants,
            vqAbUid = event.vqAbUid,
            hostRegion = event.hostRegion,
            varioqubeAbVariants = event.varioqubeAbVariants,
            supersid = supersid,
        )
    }
}
