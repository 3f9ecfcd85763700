// Stand-in for PRDownloader (com.downloader): the connection a download reads from; each download
// works on its own clone.
package com.downloader.httpclient

import com.downloader.request.DownloadRequest
import java.io.IOException
import java.io.InputStream

interface HttpClient {
    fun clone(): HttpClient

    @Throws(IOException::class)
    fun connect(request: DownloadRequest)

    @Throws(IOException::class)
    fun getResponseCode(): Int

    @Throws(IOException::class)
    fun getInputStream(): InputStream

    fun getContentLength(): Long

    fun getResponseHeader(name: String): String?

    fun close()
}
