/*
 * Converts pickup point response records into RetailPickupPointDomain objects, one for one and in
 * the same order, flattening the nested attributes, location and delivery fields.
 */
package ru.calvovel.android.paper.data

import ru.calvovel.android.core.models.retail.RetailPickupPointDomain
import ru.calvovel.android.network.foundation.models.rateil.RetailPickupPointDataResponse

class RetailPickupPointsMapper {

    fun map(remotePickupPointsList: List<RetailPickupPointDataResponse>): List<RetailPickupPointDomain> =
        remotePickupPointsList.map { remotePickupPointData ->

            RetailPickupPointDomain(
                id = remotePickupPointData.id,
                name = remotePickupPointData.attributes.name,
                type = remotePickupPointData.type,
                address = remotePickupPointData.attributes.address,
                latitude = remotePickupPointData.attributes.location.latitude,
                longitude = remotePickupPointData.attributes.location.longitude,
                deliveryAt = remotePickupPointData.attributes.delivery.deliveryAt
            )
        }
}
