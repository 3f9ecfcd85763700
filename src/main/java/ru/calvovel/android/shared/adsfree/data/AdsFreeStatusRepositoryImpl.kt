/*
 * Keeps the ads-free status, an expiry time in milliseconds, in step between the network, local
 * storage and an observable state flow. When the configuration flag isReadFree is set,
 * construction starts a background fetch that stores a successful result locally but does not emit
 * it to the flow. getAdsFreeStatus uses the stored value unless forced or nothing is stored;
 * network results are stored and emitted. Each non-null status schedules a forced refetch for when
 * it expires, and clearCache resets storage, the flow and that job.
 */
package ru.calvovel.android.shared.adsfree.data

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.network.foundation.api.UserApi
import ru.calvovel.android.network.foundation.utils.handleNetworkExceptions
import ru.calvovel.android.shared.adsfree.domain.model.AdsFreeStatusDomain
import ru.calvovel.android.shared.adsfree.domain.model.toDomain
import ru.calvovel.android.shared.adsfree.domain.repository.AdsFreeStatusRepository
import ru.calvovel.android.shared.adsfree.domain.repository.LocalAdsFreeStatusDataSource

class AdsFreeStatusRepositoryImpl(
    private val userApi: UserApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val localAdsFreeStatusDataSource: LocalAdsFreeStatusDataSource,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val timeUtils: TimeUtils,
    appConfigurationProvider: AppConfigurationProvider
) : AdsFreeStatusRepository {
    private var syncJob: Job? = null
    private val statusFlow = MutableStateFlow<AdsFreeStatusDomain?>(null)
    init {
        if (appConfigurationProvider.getAppConfiguration().isReadFree) {
            applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
                val status = getAdsFreeStatusFromNetwork()
                when (status) {
                    is Either.Left -> Unit
                    is Either.Right -> localAdsFreeStatusDataSource.setLocalAdsFreeStatus(status.value)
                }
            }
        }
    }

    private suspend fun getAdsFreeStatusFromNetwork() = withContext(coroutineDispatcherProvider.io()) {
        handleNetworkExceptions {
            userApi.getAdsFreeStatus().payload.data.adsDisabled?.toDomain()
        }
    }

    // Requests the status again once the ads-free period has ended
    private fun startActualizeAdsFreeStatusJob(validTillMillis: Long) {
        // Cancelling first keeps at most one pending refresh, so each new status replaces the
        // earlier schedule.
        syncJob?.cancel()
        // An expiry of zero or less schedules no refresh.
        if (validTillMillis > 0) {
            syncJob = applicationScopeProvider.applicationScope.launch {
                // The wait is relative to now: with an expiry of 10_000 and a current time of
                // 4_000, it waits 6_000 ms. An expiry already passed gives a non-positive delay,
                // which returns at once.
                delay(validTillMillis - timeUtils.getCurrentTime())
                getAdsFreeStatus(true)
            }
        }
    }

    override fun getAdsFreeStatusFlow(): Flow<AdsFreeStatusDomain> = statusFlow.filterNotNull()

    override suspend fun getAdsFreeStatus(forceNetwork: Boolean): AdsFreeStatusDomain? {
        val status = if (forceNetwork || localAdsFreeStatusDataSource.getLocalAdsFreeStatus() == null) {
            val result = getAdsFreeStatusFromNetwork().rightOrNull()
            localAdsFreeStatusDataSource.setLocalAdsFreeStatus(result)
            statusFlow.emit(result)
            result
        } else {
            localAdsFreeStatusDataSource.getLocalAdsFreeStatus()
        }
        // A null status leaves any earlier refresh job in place.
        status?.let {
            startActualizeAdsFreeStatusJob(it.untilMillis)
        }
        return status
    }

    override suspend fun clearCache() {
        localAdsFreeStatusDataSource.setLocalAdsFreeStatus(null)
        statusFlow.emit(null)
        syncJob?.cancel()
    }
}
