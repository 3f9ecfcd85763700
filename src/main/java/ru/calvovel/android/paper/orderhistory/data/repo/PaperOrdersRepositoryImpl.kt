/*
 * Loads the paper order history a page at a time from a remote source or a local cache, turning
 * records into domain orders through the mapper. getPaperOrders fetches the first page. On success
 * it replaces the cache with that page. On failure it falls back to cached rows. The returned
 * Success carries a Source that callers hand back to getMorePaperOrders, which continues by offset
 * for Cache or by page number for Network. Network pages fetched later are added to the cache.
 */
package ru.calvovel.android.paper.orderhistory.data.repo

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.paper.data.mapper.WelvoViaDetailsDataMapper
import ru.calvovel.android.paper.orderhistory.data.source.PaperOrdersLocalDataSource
import ru.calvovel.android.paper.orderhistory.data.source.PaperOrdersRemoteDataSource
import ru.calvovel.android.paper.orderhistory.domain.model.WelvoViaHistoryResultWrapper
import ru.calvovel.android.paper.orderhistory.domain.repo.PaperOrdersRepository

class PaperOrdersRepositoryImpl(
    private val remoteDataSource: PaperOrdersRemoteDataSource,
    private val localDataSource: PaperOrdersLocalDataSource,
    private val mapper: WelvoViaDetailsDataMapper,
) : PaperOrdersRepository {
    override suspend fun getMorePaperOrders(source: WelvoViaHistoryResultWrapper.Success.Source): WelvoViaHistoryResultWrapper {
        when (source) {
            is WelvoViaHistoryResultWrapper.Success.Source.Cache -> {
                // A null offset means the cache is exhausted, so the result keeps Cache(null) and
                // every later call returns an empty list.
                val offset = source.nextOffset ?: return WelvoViaHistoryResultWrapper.Success(
                    emptyList(),
                    WelvoViaHistoryResultWrapper.Success.Source.Cache(null)
                )
                val orders = localDataSource.getPaperOrders(PAGE_SIZE, offset)
                val mappedOrders = orders.map { mapper.mapEntityToDomain(it) }
                // A short page ends cache paging: at offset 20, 20 rows give next offset 40, but 7
                // rows give null.
                return WelvoViaHistoryResultWrapper.Success(
                    mappedOrders,
                    WelvoViaHistoryResultWrapper.Success.Source.Cache(if (mappedOrders.size < PAGE_SIZE) null else offset + PAGE_SIZE)
                )
            }

            is WelvoViaHistoryResultWrapper.Success.Source.Network -> {
                // A null nextPage means the server reported no further pages.
                val page =
                    source.nextPage ?: return WelvoViaHistoryResultWrapper.Success(
                        emptyList(),
                        WelvoViaHistoryResultWrapper.Success.Source.Network(null)
                    )
                return when (val response = remoteDataSource.getMorePaperOrders(page)) {
                    is Either.Left -> WelvoViaHistoryResultWrapper.NetworkFailureWrapper(response.value)
                    is Either.Right -> {
                        val body = response.value
                        // mapNotNull drops records the mapper cannot turn into domain orders, so
                        // fewer items than received may be returned and cached.
                        val orders = body.payload.data.mapNotNull {
                            mapper.mapRemoteToDomain(it, null)
                        }
                        // Later pages are inserted rather than overriding the cache, so the cache
                        // grows past the first page for later offset reads.
                        localDataSource.insertPaperOrders(orders.map { mapper.mapDomainToEntity(it) })
                        WelvoViaHistoryResultWrapper.Success(
                            orders,
                            WelvoViaHistoryResultWrapper.Success.Source.Network(body.payload.pagination.nextPage)
                        )
                    }
                }
            }
        }
    }

    override suspend fun getPaperOrders(): WelvoViaHistoryResultWrapper {
        return when (val response = remoteDataSource.getPaperOrders(PAGE_SIZE)) {
            is Either.Left -> {
                // Falls back to the cached first page when the network request fails
                val exception = response.value
                val local = localDataSource.getPaperOrders(PAGE_SIZE, 0)
                val mappedLocal = local.map { mapper.mapEntityToDomain(it) }
                // The error is reported only if the cache is empty. Otherwise cached rows are
                // returned with next offset 20, even when fewer rows exist.
                if(mappedLocal.isEmpty()) WelvoViaHistoryResultWrapper.NetworkFailureWrapper(
                    exception
                )
                else WelvoViaHistoryResultWrapper.Success(mappedLocal, WelvoViaHistoryResultWrapper.Success.Source.Cache(PAGE_SIZE))
            }

            is Either.Right -> {
                val body = response.value
                val orders = body.payload.data.mapNotNull {
                    mapper.mapRemoteToDomain(it, null)
                }
                // The cache is wiped and refilled with the fresh first page, so it starts at
                // offset 0 again.
                localDataSource.overridePaperOrders(orders.map { mapper.mapDomainToEntity(it) })
                WelvoViaHistoryResultWrapper.Success(
                    orders,
                    WelvoViaHistoryResultWrapper.Success.Source.Network(body.payload.pagination.nextPage)
                )
            }
        }
    }

    companion object {
        /**
         * Used both as the remote request size and as the cache page size.
         */
        private const val PAGE_SIZE = 20
    }
}
