/*
 * Gets and sets the stored flag saying whether downloads should go to the SD card.
 */
package ru.calvovel.android.playerx.sdcard

interface SdCardDependencyProvider {
    fun isDownloadOnSdCard(): Boolean

    fun setDownloadOnSdCard(enable: Boolean)
}
