// Stand-in for PRDownloader (com.downloader): the HttpURLConnection client used when the config
// names none. It asks for the bytes from request.downloadedBytes on, so a paused download goes on.
package com.downloader.httpclient

import com.downloader.request.DownloadRequest
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class DefaultHttpClient : HttpClient {
    private var connection: HttpURLConnection? = null

    override fun clone(): HttpClient = DefaultHttpClient()

    @Throws(IOException::class)
    override fun connect(request: DownloadRequest) {
        val conn = URL(request.url).openConnection() as HttpURLConnection
        conn.connectTimeout = request.connectTimeout
        conn.readTimeout = request.readTimeout
        conn.setRequestProperty("Range", "bytes=${request.downloadedBytes}-")
        request.userAgent?.let { conn.setRequestProperty("User-Agent", it) }
        request.headers?.forEach { (name, values) -> values?.forEach { conn.addRequestProperty(name, it) } }
        conn.connect()
        connection = conn
    }

    @Throws(IOException::class)
    override fun getResponseCode(): Int = requireConnection().responseCode

    @Throws(IOException::class)
    override fun getInputStream(): InputStream {
        val conn = requireConnection()
        return if (conn.responseCode >= 400) conn.errorStream ?: conn.inputStream else conn.inputStream
    }

    override fun getContentLength(): Long = connection?.contentLengthLong ?: -1L

    override fun getResponseHeader(name: String): String? = connection?.getHeaderField(name)

    override fun close() {
        connection?.disconnect()
        connection = null
    }

    private fun requireConnection() = connection ?: throw IOException("Not connected")
}
