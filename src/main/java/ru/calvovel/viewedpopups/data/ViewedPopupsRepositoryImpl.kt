/*
 * Keeps viewed popups in sync between the server and a local table, and answers lookups from that
 * table. Recording a popup writes it locally first and then reports it to the server. Concurrent
 * refreshes share one Deferred held in updateJob and guarded by updateMutex, and the fetch calls
 * back into resolveUpdateResponse, which rewrites or reads the table. isPopupViewed waits on that
 * job before reading, and each login starts a refresh.
 */
package ru.calvovel.viewedpopups.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.room.ViewedPopupEntity
import ru.calvovel.android.core.observers.account.UserAuthCallback
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.UserSettingsApi
import ru.calvovel.android.network.foundation.models.user.settings.UserViewedPopupRequest
import ru.calvovel.android.network.foundation.models.user.settings.UserViewedPopupResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.viewedpopups.domain.models.PopupTypeDomain

class ViewedPopupsRepositoryImpl(
    internal val settingsApi: UserSettingsApi,
    private val viewedPopupsLocalDataSource: ViewedPopupsLocalDataSource,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val appScopeProvider: ApplicationScopeProvider,
    userAuthObserver: UserAuthObserver,
) : ViewedPopupsRepository, UserAuthCallback {

    /**
     * Holds the shared in-flight refresh; it is set and cleared only under updateMutex but is read
     * without the lock in isPopupViewed.
     */
    private var updateJob: Deferred<List<PopupTypeDomain>>? = null
    private val updateMutex = Mutex()

    init {
        userAuthObserver.addUserAuthCallback(this)
    }

    override suspend fun addViewedPopup(popup: PopupTypeDomain) {
        withContext(coroutineDispatcherProvider.io()) {
            // The local write comes before the request, so the popup counts as viewed even if the
            // server call fails.
            viewedPopupsLocalDataSource.addViewedPopup(popup.toEntity())
            try {
                val request = UserViewedPopupRequest(listOf(popup.dataName))
                val response = settingsApi.setUserViewedPopup(request)
                response.throwIfNotSuccess()
                Either.Right(Unit)
            } catch (e: IOException) {
                if (e is SSLPeerUnverifiedException) {
                    KoinJavaComponent.get<Logger>(Logger::class.java).e(e, "Got error $e on request")
                }
                Either.Left(NetworkFailure.NoConnection(e))
            } catch (e: HttpException) {
                // The error body is read once as a string and parsed for error and payload, and
                // headers default to an empty map.
                val errorBody = e.response()?.errorBody()?.string()
                val errorResponse = errorBody?.let { errorResponse(it) }
                val headers = e.response()?.headers()?.toMap() ?: emptyMap()
                Either.Left(
                    NetworkFailure.HttpFailure(e, errorResponse?.error, headers, errorResponse?.payload, errorBody)
                )
            }
        }
    }

    override suspend fun getAndUpdateViewedPopups(isRelogin: Boolean): List<PopupTypeDomain> = withContext(coroutineDispatcherProvider.io()) {
        val job = updateMutex.withLock {
            // An update already in progress is awaited while holding the lock
            val currentJob = updateJob
            if (currentJob != null && !currentJob.isCancelled) {
                // Any exception from the shared job, cancellation included, yields an empty list.
                return@withContext runCatching { currentJob.await() }.getOrNull() ?: emptyList()
            }
            // The fetch runs as a child of this call's withContext scope and is stored before the
            // lock is released.
            async(
                block = ViewedPopupsRepositoryImplGetAndUpdateViewedPopupsClosure2x1x2(this@ViewedPopupsRepositoryImpl, isRelogin)
            ).also { updateJob = it }
        }
        // Awaiting outside the lock lets other callers enter it and join this same job.
        val result = runCatching { job.await() }.getOrNull() ?: emptyList()
        updateMutex.withLock {
            // The identity check clears only the job this call started, leaving any newer job in
            // place.
            if (updateJob === job) updateJob = null
        }
        result
    }

    override suspend fun isPopupViewed(popup: PopupTypeDomain) = withContext(coroutineDispatcherProvider.io()) {
        val job = updateJob
        // join waits without rethrowing the job's failure, so the lookup then sees whatever table
        // state the refresh left.
        if (job?.isCancelled == false) {
            job.join()
        }
        viewedPopupsLocalDataSource.isPopupViewed(popup.dataName)
    }

    internal suspend fun resolveUpdateResponse(
        either: Either<NetworkFailure, UserViewedPopupResponse>,
        isRelogin: Boolean,
    ): List<PopupTypeDomain> = when (either) {
        is Either.Left -> if (isRelogin) {
            viewedPopupsLocalDataSource.deleteAll()
            emptyList()
        } else {
            viewedPopupsLocalDataSource.getAllViewedPopups().mapNotNull { entity ->
                PopupTypeDomain.entries.firstOrNull { entity.name == it.dataName }
            }
        }
        is Either.Right -> {
            val viewedPopups = either.value.payload.data.viewedPopups ?: emptyList()
            viewedPopupsLocalDataSource.resetViewedPopups(viewedPopups.map { ViewedPopupEntity(it) })
            // The table keeps every server name, but only names matching a dataName are returned;
            // for example, three names with one unknown yield two. A null list resets the table to
            // empty.
            viewedPopups.mapNotNull { name ->
                PopupTypeDomain.entries.firstOrNull { it.dataName == name }
            }
        }
    }

    internal fun PopupTypeDomain.toEntity() = ViewedPopupEntity(dataName)

    override fun onUserLoggedOut(isAutoUser: Boolean) = Unit

    override fun onUserLoggedIn() {
        // Runs in the application scope with isRelogin true, so it outlives the caller and a
        // failed fetch clears the table.
        appScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) { getAndUpdateViewedPopups(true) }
    }

    override fun onUserLoginFailed(errorCode: Int, errorReason: String?) = Unit
}
