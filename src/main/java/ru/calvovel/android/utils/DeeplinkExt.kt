/*
 * Builds deeplink strings for reading or listening, with the art id appended.
 */
package ru.calvovel.android.utils

fun getBookReadDeeplink(artId: Long): String = "litresread://content/b/$artId"

fun getBookListenDeeplink(artId: Long): String = "litresaudio://content/b/$artId"
