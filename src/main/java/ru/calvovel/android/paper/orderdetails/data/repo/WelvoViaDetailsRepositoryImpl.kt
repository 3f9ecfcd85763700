/*
 * Loads details for an id with the remote source first, caches each successfully mapped result
 * locally, and falls back to the cache when the remote call fails. On remote success, a pickup
 * point id in the retail order data triggers a second lookup. If that lookup fails it becomes
 * null, so it never fails the whole result. The Success flag is true for cached data and false for
 * fresh remote data.
 */
package ru.calvovel.android.paper.orderdetails.data.repo

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.paper.data.mapper.WelvoViaDetailsDataMapper
import ru.calvovel.android.paper.orderdetails.data.source.WelvoViaDetailsLocalDataSource
import ru.calvovel.android.paper.orderdetails.data.source.WelvoViaDetailsRemoteDataSource
import ru.calvovel.android.paper.orderdetails.domain.model.WelvoViaDetailsResultWrapper
import ru.calvovel.android.paper.orderdetails.domain.repo.WelvoViaDetailsRepository
import ru.calvovel.android.pickuppoint.domain.RetailPickupPointDetailsRepository

class WelvoViaDetailsRepositoryImpl(
    private val localDataSource: WelvoViaDetailsLocalDataSource,
    private val remoteDataSource: WelvoViaDetailsRemoteDataSource,
    private val welvoViaDetailsDataMapper: WelvoViaDetailsDataMapper,
    private val pickupPointDetailsRepository: RetailPickupPointDetailsRepository,
) : WelvoViaDetailsRepository {

    override suspend fun getWelvoViaDetails(id: Int): WelvoViaDetailsResultWrapper {
        return remoteDataSource.getWelvoViaDetails(id).let { remoteResult ->
            when (remoteResult) {
                // On a remote failure fall back to the locally cached details
                is Either.Left -> {
                    // If nothing is cached for the id, or the cached entity maps to null, the
                    // remote failure value is returned unchanged inside NetworkFailureWrapper.
                    localDataSource.getWelvoViaDetails(id)
                        ?.let { loadedEntity -> welvoViaDetailsDataMapper.mapEntityToDomain(loadedEntity) }
                        ?.let { WelvoViaDetailsResultWrapper.Success(true, it) }
                        ?: WelvoViaDetailsResultWrapper.NetworkFailureWrapper(remoteResult.value)
                }

                is Either.Right -> {
                    val pickupPointWithoutDeliveryDomain =
                        remoteResult.value.payload.data.retailOrderData?.pickupPointId?.let {
                            pickupPointDetailsRepository
                                .getRetailPickupPointById(it)
                                .rightOrNull()
                        }
                    // A null mapping result gives NoDataFailure and saves nothing. Otherwise the
                    // domain model is converted to an entity and saved before Success is returned.
                    // The saved entity is then discarded, and the original domain object is what
                    // gets returned.
                    welvoViaDetailsDataMapper.mapRemoteToDomain(
                        remoteResult.value.payload.data,
                        pickupPointWithoutDeliveryDomain
                    )?.let { welvoViaDetails ->
                        welvoViaDetailsDataMapper.mapDomainToEntity(welvoViaDetails)
                            .also { welvoViaDetailsEntity ->
                                localDataSource.saveWelvoViaDetails(welvoViaDetailsEntity)
                            }
                            .let { WelvoViaDetailsResultWrapper.Success(false, welvoViaDetails) }
                    }
                        ?: WelvoViaDetailsResultWrapper.NoDataFailure
                }
            }
        }
    }
}
