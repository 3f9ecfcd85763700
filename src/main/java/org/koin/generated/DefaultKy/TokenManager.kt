/*
 * Turns app-token API results into stored tokens and auth events sent through storageRam.
 * handleResponse maps error codes to events, and fetchAndStoreToken unpacks a success body. When
 * no new token results after a server fault, the current token is saved again with the current
 * time.
 */
package org.koin.generated.DefaultKy

import java.util.Date

import sid.sdk.global.models.TypeAuthModel

class TokenManager(
    val repositoryAppToken: AppTokenRepository,
    val storageAppToken: CacheRepository,
    val storageRam: RamStorage,
    val coroutineScopes: CoroutineScopes
) {

    fun handleResponse(error: ElkErrorResponse, currentToken: AppTokenModel?) {
        when (error.code) {
            // Codes 400, 401 and 403 clear the cached token before ServiceError is sent.
            400, 401, 403 -> {
                storageAppToken.clear()
                storageRam.sendEvent(
                    AuthState.ServiceError
                )
            }

            500 -> {
                storageRam.sendEvent(
                    AuthState.ServiceUnavailableDefault
                )
                val currentTime = Date().time
                // Nothing is saved when currentToken is null.
                currentToken?.withTime(currentTime)?.let {
                    storageAppToken.save(it)
                }
            }

            else -> {
                storageRam.sendEvent(
                    AuthState.ServiceUnavailableDefault
                )
            }
        }
    }

    fun fetchAndStoreToken(
        response: ApiResponse,
        currentToken: AppTokenModel?
    ) {
        val currentTime = Date().time
        val tokenData = (response.body as AppTokenResponse).data
        val token = tokenData?.let {
            val typeAuthModel: TypeAuthModel? = currentToken?.authModel

            // A null code, state or token makes let yield null, so a partial response is handled
            // as a failure.
            AppTokenModel(
                it.code ?: return@let null,
                it.state ?: return@let null,
                it.token ?: return@let null,
                currentTime,
                typeAuthModel
            )
        }

        if (token != null) {
            storageAppToken.save(token)
            storageRam.sendEvent(
                AuthState.Success
            )
        } else {
            storageRam.sendEvent(AuthState.ServiceUnavailableDefault)
            val currentTime = Date().time
            // This is the same fallback as code 500: the old token is saved again with a fresh
            // timestamp.
            currentToken?.apply {
                withTime(currentTime).also {
                    storageAppToken.save(it)
                }
            }
        }
    }
}
