/*
 * Immutable screen state holding the URL text the user has typed.
 */
package ru.calvovel.android.customdebug.urlencoder

data class UrlDecoderData(val url: String)
