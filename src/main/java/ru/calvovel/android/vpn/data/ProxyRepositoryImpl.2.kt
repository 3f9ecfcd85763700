package ru.calvovel.android.vpn.data

import java.text.SimpleDateFormat
import java.util.Date
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.network.foundation.models.user.profile.ProxyStatusRequest
import ru.calvovel.android.network.foundation.models.user.profile.ProxyStatusResponse
import ru.calvovel.android.proxy.domain.ProxyDialogType
import ru.calvovel.android.proxy.domain.ProxyStateDomain

// A dialog is built only when all texts and the request id are present and the block type is known
internal fun ProxyStatusResponse?.toDomain(currentTimeProvider: CurrentTimeProvider): ProxyStateDomain? {
    // A null response, payload or data makes every field below null, so the function returns null.
    val data = this?.payload?.data
    val title = data?.title
    val text = data?.text
    val buttonText = data?.buttonText
    val tips = data?.tips
    val requestId = data?.requestId
    if (title != null && text != null && buttonText != null && requestId != null &&
        (data?.blockType == "full" || data?.blockType == "offline")
    ) {
        // Only "full" and "offline" reach here, so any other block type yields null and no dialog.
        val type = if (data?.blockType == "full") ProxyDialogType.FULL else ProxyDialogType.OFFLINE
        val currentTime = currentTimeProvider.getCurrentTime()
        // Formats as date and time to seconds with no zone offset or milliseconds, in the device's
        // default time zone.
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

internal fun ProxyStatusModel.toDto(): ProxyStatusRequest = ProxyStatusRequest(
    "litres",
    hasVpn,
    listOf(interfaceName),
    proxyHost,
    proxyPort.takeIf { it.isNotEmpty() }?.toIntOrNull()
)
