// Stand-in for PRDownloader (com.downloader), which no registry serves: downloads files over HTTP on
// a small thread pool, reports progress, and pauses, resumes and cancels them. Callbacks run on the
// main thread. No database is kept: a paused download goes on from the length of its temporary file.
package com.downloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.downloader.request.DownloadRequest
import com.downloader.request.DownloadRequestBuilder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

object PRDownloader {
    private const val THREADS = 3
    private const val BUFFER_SIZE = 8 * 1024
    private const val PROGRESS_INTERVAL_MS = 200L
    private const val TEMP_SUFFIX = ".temp"

    @Volatile
    internal var config: PRDownloaderConfig = PRDownloaderConfig.newBuilder().build()
        private set

    private val requests = ConcurrentHashMap<Int, DownloadRequest>()
    private val sequence = AtomicLong()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val executor = ThreadPoolExecutor(
        THREADS,
        THREADS,
        30L,
        TimeUnit.SECONDS,
        PriorityBlockingQueue<Runnable>(),
    )

    @JvmStatic
    fun initialize(context: Context, config: PRDownloaderConfig) {
        this.config = config
    }

    @JvmStatic
    fun download(url: String, dirPath: String, fileName: String) = DownloadRequestBuilder(url, dirPath, fileName)

    /** Keeps no download records, so there are none older than [days] to drop. */
    @JvmStatic
    fun cleanUp(days: Int) = Unit

    @JvmStatic
    fun getStatus(downloadId: Int): Status = requests[downloadId]?.status ?: Status.UNKNOWN

    /** A running download stops after its current block; its temporary file stays for resume. */
    @JvmStatic
    fun pause(downloadId: Int) {
        val request = requests[downloadId] ?: return
        synchronized(request) {
            when (request.status) {
                Status.RUNNING -> request.status = Status.PAUSED
                Status.QUEUED -> {
                    request.status = Status.PAUSED
                    post { request.onPauseListener?.onPause() }
                }
                else -> Unit
            }
        }
    }

    @JvmStatic
    fun resume(downloadId: Int) {
        val request = requests[downloadId] ?: return
        synchronized(request) {
            if (request.status != Status.PAUSED) return
            request.status = Status.QUEUED
        }
        submit(request)
    }

    /** A download that is not running is dropped at once; a running one after its current block. */
    @JvmStatic
    fun cancel(downloadId: Int) {
        val request = requests[downloadId] ?: return
        val running = synchronized(request) {
            val wasRunning = request.status == Status.RUNNING
            request.status = Status.CANCELLED
            wasRunning
        }
        if (!running) finishCancelled(request)
    }

    internal fun enqueue(request: DownloadRequest): Int {
        val id = "${request.url}${File.separator}${request.dirPath}${File.separator}${request.fileName}".hashCode()
        request.downloadId = id
        request.status = Status.QUEUED
        requests[id] = request
        submit(request)
        return id
    }

    private fun submit(request: DownloadRequest) {
        request.sequence = sequence.incrementAndGet()
        executor.execute(Task(request))
    }

    /** Higher priority first, then in the order queued. */
    private class Task(val request: DownloadRequest) : Runnable, Comparable<Task> {
        override fun compareTo(other: Task): Int {
            val byPriority = other.request.priority.ordinal - request.priority.ordinal
            return if (byPriority != 0) byPriority else request.sequence.compareTo(other.request.sequence)
        }

        override fun run() = execute(request)
    }

    private fun execute(request: DownloadRequest) {
        synchronized(request) {
            if (request.status != Status.QUEUED) return
            request.status = Status.RUNNING
        }
        post { request.onStartOrResumeListener?.onStartOrResume() }
        val client = config.httpClient.clone()
        try {
            request.urlResolver?.let { request.url = it.resolve() }
            val tempFile = File(request.dirPath, request.fileName + TEMP_SUFFIX)
            File(request.dirPath).mkdirs()
            request.downloadedBytes = if (tempFile.exists()) tempFile.length() else 0L
            client.connect(request)
            val code = client.getResponseCode()
            if (code !in 200..299) {
                val body = runCatching { client.getInputStream().bufferedReader().use { it.readText() } }.getOrNull()
                fail(request, Error(Error.Type.SERVER_ERROR, code, body))
                return
            }
            // a server that ignores the range sends the whole file again
            if (code != 206 && request.downloadedBytes > 0L) {
                tempFile.delete()
                request.downloadedBytes = 0L
            }
            val length = client.getContentLength()
            request.totalBytes = if (length >= 0L) request.downloadedBytes + length else -1L
            request.mimeType = client.getResponseHeader("Content-Type")?.substringBefore(';')?.trim()
            val append = request.downloadedBytes > 0L
            val fileStream = FileOutputStream(tempFile, append)
            val output = request.encryptionProvider?.encrypt(fileStream, append) ?: fileStream
            var lastProgress = 0L
            output.use { out ->
                client.getInputStream().use { input ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    while (request.status == Status.RUNNING) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        request.downloadedBytes += read
                        val now = System.currentTimeMillis()
                        if (now - lastProgress >= PROGRESS_INTERVAL_MS) {
                            lastProgress = now
                            val progress = Progress(request.downloadedBytes, request.totalBytes)
                            post { request.onProgressListener?.onProgress(progress) }
                        }
                    }
                }
            }
            when (request.status) {
                Status.PAUSED -> post { request.onPauseListener?.onPause() }
                Status.CANCELLED -> finishCancelled(request)
                else -> complete(request, tempFile)
            }
        } catch (e: UrlResolveException) {
            fail(request, Error(Error.Type.CONNECTION_ERROR, e.responseCode, null, e))
        } catch (e: IOException) {
            val noSpace = e.message?.contains("ENOSPC") == true || e.message?.contains("No space left") == true
            fail(request, Error(if (noSpace) Error.Type.NO_SPACE else Error.Type.CONNECTION_ERROR, 0, null, e))
        } catch (e: RuntimeException) {
            fail(request, Error(Error.Type.UNKNOWN, 0, null, e))
        } finally {
            client.close()
        }
    }

    private fun complete(request: DownloadRequest, tempFile: File) {
        val file = File(request.dirPath, request.fileName)
        if (file.exists()) file.delete()
        if (!tempFile.renameTo(file)) {
            fail(request, Error(Error.Type.UNKNOWN, 0, null, IOException("Cannot rename $tempFile to $file")))
            return
        }
        request.status = Status.COMPLETED
        val progress = Progress(request.downloadedBytes, request.totalBytes)
        post {
            request.onProgressListener?.onProgress(progress)
            request.onDownloadListener?.onDownloadComplete()
            requests.remove(request.downloadId, request)
        }
    }

    private fun fail(request: DownloadRequest, error: Error) {
        if (request.status == Status.CANCELLED) {
            finishCancelled(request)
            return
        }
        request.status = Status.UNKNOWN
        post {
            requests.remove(request.downloadId, request)
            request.onDownloadListener?.onError(error)
        }
    }

    private fun finishCancelled(request: DownloadRequest) {
        File(request.dirPath, request.fileName + TEMP_SUFFIX).delete()
        post {
            requests.remove(request.downloadId, request)
            request.onCancelListener?.onCancel()
        }
    }

    private fun post(action: () -> Unit) {
        mainHandler.post(action)
    }
}
