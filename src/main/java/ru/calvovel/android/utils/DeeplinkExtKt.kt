package ru.calvovel.android.utils

/**
 * Builds a deeplink URI that embeds the art id.
 */
fun getBookListenDeeplink(artId: Long): String = "litresaudio://content/b/$artId"

/**
 * Same form as the listen link but with a different scheme.
 */
fun getBookReadDeeplink(artId: Long): String = "litresread://content/b/$artId"
