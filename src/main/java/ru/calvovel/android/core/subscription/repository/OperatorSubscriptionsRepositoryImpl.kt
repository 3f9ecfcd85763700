package ru.calvovel.android.core.subscription.repository

import ru.calvovel.android.core.db.room.operator.subscriptions.OperatorSubscriptionsDao
import ru.calvovel.android.core.models.room.OperatorSubscriptionEntity
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.models.subscription.OperatorSubscriptionBrand

/**
 * Internal factory that hides the private class. Only this module can build a repository, and each
 * call wraps the given DAO in a new instance.
 */
internal fun OperatorSubscriptionsRepository(
    operatorSubscriptionsDao: OperatorSubscriptionsDao
): OperatorSubscriptionsRepository =
    OperatorSubscriptionsRepositoryImpl(
        operatorSubscriptionsDao = operatorSubscriptionsDao
    )

/**
 * Thin adapter: every method delegates straight to the DAO and adds no caching or state of its
 * own.
 */
private class OperatorSubscriptionsRepositoryImpl(
    private val operatorSubscriptionsDao: OperatorSubscriptionsDao
) : OperatorSubscriptionsRepository {

    override suspend fun insertAll(operatorSubscriptions: List<OperatorSubscription>) {
        // Each domain object is mapped to a row first, then all rows go to the DAO in a single
        // bulk call. How duplicate ids are resolved is left to the DAO.
        operatorSubscriptionsDao.insertAll(operatorSubscriptions.map { it.toDTO() })
    }

    override suspend fun deleteAll() {
        // Clears the whole table through the DAO. Returning its Unit result is the same as just
        // calling it.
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
    subscriptionPartner = subscriptionPartner,
    operatorSubscriptionBrand = OperatorSubscriptionBrand(
        subId = id,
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
        urlLogoMini = urlLogoMini?.takeIf { it.isNotBlank() },
        urlLogoMiniDark = urlLogoMiniDark?.takeIf { it.isNotBlank() },
        urlLogo = urlLogo?.takeIf { it.isNotBlank() },
        urlLogoDark = urlLogoDark?.takeIf { it.isNotBlank() }
    ),
    status = status,
    type = type,
    validTill = validTill
)

/** The stored row of a subscription: the brand's names, colours and logos in its own columns. */
fun OperatorSubscription.toDTO(): OperatorSubscriptionEntity {
    val brand = operatorSubscriptionBrand
    return OperatorSubscriptionEntity(
        id = id,
        host = host,
        subscriptionPartner = subscriptionPartner,
        status = status,
        type = type,
        validTill = validTill,
        name = brand?.name,
        nameRu = brand?.nameRu,
        shortName = brand?.shortName,
        shortNameRu = brand?.shortNameRu,
        primaryColor = brand?.primaryColor,
        primaryColorDark = brand?.primaryColorDark,
        primaryColorText = brand?.primaryColorText,
        primaryColorTextDark = brand?.primaryColorTextDark,
        secondaryColor = brand?.secondaryColor,
        secondaryColorDark = brand?.secondaryColorDark,
        secondaryColorText = brand?.secondaryColorText,
        secondaryColorTextDark = brand?.secondaryColorTextDark,
        urlLogo = brand?.urlLogo,
        urlLogoDark = brand?.urlLogoDark,
        urlLogoMini = brand?.urlLogoMini,
        urlLogoMiniDark = brand?.urlLogoMiniDark
    )
}
