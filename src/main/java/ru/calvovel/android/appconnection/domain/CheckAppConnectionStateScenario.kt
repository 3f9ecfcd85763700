package ru.calvovel.android.appconnection.domain

import ru.calvovel.android.network.foundation.utils.HostProvider

/** Tries to connect to the service's host and says whether it answered. */
class CheckAppConnectionStateScenario(
    private val checkConnectionToServiceUseCase: CheckConnectionToServiceUseCase,
    private val hostProvider: HostProvider,
) {
    suspend operator fun invoke(): Result {
        val url = hostProvider.applicationHost ?: "https://${hostProvider.currentHost}"
        return if (checkConnectionToServiceUseCase(url) == true) Result.LITRES_IS_AVAILABLE else Result.NO_SERVICE_ARE_AVAILABLE
    }

    enum class Result {
        LITRES_IS_AVAILABLE,
        NO_SERVICE_ARE_AVAILABLE,
    }
}
