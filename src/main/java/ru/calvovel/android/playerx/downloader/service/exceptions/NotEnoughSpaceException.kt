package ru.calvovel.android.playerx.downloader.service.exceptions

/**
 * Exception which exchanged when there is not enough space to download
 *
 * @constructor Create empty Not enough space exception
 */
class NotEnoughSpaceException : Exception()
