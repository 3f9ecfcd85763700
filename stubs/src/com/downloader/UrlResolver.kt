// Stand-in for PRDownloader (com.downloader): gives the address to download from when the download
// starts, so a short-lived link is fetched only then.
package com.downloader

fun interface UrlResolver {
    @Throws(UrlResolveException::class)
    fun resolve(): String
}
