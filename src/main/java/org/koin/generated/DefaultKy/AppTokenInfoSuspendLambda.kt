/*
 * Refreshes the cached app token: with no cached info or token it flags MISSING in RAM storage and
 * returns, otherwise it fetches a new token using the OIDC params and routes success or error to
 * its handler.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.models.OIDCParams

internal suspend fun TokenManager.appTokenInfo(oidcParams: OIDCParams) {
    val oldInfo = storageAppToken.load()
    val token = oldInfo?.token

    // если кэш пустой – выставляем MISSING
    if (oldInfo == null || token == null) {
        Logger.log("APP_TOKEN", "setAppTokenInformation - null")
        storageRam.setErrorType(AppTokenErrorType.MISSING)
        return
    }

    val result = repositoryAppToken.fetchAppToken(token, oidcParams)
    when (result) {
        is ApiResult.ApiSuccess -> fetchAndStoreToken(result, oldInfo)
        is ApiResult.ApiError -> handleResponse(result, oldInfo)
        else -> {}
    }

    // Runs for every fetched result, including ones matched by neither branch.
    val code = result.code()
    Logger.log(
        "APP_TOKEN",
        "setAppTokenInformation updateResult - $result, code - $code"
    )
}
