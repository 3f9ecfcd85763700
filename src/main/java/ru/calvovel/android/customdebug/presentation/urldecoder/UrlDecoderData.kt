/*
 * Immutable input for the URL decoder screen, carrying the decoded URL.
 */
package ru.calvovel.android.customdebug.presentation.urldecoder

data class UrlDecoderData(val url: String)
