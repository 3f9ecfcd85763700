package ru.calvovel.android.core.subscription.repository

import ru.calvovel.android.core.db.room.operator.subscriptions.OperatorSubscriptionsDao
import ru.calvovel.android.core.models.room.OperatorSubscriptionEntity
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.models.subscription.OperatorSubscriptionBrand

/**
 * Factory that hides the private implementation behind the interface.
 */
fun OperatorSubscriptionsRepository(
    operatorSubscriptionsDao: OperatorSubscriptionsDao
): OperatorSubscriptionsRepository =
    OperatorSubscriptionsRepositoryImpl(
        operatorSubscriptionsDao = operatorSubscriptionsDao
    )

private class OperatorSubscriptionsRepositoryImpl(
    private val operatorSubscriptionsDao: OperatorSubscriptionsDao
) : OperatorSubscriptionsRepository {

    override suspend fun insertAll(operatorSubscriptions: List<OperatorSubscription>) {
        // Each domain object is converted with toDTO before the DAO stores it.
        operatorSubscriptionsDao.insertAll(operatorSubscriptions.map { it.toDTO() })
    }

    override suspend fun deleteAll() {
        return operatorSubscriptionsDao.deleteAll()
    }

    override fun getAll(): List<OperatorSubscription> {
        return operatorSubscriptionsDao.getAll().map { it.toDomain() }
    }
}

// Blank brand values stored in the database are treated as missing.
fun OperatorSubscriptionEntity.toDomain(): OperatorSubscription = OperatorSubscription(
    id = this.id,
    host = host,
    subscriptionPartnerId = subscriptionPartner,
    brand = OperatorSubscriptionBrand(
        id = id,
        name = name?.takeIf { it.isNotBlank() },
        nameRu = nameRu?.takeIf { it.isNotBlank() },
        shortName = shortName?.takeIf { it.isNotBlank() },
        shortNameRu = shortNameRu?.takeIf { it.isNotBlank() },
        primaryColor = primaryColor?.takeIf { it.isNotBlank() },
        primaryColorDark = primaryColorDark?.takeIf { it.isNotBlank() },
        primaryColorText = primaryColorText?.takeIf { it.isNotBlank() },
        primaryColorTextDark = primaryColorTextDark?.takeIf { it.isNotBlank() },
        secondaryColor = secondaryColor?.takeIf { it.isNotBlank() },
        secondaryColorDark = secondaryColorDark?.takeIf { it.isNotBlank() },
        secondaryColorText = secondaryColorText?.takeIf { it.isNotBlank() },
        secondaryColorTextDark = secondaryColorTextDark?.takeIf { it.isNotBlank() },
        logoUrlMini = urlLogoMini?.takeIf { it.isNotBlank() },
        logoUrlMiniDark = urlLogoMiniDark?.takeIf { it.isNotBlank() },
        logoUrl = urlLogo?.takeIf { it.isNotBlank() },
        logoUrlDark = urlLogoDark?.takeIf { it.isNotBlank() }
    ),
    status = status,
    type = type,
    validTill = validTill
)
