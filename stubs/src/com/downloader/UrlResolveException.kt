// Stand-in for PRDownloader (com.downloader): an address could not be resolved; responseCode is the
// server's HTTP code, or 0 without a response.
package com.downloader

class UrlResolveException(
    message: String?,
    val responseCode: Int,
    cause: Throwable?,
) : Exception(message, cause)
