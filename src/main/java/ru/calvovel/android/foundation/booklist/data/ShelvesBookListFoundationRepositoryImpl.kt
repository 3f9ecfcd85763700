package ru.calvovel.android.foundation.booklist.data

import kotlinx.coroutines.coroutineScope
import ru.calvovel.android.ralvifen.repository.shelves.ShelvesBookListRemoteDataSource
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource

internal class ShelvesBookListFoundationRepositoryImpl(
    internal val preferences: AppPreferences,
    val localDataSource: LocalBookFoundationDataSource,
    internal val remoteDataSource: ShelvesBookListRemoteDataSource,
    private val errorMapper: ErrorMapper,
    private val apiResponseParser: ApiResponseParser,
    private val booksDetailsDataSource: BooksDetailsDataSource,
    networkStatusManager: NetworkStatusManager,
    private val permissionNotCheckedProvider: PermissionNotCheckedProvider,
    private val cacheFileDownloader: CacheFileDownloader,
    ) : OnNetworkStatusCallback {

    internal suspend fun removeFromServer() {
        // Deletion runs in its own coroutine scope, so this call returns only after every queued
        // delete has finished.
        coroutineScope(ShelvesBookListFoundationRepositoryImplRemoveFromServerClosure2(this))
    }

    private suspend fun syncToServer() {
        // Pending additions and deletions are pushed together in one scope, so this returns only
        // after both are done.
        coroutineScope(ShelvesBookListFoundationRepositoryImplSyncToServerClosure(this))
    }
}
