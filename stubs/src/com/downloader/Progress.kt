// Stand-in for PRDownloader (com.downloader): the bytes of a download so far and in all
// (totalBytes is -1 while the server gives no length).
package com.downloader

class Progress(
    @JvmField val currentBytes: Long,
    @JvmField val totalBytes: Long,
) {
    override fun toString(): String = "Progress{currentBytes=$currentBytes, totalBytes=$totalBytes}"
}
