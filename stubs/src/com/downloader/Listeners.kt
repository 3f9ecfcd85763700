// Stand-in for PRDownloader (com.downloader): the callbacks of a download; all of them run on the
// main thread.
package com.downloader

interface OnDownloadListener {
    fun onDownloadComplete()

    fun onError(error: Error)

    /** Called before a failed download is tried again (attempt of maxAttempts). */
    fun nextDownloadAttempt(error: Error, attempt: Int, maxAttempts: Int)
}

fun interface OnStartOrResumeListener {
    fun onStartOrResume()
}

fun interface OnPauseListener {
    fun onPause()
}

fun interface OnCancelListener {
    fun onCancel()
}

fun interface OnProgressListener {
    fun onProgress(progress: Progress)
}
