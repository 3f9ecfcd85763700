// Stand-in for PRDownloader (com.downloader): what PRDownloader.download returns.
package com.downloader.request

class DownloadRequestBuilder internal constructor(
    private val url: String,
    private val dirPath: String,
    private val fileName: String,
) {
    fun build() = DownloadRequest(url, dirPath, fileName)
}
