/*
 * Tells the downloader and SD-card code about download settings, and builds the intent that its
 * service opens. Wi-Fi, auto-download and SD-card flags are read from LtDownloadHelper. The
 * SD-card flag is written through SettingsUtil with the context given to the constructor.
 */
package ru.calvovel.android.di.playerx

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.calvovel.android.core.navigator.DeeplinkConsts
import ru.calvovel.android.downloader.helpers.LtDownloadHelper
import ru.calvovel.android.downloader.utils.SettingsUtil
import ru.calvovel.android.playerx.downloader.DownloaderXDependencyProvider
import ru.calvovel.android.playerx.sdcard.SdCardDependencyProvider
import ru.calvovel.android.splash.SplashActivity

class DownloaderXDependencyProviderImpl(
    private val context: Context,
) : DownloaderXDependencyProvider, SdCardDependencyProvider {

    /**
     * These getters are computed on every access and are not cached, so a settings change shows at
     * the next read.
     */
    override val isLoadOverWifi: Boolean get() = LtDownloadHelper.isDownloadOverWifi()

    override val isAutoDownload: Boolean get() = LtDownloadHelper.isAutoDownload()

    /**
     * Uses the context passed by the caller, not the constructor's. The intent targets
     * SplashActivity with ACTION_VIEW and the my-books deeplink URI.
     */
    override fun getServicePendingIntent(context: Context): Intent {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse(DeeplinkConsts.myBooksDeeplink),
            context,
            SplashActivity::class.java
        )
    }

    override fun isDownloadOnSdCard(): Boolean = LtDownloadHelper.isDownloadOnSdCard()

    override fun setDownloadOnSdCard(enable: Boolean) {
        SettingsUtil.putBoolean(context, "KEY_DOWNLOAD_ON_SD_CARD", enable)
    }

}
