/*
 * Connects LTBookDownloadManager to DownloaderService. On connection it takes the service from the
 * binder, registers the manager as listener and marks it active. On disconnection it clears the
 * flag and removes the listener but keeps the service reference.
 */
package ru.calvovel.android.downloader.book

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import ru.calvovel.android.downloader.DownloaderService

class LTBookDownloadManagerConnectionClosure() : ServiceConnection {
    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        // The cast holds only for an in-process local binder.
        val localBinder: DownloaderService.LocalBinder = service as DownloaderService.LocalBinder
        LTBookDownloadManager.downloaderService = localBinder.getService()
        LTBookDownloadManager.downloaderService?.setListener(LTBookDownloadManager)
        LTBookDownloadManager.active = true
    }

    override fun onServiceDisconnected(arg0: ComponentName) {
        LTBookDownloadManager.active = false
        LTBookDownloadManager.downloaderService?.removeListener()
    }
}
