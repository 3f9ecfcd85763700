package org.koin.generated.DefaultKy

class HttpClientHolder(
    okHttpClientProvider: AuthService,
    coroutineScopes: CoroutineScopes
) {
    /**
     * This exposes the given provider as it was passed in, and the coroutine scopes are never
     * stored.
     */
    val okHttpClient = okHttpClientProvider
}
