// Stand-in for PRDownloader (com.downloader): the settings that PRDownloader.initialize takes.
package com.downloader

import com.downloader.httpclient.DefaultHttpClient
import com.downloader.httpclient.HttpClient

class PRDownloaderConfig private constructor(builder: Builder) {
    val isDatabaseEnabled: Boolean = builder.databaseEnabled
    val httpClient: HttpClient = builder.httpClient ?: DefaultHttpClient()
    val userAgent: String? = builder.userAgent
    val connectTimeout: Int = builder.connectTimeout
    val readTimeout: Int = builder.readTimeout

    class Builder internal constructor() {
        internal var databaseEnabled = false
        internal var httpClient: HttpClient? = null
        internal var userAgent: String? = null
        internal var connectTimeout = 20_000
        internal var readTimeout = 20_000

        fun setDatabaseEnabled(enabled: Boolean) = apply { databaseEnabled = enabled }

        fun setHttpClient(client: HttpClient) = apply { httpClient = client }

        fun setUserAgent(agent: String?) = apply { userAgent = agent }

        fun setConnectTimeout(timeoutMs: Int) = apply { connectTimeout = timeoutMs }

        fun setReadTimeout(timeoutMs: Int) = apply { readTimeout = timeoutMs }

        fun build() = PRDownloaderConfig(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
