package ru.calvovel.android.playerx.downloader

import android.content.Context
import android.content.Intent

/**
 * Provides external dependencies required by the Downloader X module but supplied
 * by the host application.
 */
interface DownloaderXDependencyProvider {
    /**
     * The host app supplies the Intent, so the module never names the host's service class.
     */
    fun getServicePendingIntent(context: Context): Intent
    val isAutoDownload: Boolean
    val isLoadOverWifi: Boolean
}
