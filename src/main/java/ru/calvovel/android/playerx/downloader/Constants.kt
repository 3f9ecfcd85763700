/*
 * Declares one string constant, DOWNLOAD_MANAGER, for the downloader package.
 */
package ru.calvovel.android.playerx.downloader

const val DOWNLOAD_MANAGER = "download_manager"
