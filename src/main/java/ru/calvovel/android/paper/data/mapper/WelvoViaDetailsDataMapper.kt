/*
 * Converts order details between the domain model, the Room entity kept locally, and the network
 * purchase order. The domain-to-entity and entity-to-domain methods mirror each other field by
 * field, rebuilding the customer, book type, authors and price as the other layer's classes, and
 * storing the status as its enum name. The remote path first runs the purchase order mapper,
 * returns null when the purchase has no retail order, and keeps only paper positions as books.
 */
package ru.calvovel.android.paper.data.mapper

import ru.calvovel.android.core.db.room.paperorderdetails.CustomerEntity
import ru.calvovel.android.core.db.room.paperorderdetails.WelvoViaBookEntity
import ru.calvovel.android.core.db.room.paperorderdetails.WelvoViaDetailsEntity
import ru.calvovel.android.core.db.room.paperorderdetails.PurchaseAuthorShortEntity
import ru.calvovel.android.core.db.room.paperorderdetails.PurchaseMoneyEntity
import ru.calvovel.android.core.models.retail.RetailPickupPointWithoutDeliveryDomain
import ru.calvovel.android.network.foundation.models.purchase.PurchaseOrderDto
import ru.calvovel.android.paper.domain.model.WelvoViaDetailsDomain
import ru.calvovel.android.requestorder.data.mapper.PurchaseOrderMapper
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseAuthorShortDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseMoneyDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain.Paper.PurchaseType
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain.Paper.PurchaseType.Art
import ru.calvovel.android.requestorder.domain.model.RetailCustomer
import ru.calvovel.android.requestorder.domain.model.RetailOrderStatusDomain

/**
 * The purchase order mapper is used only by mapRemoteToDomain; the other two methods copy fields
 * directly.
 */
class WelvoViaDetailsDataMapper(
    private val purchaseOrderMapper: PurchaseOrderMapper,
) {

    /**
     * A null status or customer stays null. A non-null status is stored by its constant name, and
     * mapEntityToDomain reads it back with valueOf, so the name is the persisted format.
     */
    fun mapDomainToEntity(domain: WelvoViaDetailsDomain): WelvoViaDetailsEntity = with(domain) {
        WelvoViaDetailsEntity(
            id = id,
            retailNumber = retailNumber,
            createdAt = createdAt,
            status = status?.name,
            pickupPointId = pickupPointId,
            pickupPointName = pickupPointName,
            address = address,
            deliveryAt = deliveryAt,
            pickupExpiresAt = pickupExpiresAt,
            customer = customer?.run {
                CustomerEntity(
                    fullName = fullName,
                    email = email,
                    phone = phone,
                )
            },
            books = books.map { paper ->
                WelvoViaBookEntity(
                    type = when (val purchaseType = paper.purchaseType) {
                        is Art -> {
                            // This when is an expression with no else branch, so PurchaseType must
                            // be sealed with exactly these two cases. A new subtype will not
                            // compile until it gets a branch here and in mapEntityToDomain.
                            WelvoViaBookEntity.Type.Art(artId = purchaseType.artId)
                        }
                        is PurchaseType.Book -> {
                            WelvoViaBookEntity.Type.Book(paperBookId = purchaseType.paperBookId)
                        }
                    },
                    count = paper.count,
                    title = paper.title,
                    coverUrl = paper.coverUrl,
                    authors = paper.authors.map { PurchaseAuthorShortEntity(it.fullName) },
                    discountedPrice = with(paper.discountedPrice) {
                        // Amount and currency are copied unchanged, with no conversion or
                        // rounding.
                        PurchaseMoneyEntity(
                            amount = amount,
                            currency = currency,
                        )
                    },
                )
            },
            cancellationAvailable = cancellationAvailable,
            pickupPointOpeningHours = pickupPointOpeningHours,
        )
    }

    /**
     * This is the inverse of mapDomainToEntity. valueOf throws IllegalArgumentException when a
     * stored status string matches no RetailOrderStatusDomain constant, so a stored name that is
     * not a current constant makes this call fail instead of returning a null status.
     */
    fun mapEntityToDomain(entity: WelvoViaDetailsEntity): WelvoViaDetailsDomain = with(entity) {
        WelvoViaDetailsDomain(
            id = id,
            retailNumber = retailNumber,
            createdAt = createdAt,
            status = status?.let { RetailOrderStatusDomain.valueOf(it) },
            pickupPointId = pickupPointId,
            pickupPointName = pickupPointName,
            address = address,
            deliveryAt = deliveryAt,
            pickupExpiresAt = pickupExpiresAt,
            customer = customer?.run {
                RetailCustomer(
                    fullName = fullName,
                    email = email,
                    phone = phone,
                )
            },
            books = books.map { book ->
                PurchasePositionDomain.Paper(
                    purchaseType = when (val type = book.type) {
                        is WelvoViaBookEntity.Type.Art -> {
                            // Each stored book becomes a Paper position. An Art type keeps its
                            // artId, and a Book type keeps its paperBookId.
                            Art(artId = type.artId)
                        }
                        is WelvoViaBookEntity.Type.Book -> {
                            PurchaseType.Book(paperBookId = type.paperBookId)
                        }
                    },
                    count = book.count,
                    title = book.title,
                    coverUrl = book.coverUrl,
                    authors = book.authors.map { PurchaseAuthorShortDomain(it.fullName) },
                    discountedPrice = with(book.discountedPrice) {
                        PurchaseMoneyDomain(
                            amount = amount,
                            currency = currency,
                        )
                    },
                )
            },
            cancellationAvailable = cancellationAvailable,
            pickupPointOpeningHours = pickupPointOpeningHours,
        )
    }

    /**
     * The pickup id, name and address each fall back to the order separately. For example, extra
     * info with an id but a null title yields the extra id with the order's point name. With no
     * extra info, opening hours are null, because only the extra info provides them.
     */
    fun mapRemoteToDomain(
        purchaseOrderResponse: PurchaseOrderDto,
        pickupPointDomainExtraInfo: RetailPickupPointWithoutDeliveryDomain? = null
    ): WelvoViaDetailsDomain? {
        // Every field below is read from this mapped purchase, not from the DTO, and calculation
        // positions that are not Paper are dropped from books.
        val purchase = purchaseOrderMapper(purchaseOrderResponse)
        val retailOrder = purchase.retailOrder
        // Without a retail order there is no order number, status or customer to fill in, so null
        // is returned instead of a partly filled model.
        if (retailOrder == null) {
            return null
        }

        // Pickup point details from the extra info take precedence over the order's own
        return WelvoViaDetailsDomain(
            id = purchase.id,
            retailNumber = retailOrder.orderNumber,
            createdAt = purchase.createdAt,
            status = retailOrder.status,
            pickupPointId = pickupPointDomainExtraInfo?.id ?: retailOrder.pickupPoint?.pointId,
            pickupPointName = pickupPointDomainExtraInfo?.title ?: retailOrder.pickupPoint?.pointName,
            address = pickupPointDomainExtraInfo?.address ?: retailOrder.address,
            deliveryAt = retailOrder.deliveryAt,
            pickupExpiresAt = retailOrder.pickupExpiresAt,
            customer = retailOrder.customer,
            books = purchase.calculation.positions
                .filterIsInstance<PurchasePositionDomain.Paper>(),
            cancellationAvailable = retailOrder.cancellationAvailable,
            pickupPointOpeningHours = pickupPointDomainExtraInfo?.openingHours,
        )
    }
}
