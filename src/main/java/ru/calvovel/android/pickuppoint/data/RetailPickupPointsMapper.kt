/*
 * Converts retail pickup point network responses into domain models. One overload handles list
 * entries that carry delivery data, and the other handles the details call without it. Both parse
 * coordinates from strings and return null when either value fails to parse, so callers must
 * handle a missing result.
 */
package ru.calvovel.android.pickuppoint.data

import ru.calvovel.android.core.models.maps.CoordinateDomain
import ru.calvovel.android.core.models.retail.RetailPickupPointDomain
import ru.calvovel.android.core.models.retail.RetailPickupPointWithoutDeliveryDomain
import ru.calvovel.android.network.foundation.models.rateil.RetailPickupPointDataResponse
import ru.calvovel.android.network.foundation.models.rateil.RetailPickupPointDetailsDataResponse

class RetailPickupPointsMapper {
    fun map(remotePickupPoint: RetailPickupPointDataResponse): RetailPickupPointDomain? {
        val latitude = remotePickupPoint.attributes.location.latitude.toDoubleOrNull() ?: return null
        val longitude = remotePickupPoint.attributes.location.longitude.toDoubleOrNull() ?: return null

        return RetailPickupPointDomain(
            id = remotePickupPoint.id,
            title = remotePickupPoint.attributes.name,
            address = remotePickupPoint.attributes.address,
            coordinate = CoordinateDomain(latitude, longitude),
            deliveryAt = remotePickupPoint.attributes.delivery.deliveryAt,
            openingHours = remotePickupPoint.attributes.openingHours
        )
    }

    /**
     * Applies the same coordinate checks as above but drops delivery.
     * RetailPickupPointDetailsRepositoryImpl uses it for the single-point call.
     */
    fun map(remotePickupPoint: RetailPickupPointDetailsDataResponse): RetailPickupPointWithoutDeliveryDomain? {
        val latitude = remotePickupPoint.attributes.location.latitude.toDoubleOrNull() ?: return null
        val longitude = remotePickupPoint.attributes.location.longitude.toDoubleOrNull() ?: return null

        return RetailPickupPointWithoutDeliveryDomain(
            id = remotePickupPoint.id,
            title = remotePickupPoint.attributes.name,
            address = remotePickupPoint.attributes.address,
            coordinate = CoordinateDomain(latitude, longitude),
            openingHours = remotePickupPoint.attributes.openingHours
        )
    }
}
