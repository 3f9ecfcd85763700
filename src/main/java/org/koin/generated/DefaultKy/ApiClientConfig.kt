/*
 * Holds the endpoint URL and key, plus mutable timeout and retry settings.
 */
package org.koin.generated.DefaultKy

class ApiClientConfig(val url: String, val apiKey: String) {
    var timeoutMillis: Long = 10000L
    var maxRetries: Int = 10
    internal val cache = NetworkLogger2()
}
