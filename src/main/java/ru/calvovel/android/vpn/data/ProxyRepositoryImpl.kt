package ru.calvovel.android.vpn.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.UserSettingsApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.safeApiCall
import ru.calvovel.android.proxy.domain.ProxyRepository
import ru.calvovel.android.proxy.domain.ProxyStateDomain

class ProxyRepositoryImpl constructor(
    private val localDataSource: ProxyLocalDataSource,
    private val userSettingsApi: UserSettingsApi,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val timeProvider: CurrentTimeProvider
) : ProxyRepository{

    private val proxyState = MutableStateFlow<ProxyStateDomain>(ProxyStateDomain.Initial)
    override val proxyStateFlow: StateFlow<ProxyStateDomain> = proxyState.asStateFlow()

    override suspend fun refreshProxyState(): ProxyStateDomain =
        withContext(dispatcherProvider.io()) {
            // Local state is read on the io dispatcher before the request, because the server
            // needs it to judge the proxy status.
            val localState = localDataSource.getLocalState()
            // The flow is updated before returning, so collectors and the caller see the same
            // state.
            proxyState.value =
                when (val response =
                    safeApiCall { userSettingsApi.getUserProxyStatus(localState.toDto()) }) {
                    is Either.Left -> ProxyStateDomain.Unknown(response.value !is NetworkFailure.HttpFailure)
                    is Either.Right -> response.value.toDomain(timeProvider) ?: ProxyStateDomain.NoProxy
                }
            proxyState.value
        }
}
