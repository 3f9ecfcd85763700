// Stand-in for PRDownloader (com.downloader): one file to download from url into dirPath/fileName.
// The bytes go to "fileName.temp" first, so a paused or broken download goes on from where it
// stopped; the file takes its name once it is whole.
package com.downloader.request

import com.downloader.EncryptionProvider
import com.downloader.OnCancelListener
import com.downloader.OnDownloadListener
import com.downloader.OnPauseListener
import com.downloader.OnProgressListener
import com.downloader.OnStartOrResumeListener
import com.downloader.PRDownloader
import com.downloader.Priority
import com.downloader.Status
import com.downloader.UrlResolver

class DownloadRequest internal constructor(
    url: String,
    val dirPath: String,
    val fileName: String,
) {
    /** The address, replaced by what the UrlResolver gives once the download starts. */
    @Volatile
    var url: String = url
        internal set

    @Volatile
    var downloadId: Int = -1
        internal set

    @Volatile
    var status: Status = Status.UNKNOWN
        internal set

    /** Bytes already in the temporary file, where the next request starts. */
    @Volatile
    var downloadedBytes: Long = 0L
        internal set

    @Volatile
    var totalBytes: Long = -1L
        internal set

    /** The server's Content-Type, known after the first response. */
    @Volatile
    var mimeType: String? = null
        internal set

    /** Extra request headers; no caller adds any. */
    val headers: HashMap<String, List<String>>? = null

    var priority: Priority = Priority.MEDIUM
        private set
    internal var sequence = 0L
    val userAgent: String? get() = PRDownloader.config.userAgent
    val connectTimeout: Int get() = PRDownloader.config.connectTimeout
    val readTimeout: Int get() = PRDownloader.config.readTimeout

    internal var urlResolver: UrlResolver? = null
    internal var encryptionProvider: EncryptionProvider? = null
    internal var onStartOrResumeListener: OnStartOrResumeListener? = null
    internal var onPauseListener: OnPauseListener? = null
    internal var onCancelListener: OnCancelListener? = null
    internal var onProgressListener: OnProgressListener? = null
    internal var onDownloadListener: OnDownloadListener? = null

    fun setUrlResolver(resolver: UrlResolver?) = apply { urlResolver = resolver }

    fun setEncryptionProvider(provider: EncryptionProvider?) = apply { encryptionProvider = provider }

    fun setPriority(priority: Priority) = apply { this.priority = priority }

    fun setOnStartOrResumeListener(listener: OnStartOrResumeListener?) = apply { onStartOrResumeListener = listener }

    fun setOnPauseListener(listener: OnPauseListener?) = apply { onPauseListener = listener }

    fun setOnCancelListener(listener: OnCancelListener?) = apply { onCancelListener = listener }

    fun setOnProgressListener(listener: OnProgressListener?) = apply { onProgressListener = listener }

    /** Queues the download and gives its id, the one that pause, resume, cancel and getStatus take. */
    fun start(listener: OnDownloadListener): Int {
        onDownloadListener = listener
        return PRDownloader.enqueue(this)
    }
}
