package ru.calvovel.android.vpn.data

import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.UserSettingsApi
import ru.calvovel.android.network.foundation.models.user.profile.ProxyStatusRequest
import ru.calvovel.android.network.foundation.models.user.profile.ProxyStatusResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.safeApiCall
import ru.calvovel.android.proxy.domain.ProxyDialogType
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
            val localState = localDataSource.getLocalState()
            // A failure that is not an HTTP failure gives Unknown(true), and an HTTP failure gives
            // Unknown(false). A success without a complete dialog payload becomes NoProxy.
            proxyState.value =
                when (val response =
                    safeApiCall { userSettingsApi.getUserProxyStatus(localState.toDto()) }) {
                    is Either.Left -> ProxyStateDomain.Unknown(response.value !is NetworkFailure.HttpFailure)
                    is Either.Right -> response.value.toDomain(timeProvider) ?: ProxyStateDomain.NoProxy
                }
            proxyState.value
        }
}

// A dialog is built only when all texts and the request id are present and the block type is known
internal fun ProxyStatusResponse?.toDomain(currentTimeProvider: CurrentTimeProvider): ProxyStateDomain? {
    val data = this?.payload?.data
    val title = data?.title
    val text = data?.text
    val buttonText = data?.buttonText
    val tips = data?.tips
    val requestId = data?.requestId
    // Tips are optional and default to an empty list. With all texts present, blockType "offline"
    // gives an OFFLINE dialog, while any other unknown type gives null.
    if (title != null && text != null && buttonText != null && requestId != null &&
        (data?.blockType == "full" || data?.blockType == "offline")
    ) {
        val type = if (data?.blockType == "full") ProxyDialogType.FULL else ProxyDialogType.OFFLINE
        val currentTime = currentTimeProvider.getCurrentTime()
        // Uses the device's default time zone, with no offset or milliseconds.
        val formattedTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date(currentTime))
        return ProxyStateDomain.ProxyIsActive(
            title,
            text,
            buttonText,
            requestId,
            type,
            formattedTime,
            tips ?: emptyList()
        )
    }
    return null
}

/**
 * The port is sent as an Int only when it parses, so an empty or non-numeric port becomes null.
 * The interface name is always wrapped in a one-element list.
 */
internal fun ProxyStatusModel.toDto(): ProxyStatusRequest = ProxyStatusRequest(
    "litres",
    hasVpn,
    listOf(interfaceName),
    proxyHost,
    proxyPort.takeIf { it.isNotEmpty() }?.toIntOrNull()
)
