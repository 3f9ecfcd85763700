/*
 * Builds two OkHttp clients once, at construction, each set up by a different DependencyProvider
 * callback: trustListener for authClient and clientSettings for tokenClient.
 */
package org.koin.generated.DefaultKy

import okhttp3.OkHttpClient

internal class OkHttpClients(okHttpLambdaProvider: DependencyProvider) : HttpClientsProvider {
    val authClient: OkHttpClient

    val tokenClient: OkHttpClient

    init {
        authClient = buildList {
            okHttpLambdaProvider.trustListener.invoke(it)
        }
        tokenClient = buildList {
            okHttpLambdaProvider.clientSettings.invoke(it)
        }
    }

    /**
     * Each call starts from a new builder, so settings from one callback never reach the other
     * client.
     */
    private inline fun buildList(block: (OkHttpClient.Builder) -> Unit): OkHttpClient {
        return OkHttpClient.Builder().also(block).build()
    }
}
