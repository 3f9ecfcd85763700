/*
 * Loads details for an id from the remote source first and falls back to the local cache. A
 * successful remote payload is mapped to the domain model, saved locally in entity form and
 * returned with isCache false. On a remote failure, a cached entity that maps successfully is
 * returned with isCache true. Otherwise the original network failure is wrapped.
 */
package ru.calvovel.android.paperorderdetails.data.repo

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.paper.data.mapper.WelvoViaDetailsDataMapper
import ru.calvovel.android.paperorderdetails.data.source.WelvoViaDetailsLocalDataSource
import ru.calvovel.android.paperorderdetails.data.source.WelvoViaDetailsRemoteDataSource
import ru.calvovel.android.paperorderdetails.domain.model.WelvoViaDetailsResultWrapper
import ru.calvovel.android.paperorderdetails.domain.repo.WelvoViaDetailsRepository

class WelvoViaDetailsRepositoryImpl(
    private val localDataSource: WelvoViaDetailsLocalDataSource,
    private val remoteDataSource: WelvoViaDetailsRemoteDataSource,
    private val welvoViaDetailsDataMapper: WelvoViaDetailsDataMapper,
): WelvoViaDetailsRepository {
    override suspend fun getWelvoViaDetails(id: Int): WelvoViaDetailsResultWrapper {
        return when (val remoteResponse = remoteDataSource.getWelvoViaDetails(id)) {
            // On a network failure fall back to the locally cached details
            is Either.Left -> {
                // Both a missing entity and a mapper returning null end in NetworkFailureWrapper
                // with the remote Left value, so the caller gets the fetch error rather than a
                // silent cache miss.
                localDataSource.getWelvoViaDetails(id)
                    ?.let { entity ->
                        welvoViaDetailsDataMapper.mapEntityToDomain(entity)
                            ?.let { welvoViaDetails ->
                                WelvoViaDetailsResultWrapper.Success(
                                    isCache = true,
                                    content = welvoViaDetails
                                )
                            }
                    } ?: WelvoViaDetailsResultWrapper.NetworkFailureWrapper(remoteResponse.value)
            }

            // Fresh data is cached before being returned
            is Either.Right -> {
                // If the remote payload maps to null, nothing is saved and NoDataFailure is
                // returned. The cache is written before Success is built, so an exception from the
                // save stops the fresh result from being returned.
                welvoViaDetailsDataMapper.mapRemoteToDomain(remoteResponse.value.payload.data)
                    ?.also {
                        localDataSource.saveWelvoViaDetails(
                            welvoViaDetailsDataMapper.mapDomainToEntity(it)
                        )
                    }
                    ?.let {
                        WelvoViaDetailsResultWrapper.Success(
                            isCache = false,
                            content = it
                        )
                    } ?: WelvoViaDetailsResultWrapper.NoDataFailure
            }
        }
    }
}
